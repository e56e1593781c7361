package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The id of one property of the logged-in citizen.
 */
public class GetAllPropertyIdData {
    @SerializedName("Id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
