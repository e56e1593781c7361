/*
 * A collector entry of the citizen's collector details answer. Gson fills each of the five text
 * fields from the JSON key named above it, and a key absent from the JSON leaves that field null.
 * The values are only read back through getters.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A collector whose area holds the citizen's property.
 */
public class GetViewCollectorDetailsforCitizenData {
    @SerializedName("CollectorName")
    @Expose
    private String collectorName;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    /**
     * Location, ward and zone arrive as names, not ids.
     */
    @SerializedName("LocationName")
    @Expose
    private String locationName;
    @SerializedName("WardName")
    @Expose
    private String wardName;
    @SerializedName("ZoneName")
    @Expose
    private String zoneName;

    public String getCollectorName() {
        return collectorName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getWardName() {
        return wardName;
    }

    public String getZoneName() {
        return zoneName;
    }
}
