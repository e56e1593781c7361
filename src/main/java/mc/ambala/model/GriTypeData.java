package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A grievance type; its id asks for the type's subtypes.
 */
public class GriTypeData {
    @SerializedName("GriId")
    @Expose
    private Integer griId;
    @SerializedName("GriTypeName")
    @Expose
    private String griTypeName;

    public Integer getGriId() {
        return griId;
    }

    public String getGriTypeName() {
        return griTypeName;
    }
}
