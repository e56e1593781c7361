package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A property of the citizen for the map. Latitude and longitude are text and null when the
 * property has no coordinates.
 */
public class CitizenMyAccountMapData {
    @SerializedName("PropertyId")
    @Expose
    private String propertyId;
    @SerializedName("Latitude")
    @Expose
    private String latitude;
    @SerializedName("Longitude")
    @Expose
    private String longitude;
    @SerializedName("WardName")
    @Expose
    private String wardName;
    @SerializedName("ZoneName")
    @Expose
    private String zoneName;

    public String getPropertyId() {
        return propertyId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getWardName() {
        return wardName;
    }

    public String getZoneName() {
        return zoneName;
    }
}
