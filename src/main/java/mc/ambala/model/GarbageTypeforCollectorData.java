/*
 * Holds one garbage type, an id and a display name, as Gson binds them from JSON.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The id is a String, so comparing it with a numeric id needs parsing or a string comparison.
 */
public class GarbageTypeforCollectorData {
    @SerializedName("GarbageTypeid")
    @Expose
    private String garbageTypeid;
    @SerializedName("GarbageTypeName")
    @Expose
    private String garbageTypeName;

    public String getGarbageTypeid() {
        return garbageTypeid;
    }

    public void setGarbageTypeid(String garbageTypeid) {
        this.garbageTypeid = garbageTypeid;
    }

    public String getGarbageTypeName() {
        return garbageTypeName;
    }

    public void setGarbageTypeName(String garbageTypeName) {
        this.garbageTypeName = garbageTypeName;
    }

}
