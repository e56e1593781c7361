/*
 * Holds mixed, segregated and pending collection counts, as Gson binds them from JSON.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Its keys and field types are identical to CollectorAcountData. Every count is a String, so
 * callers parse it before arithmetic, and text that is not a number makes Integer.parseInt throw.
 */
public class CountGarbageTypeforCollectorData {
    @SerializedName("TotalMixed")
    @Expose
    private String totalMixed;
    @SerializedName("TotalSegregated")
    @Expose
    private String totalSegregated;
    @SerializedName("GarbageCollectionpending")
    @Expose
    private String garbageCollectionpending;

    public String getTotalMixed() {
        return totalMixed;
    }

    public void setTotalMixed(String totalMixed) {
        this.totalMixed = totalMixed;
    }

    public String getTotalSegregated() {
        return totalSegregated;
    }

    public void setTotalSegregated(String totalSegregated) {
        this.totalSegregated = totalSegregated;
    }

    public String getGarbageCollectionpending() {
        return garbageCollectionpending;
    }

    public void setGarbageCollectionpending(String garbageCollectionpending) {
        this.garbageCollectionpending = garbageCollectionpending;
    }

}
