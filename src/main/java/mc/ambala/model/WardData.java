/*
 * Holds one ward's id and number as Strings, bound by Gson from the "WardId" and "WardNo" keys.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ward id is a String here but an Integer in LoginData, so comparing the two needs parsing or
 * conversion.
 */
public class WardData {
    @SerializedName("WardId")
    @Expose
    private String wardId;
    @SerializedName("WardNo")
    @Expose
    private String wardNo;

    public String getWardId() {
        return wardId;
    }

    public void setWardId(String wardId) {
        this.wardId = wardId;
    }

    public String getWardNo() {
        return wardNo;
    }

    public void setWardNo(String wardNo) {
        this.wardNo = wardNo;
    }

}
