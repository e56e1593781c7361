/*
 * Holds one garbage disposal entry for a collector: garbage type, location, zone and property id,
 * as Gson binds them from JSON.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The garbage type is held as its display text, not an id, so matching it against
 * GarbageTypeforCollectorData needs the name rather than garbageTypeid.
 */
public class CollectorViewGarbageDisposalData {
    @SerializedName("GarbageType")
    @Expose
    private String garbageType;
    @SerializedName("LocationName")
    @Expose
    private String locationName;
    @SerializedName("ZoneName")
    @Expose
    private String zoneName;

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    /**
     * Declared after its accessors; Gson binds it by the "PropertyId" key.
     */
    @SerializedName("PropertyId")
    @Expose
    private String propertyId;

    public String getGarbageType() {
        return garbageType;
    }

    public void setGarbageType(String garbageType) {
        this.garbageType = garbageType;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

}
