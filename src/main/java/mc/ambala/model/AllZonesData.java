package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A zone of the dropdown; its id is sent back as text to ask for the zone's wards.
 */
public class AllZonesData {
    @SerializedName("ZoneId")
    @Expose
    private String zoneId;
    @SerializedName("ZoneName")
    @Expose
    private String zoneName;

    public String getZoneId() {
        return zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }
}
