/*
 * Holds one garbage disposal entry, with property type and creation date, as Gson binds it from
 * JSON.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CitizenGarbageDisposalData {
    @SerializedName("Propertytype")
    @Expose
    private String propertytype;
    /**
     * The date is kept as raw text; any parsing or formatting is left to callers.
     */
    @SerializedName("CreatedDate")
    @Expose
    private String createdDate;

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getPropertytype() {
        return propertytype;
    }

    public void setPropertytype(String propertytype) {
        this.propertytype = propertytype;
    }

}
