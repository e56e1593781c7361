/*
 * Holds the mixed and segregated shares of disposed garbage, as Gson binds them from JSON.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both values are Strings and are never checked to add up. With 60 and 30, the getters return "60"
 * and "30" as given.
 */
public class GarbageDisposalGraphData {
    @SerializedName("TotalPerOfMixed")
    @Expose
    private String totalPerOfMixed;
    @SerializedName("TotalPerOfSegregated")
    @Expose
    private String totalPerOfSegregated;

    public String getTotalPerOfMixed() {
        return totalPerOfMixed;
    }

    public void setTotalPerOfMixed(String totalPerOfMixed) {
        this.totalPerOfMixed = totalPerOfMixed;
    }

    public String getTotalPerOfSegregated() {
        return totalPerOfSegregated;
    }

    public void setTotalPerOfSegregated(String totalPerOfSegregated) {
        this.totalPerOfSegregated = totalPerOfSegregated;
    }

}
