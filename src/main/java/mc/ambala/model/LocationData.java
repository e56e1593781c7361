/*
 * A location entry parsed by Gson. Both its id and name arrive as text, so the id stays a String,
 * null when the key is absent.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A location of a ward.
 */
public class LocationData {
    @SerializedName("LocationId")
    @Expose
    private String locationId;
    @SerializedName("LocationName")
    @Expose
    private String locationName;

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }
}
