/*
 * Holds a collector's counts of mixed, segregated and pending garbage collections, as Gson binds
 * them from JSON.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Its keys and field types are identical to CountGarbageTypeforCollectorData, so either class can
 * bind the same JSON object. The counts are Strings and must be parsed, for example with
 * Integer.parseInt, which throws on non-numeric text.
 */
public class CollectorAcountData {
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
