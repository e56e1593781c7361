/*
 * Stand-in for the municipal corporation's backend web API, which is not available.
 * It serves the endpoints the app calls (under /api/, plus placeholder pictures under /Photos/);
 * every answer is computed from the seed file and from what the app has posted since start.
 * Nothing is canned. Uses only the JDK's HttpServer and Gson.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.DateFormatSymbols;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** A garbage collection: which property, which garbage type, which collector, when. */
    private static final class Rec {
        final String propertyId, typeId, userId;
        final Calendar created;

        Rec(String propertyId, String typeId, String userId, Calendar created) {
            this.propertyId = propertyId;
            this.typeId = typeId;
            this.userId = userId;
            this.created = created;
        }

        /** In that year and month (1-12), and on that day of the month unless day is 0. */
        boolean in(int year, int month, int day) {
            return created.get(Calendar.YEAR) == year && created.get(Calendar.MONTH) + 1 == month
                    && (day == 0 || created.get(Calendar.DAY_OF_MONTH) == day);
        }
    }

    private final HttpServer server;
    private final File photo;
    private final JsonObject seed;
    private final List<Rec> records = new ArrayList<Rec>();

    @SuppressWarnings("deprecation")
    private BackendServer(HttpServer server, File seedFile) throws IOException {
        this.server = server;
        this.photo = new File(seedFile.getAbsoluteFile().getParentFile(), "photo.png");
        this.seed = new JsonParser().parse(new String(readAll(new FileInputStream(seedFile)), "UTF-8")).getAsJsonObject();
        for (JsonElement e : arr("Records")) {
            JsonObject r = e.getAsJsonObject();
            Calendar created = Calendar.getInstance();
            created.set(Calendar.MILLISECOND, 0);
            created.add(Calendar.DAY_OF_MONTH, -r.get("DaysAgo").getAsInt());
            records.add(new Rec(str(r, "PropertyId"), id(str(r, "GarbageTypeid")), id(str(r, "UserId")), created));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(System.getProperty("stub.port", "8099"));
        BackendServer backend = start(port, new File(System.getProperty("stub.seed", "stubs/seed.json")));
        System.out.println("Backend stub listening on http://127.0.0.1:" + backend.getPort() + "/api/");
    }

    public static BackendServer start(int port, File seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer backend = new BackendServer(http, seed);
        http.createContext("/", backend::serve);
        http.start();
        return backend;
    }

    public int getPort() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    @SuppressWarnings("deprecation")
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/Photos/") && photo.isFile()) {
                send(ex, 200, "image/png", readAll(new FileInputStream(photo)));
                return;
            }
            JsonObject answer = null;
            if (path.startsWith("/api/")) {
                JsonObject body = new JsonObject();
                if ("POST".equals(method)) {
                    try {
                        body = new JsonParser().parse(new String(readAll(ex.getRequestBody()), "UTF-8")).getAsJsonObject();
                    } catch (RuntimeException badJson) {
                        body = new JsonObject();
                    }
                }
                String host = ex.getRequestHeaders().getFirst("Host");
                host = host == null || host.length() == 0 ? "127.0.0.1:" + getPort() : host;
                String route = method + " " + path.substring("/api/".length()).toLowerCase(Locale.US);
                answer = api(route, query(ex.getRequestURI().getRawQuery()), body, host);
            }
            if (answer == null) {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes("UTF-8"));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes("UTF-8"));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes("UTF-8"));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buf.write(chunk, 0, n);
            }
            return buf.toByteArray();
        } finally {
            in.close();
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<String, String>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.length() > 0) {
                q.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(eq < 0 ? "" : pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    /** The envelope every API answer has. */
    private static JsonObject envelope(boolean success, String message, Object object) {
        return obj("Success", success, "ErrorMessage", message, "Object", object);
    }

    private static JsonObject ok(Object object) { return envelope(true, null, object); }

    private static JsonObject fail(String message) { return envelope(false, message, null); }

    /** A JSON object from key/value pairs; JSON elements are kept, numbers stay numbers, the rest become strings. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String key = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null) {
                o.add(key, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(key, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(key, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(key, (Boolean) v);
            } else {
                o.addProperty(key, v.toString());
            }
        }
        return o;
    }

    private JsonArray arr(String name) {
        JsonArray a = seed.getAsJsonArray(name);
        return a != null ? a : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Normalises a numeric id so that "3", " 3" and 3 all match; other ids are only trimmed. */
    private static String id(String s) {
        try {
            return s == null ? null : Integer.toString(Integer.parseInt(s.trim()));
        } catch (NumberFormatException notInt) {
            return s.trim();
        }
    }

    private static boolean same(String a, String b) {
        return a != null && b != null && id(a).equals(id(b));
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException bad) {
            return Integer.MIN_VALUE;
        }
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement e : arr(table)) {
            if (same(value, str(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String nameOf(String table, String key, String value, String nameKey) {
        return str(find(table, key, value), nameKey);
    }

    private JsonObject locationOf(JsonObject property) {
        return find("Locations", "LocationId", str(property, "LocationId"));
    }

    private String wardOf(JsonObject property) {
        return id(str(locationOf(property), "WardId"));
    }

    private String zoneOf(JsonObject property) {
        return id(str(find("Wards", "WardId", wardOf(property)), "ZoneId"));
    }

    private String typeName(String typeId) {
        return nameOf("GarbageTypes", "GarbageTypeid", typeId, "GarbageTypeName");
    }

    private List<JsonObject> owned(String phone) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : arr("Properties")) {
            if (phone != null && phone.equals(str(e.getAsJsonObject(), "PhoneNumber"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static List<Rec> newestFirst(List<Rec> list) {
        List<Rec> out = new ArrayList<Rec>(list);
        Collections.reverse(out); // among equal times, the later stored comes first
        Collections.sort(out, (a, b) -> b.created.compareTo(a.created));
        return out;
    }

    /** A "M/d/yyyy" date, or null when it does not parse. */
    private static Calendar day(String date) {
        SimpleDateFormat f = new SimpleDateFormat("M/d/yyyy", Locale.US);
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = date == null ? null : f.parse(date.trim(), pos);
        if (d == null || pos.getIndex() != date.trim().length()) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    private synchronized JsonObject api(String route, Map<String, String> q, JsonObject body, String host) {
        JsonArray out = new JsonArray();
        if (route.equals("POST account/postlogin")) {
            for (JsonElement e : arr("Users")) {
                JsonObject u = e.getAsJsonObject();
                if (String.valueOf(str(u, "PhoneNumber")).equals(str(body, "PhoneNumber")) && String.valueOf(str(u, "Password")).equals(str(body, "Password"))) {
                    return ok(obj("UserID", u.get("UserID"), "PhoneNumber", str(u, "PhoneNumber"), "RoleID", u.get("RoleID"),
                            "FullName", str(u, "FullName"), "WardId", u.get("WardId"), "ZoneId", u.get("ZoneId")));
                }
            }
            return fail("Invalid phone number or password");
        } else if (route.equals("GET citizencomplaints/getallpropertyidbaseonlogincitizennumber")) {
            for (JsonObject p : owned(q.get("PhoneNumber"))) {
                out.add(obj("Id", str(p, "PropertyId")));
            }
        } else if (route.equals("GET citizencomplaints/getallmonth")) {
            String[] names = DateFormatSymbols.getInstance(Locale.ENGLISH).getMonths();
            for (int m = 1; m <= 12; m++) {
                out.add(obj("MonthNumber", String.valueOf(m), "MonthName", names[m - 1]));
            }
        } else if (route.equals("GET citizenaccount/getyear")) {
            int now = Calendar.getInstance().get(Calendar.YEAR);
            int first = now;
            for (Rec r : records) {
                first = Math.min(first, r.created.get(Calendar.YEAR));
            }
            for (int y = first; y <= now; y++) {
                out.add(obj("YearName", String.valueOf(y)));
            }
        } else if (route.equals("GET citizencomplaints/citizengarbagedisposalgraphvalue")) {
            List<Rec> list = propertyRecords(q.get("PropertyId"), num(q.get("year")), num(q.get("MonthNumber")));
            if (list.isEmpty()) {
                return fail("No data available");
            }
            return ok(obj("TotalPerOfMixed", String.format(Locale.US, "%.1f", 100.0 * count(list, "Mixed") / list.size()),
                    "TotalPerOfSegregated", String.format(Locale.US, "%.1f", 100.0 * count(list, "Segregated") / list.size())));
        } else if (route.equals("GET citizentviewgarbagedisposal/getcitizengarbagedisposal")) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            for (Rec r : newestFirst(propertyRecords(q.get("PropertyId"), num(q.get("year")), num(q.get("MonthNumber"))))) {
                out.add(obj("Propertytype", typeName(r.typeId), "CreatedDate", f.format(r.created.getTime())));
            }
        } else if (route.equals("GET citizenaccount/getallpropertybaseonlogincitizenphonenumber")) {
            for (JsonObject p : owned(q.get("PhoneNumber"))) {
                out.add(obj("PropertyId", str(p, "PropertyId"), "Latitude", str(p, "Latitude"), "Longitude", str(p, "Longitude"),
                        "WardName", nameOf("Wards", "WardId", wardOf(p), "WardNo"),
                        "ZoneName", nameOf("Zones", "ZoneId", zoneOf(p), "ZoneName")));
            }
        } else if (route.equals("GET citizenaccount/citizentotalcountofgarbagedisposal")) {
            List<Rec> list = new ArrayList<Rec>();
            for (int m = 1; m <= 12; m++) {
                list.addAll(propertyRecords(q.get("PropertyId"), num(q.get("Year")), m));
            }
            int mixed = count(list, "Mixed");
            int segregated = count(list, "Segregated");
            return ok(obj("TotalOfMixedYearwise", String.valueOf(mixed), "TotalOfSegregatedYearwise", String.valueOf(segregated),
                    "TotalOfMixedandSegregatedYearwise", String.valueOf(mixed + segregated)));
        } else if (route.equals("GET grievancesmasters/getgrievancesmasters")) {
            for (JsonElement e : arr("Grievances")) {
                if (same(q.get("CreatedBy"), str(e.getAsJsonObject(), "CreatedBy"))) {
                    out.add(grievance(e.getAsJsonObject(), false));
                }
            }
        } else if (route.equals("POST grievancesmasters/postgrievancesmaster")) {
            String complaint = str(body, "Complaint");
            if (complaint == null || complaint.trim().length() == 0) {
                return fail("Please enter your complaint");
            }
            JsonArray stored = arr("Grievances");
            seed.add("Grievances", stored);
            String requestNo = "GR" + (1001 + stored.size());
            JsonObject g = obj("RequestNo", requestNo, "Complaint", complaint, "Status", "Pending");
            for (String k : new String[] {"CreatedBy", "ZoneId", "WardId", "LocationId", "GriId", "GriSubId",
                    "ApplicantName", "ApplicantMobileNumber", "ApplicantEmail"}) {
                g.addProperty(k, str(body, k));
            }
            stored.add(g);
            return envelope(true, "Grievance registered, request number " + requestNo, obj("RequestNo", requestNo));
        } else if (route.equals("GET zonemasters/getzonefordropdown")) {
            return ok(pairs("Zones", null, null, "ZoneId", "ZoneName", true));
        } else if (route.equals("GET wardmasters/getwardmaster")) {
            return ok(pairs("Wards", "ZoneId", q.get("ZoneId"), "WardId", "WardNo", true));
        } else if (route.equals("GET locationmasters/getlocationbaseonwardid")) {
            return ok(pairs("Locations", "WardId", q.get("WardId"), "LocationId", "LocationName", true));
        } else if (route.equals("GET gritypes")) {
            return ok(pairs("GriTypes", null, null, "GriId", "GriTypeName", false));
        } else if (route.equals("GET gritypes/getgrisubtypemaster")) {
            return ok(pairs("GriSubTypes", "GriId", q.get("GriId"), "GriSubId", "GriSubTypeName", false));
        } else if (route.equals("GET commissionerandmayordetails/getcommissionerandmayordetails")) {
            return ok(arr("CommissionerandMayor"));
        } else if (route.equals("GET councilmembersdetialsforapp/getcouncilmembers")) {
            for (JsonElement e : arr("CouncilMembers")) {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    o.add(f.getKey(), f.getValue());
                }
                o.addProperty("Photo", "http://" + host + "/Photos/" + str(e.getAsJsonObject(), "Photo"));
                out.add(o);
            }
        } else if (route.equals("GET citizentviewgarbagedisposal/getviewcollectordetailsforcitizen")) {
            JsonObject p = find("Properties", "PropertyId", q.get("PropertyId"));
            if (p == null) {
                return fail("Property not found");
            }
            for (JsonElement e : arr("Users")) {
                JsonObject u = e.getAsJsonObject();
                if (same("2", str(u, "RoleID")) && same(wardOf(p), str(u, "WardId"))) {
                    out.add(obj("CollectorName", str(u, "FullName"), "PhoneNumber", str(u, "PhoneNumber"),
                            "LocationName", str(locationOf(p), "LocationName"),
                            "WardName", nameOf("Wards", "WardId", wardOf(p), "WardNo"),
                            "ZoneName", nameOf("Zones", "ZoneId", zoneOf(p), "ZoneName")));
                }
            }
        } else if (route.equals("GET collectorviewgarbagedisposal/getgarbagetypeforcollector")) {
            return ok(pairs("GarbageTypes", null, null, "GarbageTypeid", "GarbageTypeName", true));
        } else if (route.equals("GET collectorviewgarbagedisposal/getcountgarbagetypeforcollector")) {
            Calendar d = day(q.get("Date"));
            return d == null ? fail("Invalid date")
                    : ok(collectorTotals(q.get("UserId"), d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1, d.get(Calendar.DAY_OF_MONTH)));
        } else if (route.equals("GET collectorviewgarbagedisposal/getcollectorgarbagedisposal")) {
            Calendar d = day(q.get("Date"));
            if (d == null) {
                return fail("Invalid date");
            }
            for (Rec r : newestFirst(records)) {
                if (same(r.userId, q.get("UserId")) && same(r.typeId, q.get("GarbageType"))
                        && r.in(d.get(Calendar.YEAR), d.get(Calendar.MONTH) + 1, d.get(Calendar.DAY_OF_MONTH))) {
                    JsonObject p = find("Properties", "PropertyId", r.propertyId);
                    out.add(obj("PropertyId", r.propertyId, "GarbageType", typeName(r.typeId),
                            "LocationName", str(locationOf(p), "LocationName"), "ZoneName", nameOf("Zones", "ZoneId", zoneOf(p), "ZoneName")));
                }
            }
        } else if (route.equals("GET collectoraccount/getcountgarbagetypemonthoryearwiseorbothforcollector")) {
            return ok(collectorTotals(q.get("UserId"), num(q.get("Year")), num(q.get("MonthNumber")), 0));
        } else if (route.equals("GET propertywasteaddbycollectors/getsinglepropertywastedetails")) {
            JsonObject p = find("Properties", "PropertyId", q.get("PropertyID"));
            if (p == null) {
                return fail("Property not found");
            }
            if (!same(q.get("zoneId"), zoneOf(p))) {
                return fail("Property does not belong to your zone");
            }
            JsonObject loc = locationOf(p);
            JsonObject ward = find("Wards", "WardId", wardOf(p));
            return ok(obj("PropertyId", str(p, "PropertyId"), "FullName", str(p, "FullName"), "PhoneNumber", str(p, "PhoneNumber"),
                    "Address", str(p, "Address"), "Location", str(loc, "LocationName"), "LocationMasterid", loc.get("LocationId"),
                    "WarWardMasterid", ward.get("WardId"), "WardName", str(ward, "WardNo"), "ZoneMasterzoneid", ward.get("ZoneId"),
                    "ZoneName", nameOf("Zones", "ZoneId", zoneOf(p), "ZoneName")));
        } else if (route.equals("POST propertywasteaddbycollectors/postpropertywasteaddbycollector")) {
            JsonObject p = find("Properties", "PropertyId", str(body, "PropertyId"));
            JsonObject type = find("GarbageTypes", "GarbageTypeid", str(body, "GarbageTypeid"));
            if (p == null || type == null) {
                return fail(p == null ? "Property not found" : "Invalid garbage type");
            }
            Calendar now = Calendar.getInstance();
            now.set(Calendar.MILLISECOND, 0);
            records.add(new Rec(str(p, "PropertyId"), id(str(type, "GarbageTypeid")), id(str(body, "UserId")), now));
            return envelope(true, "Garbage collection saved", null);
        } else if (route.equals("GET collectorviewgrievance/getcollectorviewgrievances")) {
            JsonObject user = find("Users", "UserID", q.get("UserId"));
            if (user == null) {
                return fail("User not found");
            }
            for (JsonElement e : arr("Grievances")) {
                if (same(str(user, "WardId"), str(e.getAsJsonObject(), "WardId"))) {
                    out.add(grievance(e.getAsJsonObject(), true));
                }
            }
        } else {
            return null;
        }
        return ok(out);
    }

    /** A grievance as the app lists it; the collector's view also names the applicant. */
    private JsonObject grievance(JsonObject g, boolean withApplicant) {
        JsonObject o = obj("RequestNo", str(g, "RequestNo"), "Complaint", str(g, "Complaint"),
                "GrivanceType", nameOf("GriTypes", "GriId", str(g, "GriId"), "GriTypeName"),
                "GrivanceSubType", nameOf("GriSubTypes", "GriSubId", str(g, "GriSubId"), "GriSubTypeName"),
                "Zone", nameOf("Zones", "ZoneId", str(g, "ZoneId"), "ZoneName"),
                "Ward", nameOf("Wards", "WardId", str(g, "WardId"), "WardNo"),
                "Location", nameOf("Locations", "LocationId", str(g, "LocationId"), "LocationName"),
                "Status", str(g, "Status"));
        if (withApplicant) {
            o.addProperty("ApplicantName", str(g, "ApplicantName"));
            o.addProperty("ApplicantMobileNumber", str(g, "ApplicantMobileNumber"));
            o.addProperty("ApplicantEmail", str(g, "ApplicantEmail"));
        }
        return o;
    }

    /** Id/name pairs of a seed table, optionally filtered by one column; ids as strings or as numbers. */
    private JsonArray pairs(String table, String filterKey, String filterValue, String idKey, String nameKey, boolean idAsString) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(table)) {
            JsonObject row = e.getAsJsonObject();
            if (filterKey == null || same(filterValue, str(row, filterKey))) {
                out.add(obj(idKey, idAsString ? str(row, idKey) : row.get(idKey), nameKey, str(row, nameKey)));
            }
        }
        return out;
    }

    private List<Rec> propertyRecords(String propertyId, int year, int month) {
        List<Rec> out = new ArrayList<Rec>();
        for (Rec r : records) {
            if (r.propertyId.equals(propertyId) && r.in(year, month, 0)) {
                out.add(r);
            }
        }
        return out;
    }

    private int count(List<Rec> list, String typeName) {
        int n = 0;
        for (Rec r : list) {
            n += typeName.equals(typeName(r.typeId)) ? 1 : 0;
        }
        return n;
    }

    /** A collector's Mixed/Segregated counts in a day (a month when day is 0), and the properties of the collector's ward with no record then. */
    private JsonObject collectorTotals(String userId, int year, int month, int day) {
        List<Rec> mine = new ArrayList<Rec>();
        for (Rec r : records) {
            if (same(r.userId, userId) && r.in(year, month, day)) {
                mine.add(r);
            }
        }
        String ward = str(find("Users", "UserID", userId), "WardId");
        int pending = 0;
        for (JsonElement e : arr("Properties")) {
            JsonObject p = e.getAsJsonObject();
            boolean done = false;
            for (Rec r : records) {
                done |= r.propertyId.equals(str(p, "PropertyId")) && r.in(year, month, day);
            }
            pending += same(ward, wardOf(p)) && !done ? 1 : 0;
        }
        return obj("TotalMixed", String.valueOf(count(mine, "Mixed")), "TotalSegregated", String.valueOf(count(mine, "Segregated")),
                "GarbageCollectionpending", String.valueOf(pending));
    }
}
