/*
 * Holds one complaint raised by a citizen: request number, complaint text, grievance type and
 * subtype, zone, ward, location and status, all as Strings bound by Gson.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Zone, ward and location are names here, not ids, unlike the Integer ids in
 * GetCitizenPropertydetailsifExistData. Matching a complaint to a property therefore has to
 * compare text.
 */
public class GetAllComplaintofSingleCitizenData {
    @SerializedName("RequestNo")
    @Expose
    private String requestNo;
    @SerializedName("Complaint")
    @Expose
    private String complaint;
    /**
     * The keys "GrivanceType" and "GrivanceSubType" must keep this spelling, since Gson matches
     * keys exactly.
     */
    @SerializedName("GrivanceType")
    @Expose
    private String grivanceType;
    @SerializedName("GrivanceSubType")
    @Expose
    private String grivanceSubType;
    @SerializedName("Zone")
    @Expose
    private String zone;
    @SerializedName("Ward")
    @Expose
    private String ward;
    @SerializedName("Location")
    @Expose
    private String location;
    /**
     * The status is free text from the JSON; this class neither checks nor limits its values.
     */
    @SerializedName("Status")
    @Expose
    private String status;

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getComplaint() {
        return complaint;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public String getGrivanceType() {
        return grivanceType;
    }

    public void setGrivanceType(String grivanceType) {
        this.grivanceType = grivanceType;
    }

    public String getGrivanceSubType() {
        return grivanceSubType;
    }

    public void setGrivanceSubType(String grivanceSubType) {
        this.grivanceSubType = grivanceSubType;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
