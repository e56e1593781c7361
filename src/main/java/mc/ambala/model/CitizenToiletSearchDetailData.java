/*
 * Holds one search result for a public toilet: location, zone, address, seat counts and a search
 * key, as Gson binds them from JSON.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The seat counts are boxed Integers and are null when their key is absent, so unboxing them needs
 * a null check first.
 */
public class CitizenToiletSearchDetailData {

    @SerializedName("LocationName")
    @Expose
    private String locationName;
    @SerializedName("ZoneName")
    @Expose
    private String zoneName;

    public String getSulabSochalyaSearchKey() {
        return sulabSochalyaSearchKey;
    }

    public void setSulabSochalyaSearchKey(String sulabSochalyaSearchKey) {
        this.sulabSochalyaSearchKey = sulabSochalyaSearchKey;
    }

    @SerializedName("MaleSeats")
    @Expose
    private Integer maleSeats;
    @SerializedName("FemaleSeats")
    @Expose
    private Integer femaleSeats;
    /**
     * Read directly from "TotalSeats", never derived. With MaleSeats 4, FemaleSeats 2 and
     * TotalSeats 5, getTotalSeats returns 5, and nothing checks that it equals the sum.
     */
    @SerializedName("TotalSeats")
    @Expose
    private Integer totalSeats;
    @SerializedName("Address")
    @Expose
    private String address;
    /**
     * Bound to the "SulabSochalyaSearchKey" key exactly as spelled; its accessors appear above the
     * declaration.
     */
    @SerializedName("SulabSochalyaSearchKey")
    @Expose
    private String sulabSochalyaSearchKey;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public Integer getMaleSeats() {
        return maleSeats;
    }

    public void setMaleSeats(Integer maleSeats) {
        this.maleSeats = maleSeats;
    }

    public Integer getFemaleSeats() {
        return femaleSeats;
    }

    public void setFemaleSeats(Integer femaleSeats) {
        this.femaleSeats = femaleSeats;
    }

    public Integer getTotalSeats() {
        return totalSeats;
    }

    public void setTotalSeats(Integer totalSeats) {
        this.totalSeats = totalSeats;
    }


}
