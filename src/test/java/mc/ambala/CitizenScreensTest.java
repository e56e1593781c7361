/*
 * Robolectric tests of the citizen's screens. Each test logs in as the seeded citizen through the
 * launcher, presses a menu button, and checks what the opened screen shows from the stub backend
 * that AppTestBase starts. Screens load on start, and settle waits for their calls, so the asserts
 * see loaded data. One test drives the expandable grievance adapter directly without a server, and
 * one calls CommonUtils.parseDate.
 */
package mc.ambala;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import mc.ambala.activities.CitizenAddComplainActivity;
import mc.ambala.activities.CitizenCollectorsDetailsActivity;
import mc.ambala.activities.CitizenCouncilMembersActivity;
import mc.ambala.activities.CitizenGarbageDisposal;
import mc.ambala.activities.CitizenGetAllComplainActivity;
import mc.ambala.activities.CitizenMunicipalCorporationActivity;
import mc.ambala.activities.CitizenMyAccountActivity;
import mc.ambala.activities.CitizenParksActivity;
import mc.ambala.activities.CitizenPropertyTaxActivity;
import mc.ambala.activities.CitizenRTIActivity;
import mc.ambala.activities.CitizenSanitationActivity;
import mc.ambala.activities.LoginActivity;
import mc.ambala.adapters.AllComplainCitizenExpandAdapter;
import mc.ambala.recyclerview.Property;
import mc.ambala.recyclerview.PropertyDetails;
import mc.ambala.utility.CommonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CitizenScreensTest extends AppTestBase {

    /**
     * Returns the value of the bar at index in the chart's first data set, the only one these
     * tests read.
     */
    static float bar(HorizontalBarChart chart, int index) {
        return chart.getData().getDataSetByIndex(0).getEntryForIndex(index).getVal();
    }

    /**
     * Lays the list out at 480 by 1600 pixels so its layout manager binds rows into child views.
     * Before a layout, getChildAt finds nothing, and after an adapter change the list must be laid
     * out again to show the new rows.
     */
    static RecyclerView list(android.app.Activity screen, int id) {
        RecyclerView list = (RecyclerView) screen.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static CitizenGarbageDisposal openGarbageDisposal() throws Exception {
        return open(login(CITIZEN_PHONE, "citizen1"), "Garbage Disposal", CitizenGarbageDisposal.class);
    }

    /**
     * The two bars are shares in percent, 33.3 and 66.7, which sum to 100 and are checked within
     * 0.01. The first row's date must start with today's date in parseDate's output form, so the
     * check holds on whatever day it runs.
     */
    @Test
    public void garbageDisposalChartsAndListsThisMonthsRecords() throws Exception {
        CitizenGarbageDisposal screen = openGarbageDisposal();
        assertEquals("Garbage Disposal", text(screen, R.id.tv_title));
        screen.findViewById(R.id.btn_garabage_go).performClick();
        settle();
        HorizontalBarChart chart = (HorizontalBarChart) screen.findViewById(R.id.barchart);
        assertEquals(33.3f, bar(chart, 0), 0.01f);
        assertEquals(66.7f, bar(chart, 1), 0.01f);
        RecyclerView list = list(screen, R.id.rv_citizen_garbage);
        assertEquals(3, list.getAdapter().getItemCount());
        String today = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(new Date());
        assertTrue(text(list.getChildAt(0), R.id.tv_date).startsWith(today));
    }

    /**
     * The first Go fills the screen for the first property. The second property, which has no
     * records that month, must then empty the list, show the no-data text and hide the data block.
     */
    @Test
    public void aPropertyWithoutRecordsThatMonthShowsNoData() throws Exception {
        CitizenGarbageDisposal screen = openGarbageDisposal();
        screen.findViewById(R.id.btn_garabage_go).performClick();
        settle();
        ((Spinner) screen.findViewById(R.id.sp_property_id)).setSelection(1);
        screen.findViewById(R.id.btn_garabage_go).performClick();
        settle();
        assertEquals(0, list(screen, R.id.rv_citizen_garbage).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.lnr_data).getVisibility());
    }

    /**
     * Two screens are opened while the server works, and their buttons are pressed after
     * serverAnswersNotFound. ApiClient.getClient rebuilds Retrofit when the base URL setting
     * changes, so these calls get a 404 with no body, which CommonUtils.errorMessage turns into
     * "Server error 404".
     */
    @Test
    public void serverErrorsShowTheirStatusOnEveryScreen() throws Exception {
        LoginActivity launcher = login(CITIZEN_PHONE, "citizen1");
        CitizenGarbageDisposal disposal = open(launcher, "Garbage Disposal", CitizenGarbageDisposal.class);
        CitizenMyAccountActivity account = open(launcher, "My Account", CitizenMyAccountActivity.class);
        serverAnswersNotFound();
        disposal.findViewById(R.id.btn_garabage_go).performClick();
        settle();
        assertEquals(View.VISIBLE, disposal.findViewById(R.id.tv_no_data).getVisibility());
        // Clearing the toasts first keeps an older toast from passing the check.
        ShadowToast.reset();
        account.findViewById(R.id.btn_myaccount_go).performClick();
        settle();
        assertEquals("Server error 404", latestToast());

        // Each screen opened now fails in its own loading call and must toast the status.
        openWithServerError(launcher, "Garbage Disposal", CitizenGarbageDisposal.class);
        openWithServerError(launcher, "My Account", CitizenMyAccountActivity.class);
        openWithServerError(launcher, "Municipal Corporation", CitizenMunicipalCorporationActivity.class);
        openWithServerError(launcher, "Council Members", CitizenCouncilMembersActivity.class);
        openWithServerError(launcher, "Collectors of My Property", CitizenCollectorsDetailsActivity.class);
        CitizenGetAllComplainActivity grievances = openWithServerError(launcher, "Grievances", CitizenGetAllComplainActivity.class);
        ShadowToast.reset();
        // The add button starts the new-grievance screen, whose loading on start also fails and
        // toasts the status.
        grievances.findViewById(R.id.btn_add_complain).performClick();
        start(grievances, CitizenAddComplainActivity.class);
        assertEquals("Server error 404", latestToast());
    }

    /**
     * The seeded citizen has one grievance, so the collapsed list has one row. A tap goes through
     * ParentViewHolder to toggleParent, which inserts that grievance's single child row.
     */
    @Test
    public void myGrievancesExpandAndCollapseOnTap() throws Exception {
        CitizenGetAllComplainActivity screen = open(login(CITIZEN_PHONE, "citizen1"), "Grievances", CitizenGetAllComplainActivity.class);
        assertEquals("Grievance", text(screen, R.id.tv_title));
        RecyclerView list = list(screen, R.id.rv_citizen_allcomplain);
        assertEquals("GR1001", text(list.getChildAt(0), R.id.tv_request_no));
        list.getChildAt(0).performClick();
        // The list is laid out again so the inserted child row gets a view; two views means the
        // parent and its one child.
        list = list(screen, R.id.rv_citizen_allcomplain);
        assertEquals(2, list.getChildCount());
        assertEquals("Bin near the park is full", text(list.getChildAt(1), R.id.tv_complaint));
        assertEquals("Bin overflowing", text(list.getChildAt(1), R.id.tv_grsub_type));
        // A second tap on the same parent collapses it back to the single parent row.
        list.getChildAt(0).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /**
     * GR1 has two children and GR2 has one, and both start collapsed, so the first layout shows
     * rows {0,-1} and {1,-1}. That layout also binds each parent holder to the adapter, without
     * which taps do nothing.
     */
    @Test
    public void expandableAdapterMapsRowsToParentsAndChildren() {
        List<Property> parents = Arrays.asList(
                new Property("GR1", Arrays.asList(new PropertyDetails(), new PropertyDetails())),
                new Property("GR2", Arrays.asList(new PropertyDetails())));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        AllComplainCitizenExpandAdapter adapter = new AllComplainCitizenExpandAdapter(list.getContext(), parents);
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).performClick(); // expands GR2
        list.getChildAt(0).performClick(); // expands GR1 above it
        // Tapping row 1 gave {0,-1},{1,-1},{1,0}. Tapping row 0 then inserts GR1's two children,
        // giving {0,-1},{0,0},{0,1},{1,-1},{1,0}. Row 2 is GR1's second child, row 3 is GR2's
        // parent row and row 4 is GR2's child.
        assertEquals(5, adapter.getItemCount());
        assertEquals(1, adapter.getChildPosition(2));
        assertEquals(1, adapter.getNearestParentPosition(3));
        assertEquals(-1, adapter.getChildPosition(3));
        assertEquals(1, adapter.getNearestParentPosition(4));

        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick(); // collapses GR1
        // Collapsing GR1 removes its two child rows, leaving {0,-1},{1,-1},{1,0}, so row 2 is now
        // GR2's first child.
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.getNearestParentPosition(2));
        assertEquals(0, adapter.getChildPosition(2));
    }

    /**
     * The hh and a pattern letters turn 21:05 into 09:05 PM. "7/3/2026" does not match the
     * server's pattern, so parse throws ParseException and the text comes back unchanged.
     */
    @Test
    public void parseDateMakesTheServersDateReadableAndKeepsOtherText() {
        assertEquals("07 Mar 2026 09:05 PM", CommonUtils.parseDate("2026-03-07T21:05:00"));
        assertEquals("7/3/2026", CommonUtils.parseDate("7/3/2026"));
    }

    /**
     * The seeded officers come back in order: the first row's designation and the second row's
     * name are checked.
     */
    @Test
    public void municipalCorporationShowsCommissionerAndMayor() throws Exception {
        CitizenMunicipalCorporationActivity screen = open(login(CITIZEN_PHONE, "citizen1"), "Municipal Corporation", CitizenMunicipalCorporationActivity.class);
        assertEquals("Municipal Corporation", text(screen, R.id.tv_title));
        RecyclerView list = list(screen, R.id.rv_municipal_corporation);
        assertEquals("Commissioner", text(list.getChildAt(0), R.id.tv_designation));
        assertEquals("Kiran Bala", text(list.getChildAt(1), R.id.tv_name));
    }

    /**
     * getMapAsync hands the map to a callback, so a one-element array carries it out of the
     * anonymous class. After Go, the year's bars must be exactly 1, 2 and 3. Each of the citizen's
     * two properties must get a marker. The second property has no coordinates, yet it still gets
     * an exact position and a snippet of property id, ward and zone.
     */
    @Test
    public void myAccountMarksEachPropertyAndChartsTheYear() throws Exception {
        CitizenMyAccountActivity screen = open(login(CITIZEN_PHONE, "citizen1"), "My Account", CitizenMyAccountActivity.class);
        assertEquals("My Account", text(screen, R.id.tv_title));
        final GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                map[0] = googleMap;
            }
        });
        screen.findViewById(R.id.btn_myaccount_go).performClick();
        settle();
        HorizontalBarChart chart = (HorizontalBarChart) screen.findViewById(R.id.barchart);
        assertEquals(1f, bar(chart, 0), 0f);
        assertEquals(2f, bar(chart, 1), 0f);
        assertEquals(3f, bar(chart, 2), 0f);
        assertEquals(2, map[0].getMarkers().size());
        assertEquals(30.3782, map[0].getMarkers().get(0).getPosition().latitude, 0);
        MarkerOptions withoutCoordinates = map[0].getMarkers().get(1);
        assertEquals("P102,Ward 1,Zone 1", withoutCoordinates.getSnippet());
        assertEquals(30.3377265, withoutCoordinates.getPosition().latitude, 0);
    }

    /**
     * Only the titles of these fixed-content screens, plus the tax screen's amount label, are
     * checked.
     */
    @Test
    public void staticScreensOpenWithTheirContent() throws Exception {
        LoginActivity launcher = login(CITIZEN_PHONE, "citizen1");
        assertEquals("Citizen Parks", text(open(launcher, "Parks", CitizenParksActivity.class), R.id.tv_title));
        assertEquals("Sanitation", text(open(launcher, "Sanitation", CitizenSanitationActivity.class), R.id.tv_title));
        CitizenPropertyTaxActivity tax = open(launcher, "Property Tax", CitizenPropertyTaxActivity.class);
        assertEquals("Property Tax", text(tax, R.id.tv_title));
        assertEquals("Amount", text(tax, R.id.tv_amount_label));
    }

    /**
     * getNextStartedActivity takes the oldest started intent off the queue, so each intent is read
     * right after its tap to pair it with its link. The first is checked to be ACTION_VIEW, and
     * both data URIs must end in the PDF file name.
     */
    @Test
    public void rtiLinksOpenTheirPdf() throws Exception {
        CitizenRTIActivity screen = open(login(CITIZEN_PHONE, "citizen1"), "RTI", CitizenRTIActivity.class);
        assertEquals("Citizen RTI", text(screen, R.id.tv_title));
        screen.findViewById(R.id.tv_info_act).performClick();
        Intent act = shadowOf(screen).getNextStartedActivity();
        screen.findViewById(R.id.tv_info_rules).performClick();
        Intent rules = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, act.getAction());
        assertTrue(act.getData().toString().endsWith("rti_ct_eng.pdf"));
        assertTrue(rules.getData().toString().endsWith("RTI.pdf"));
    }

    /**
     * Photos arrive after the list is shown, so waitFor keeps running the main looper, moving its
     * clock forward, until the first row's image has a drawable.
     */
    @Test
    public void councilMembersShowWithTheirPhotos() throws Exception {
        CitizenCouncilMembersActivity screen = open(login(CITIZEN_PHONE, "citizen1"), "Council Members", CitizenCouncilMembersActivity.class);
        assertEquals("Council Members", text(screen, R.id.tv_title));
        final RecyclerView list = list(screen, R.id.rv_council_members);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Neha Arora", text(list.getChildAt(0), R.id.tv_name));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) list.getChildAt(0).findViewById(R.id.img_photo)).getDrawable() != null;
            }
        });
    }

    /**
     * Only the one collector of the ward of the citizen's property is listed, with its name and
     * location.
     */
    @Test
    public void collectorsOfMyPropertyAreThoseOfItsWard() throws Exception {
        CitizenCollectorsDetailsActivity screen = open(login(CITIZEN_PHONE, "citizen1"), "Collectors of My Property", CitizenCollectorsDetailsActivity.class);
        assertEquals("Collectors of My Property", text(screen, R.id.tv_title));
        RecyclerView list = list(screen, R.id.rv_collectors_details);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Mohan Lal", text(list.getChildAt(0), R.id.tv_collector_name));
        assertEquals("Model Town", text(list.getChildAt(0), R.id.tv_location_name));
    }
}
