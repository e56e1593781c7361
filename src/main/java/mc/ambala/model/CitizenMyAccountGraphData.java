/*
 * Holds three yearly garbage totals, mixed, segregated and their combined figure, as Gson binds
 * them from JSON keys. Every value is stored as a String, so callers must parse it before doing
 * arithmetic.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The combined total is read from its own key, not computed from the other two. If the JSON sends
 * mixed 10, segregated 5 and combined 16, the getter returns 16 unchanged.
 */
public class CitizenMyAccountGraphData {
    @SerializedName("TotalOfMixedYearwise")
    @Expose
    private String totalOfMixedYearwise;
    @SerializedName("TotalOfSegregatedYearwise")
    @Expose
    private String totalOfSegregatedYearwise;
    @SerializedName("TotalOfMixedandSegregatedYearwise")
    @Expose
    private String totalOfMixedandSegregatedYearwise;

    public String getTotalOfMixedYearwise() {
        return totalOfMixedYearwise;
    }

    public void setTotalOfMixedYearwise(String totalOfMixedYearwise) {
        this.totalOfMixedYearwise = totalOfMixedYearwise;
    }

    public String getTotalOfSegregatedYearwise() {
        return totalOfSegregatedYearwise;
    }

    public void setTotalOfSegregatedYearwise(String totalOfSegregatedYearwise) {
        this.totalOfSegregatedYearwise = totalOfSegregatedYearwise;
    }

    public String getTotalOfMixedandSegregatedYearwise() {
        return totalOfMixedandSegregatedYearwise;
    }

    public void setTotalOfMixedandSegregatedYearwise(String totalOfMixedandSegregatedYearwise) {
        this.totalOfMixedandSegregatedYearwise = totalOfMixedandSegregatedYearwise;
    }

}
