/*
 * A grievance subtype parsed by Gson. Unlike the text ids of LocationData, its id is an Integer,
 * null when the key is absent.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A subtype of a grievance type.
 */
public class GriSubTypeData {
    @SerializedName("GriSubId")
    @Expose
    private Integer griSubId;
    @SerializedName("GriSubTypeName")
    @Expose
    private String griSubTypeName;

    public Integer getGriSubId() {
        return griSubId;
    }

    public String getGriSubTypeName() {
        return griSubTypeName;
    }
}
