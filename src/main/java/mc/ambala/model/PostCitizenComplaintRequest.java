/*
 * Gson turns this into the JSON body, writing each field under its SerializedName key. Renaming a
 * Java field leaves the JSON unchanged, but changing a key changes what the server receives.
 * Callers fill it only through the setters, since it has no getters. With a default Gson, fields
 * left null are omitted from the JSON rather than sent as null.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a new grievance: the zone, ward, location, type and subtype picked, the complaint
 * text, the citizen's user id as its creator, and the applicant's name, mobile and email.
 */
public class PostCitizenComplaintRequest {
    /**
     * Zone, ward and location ids are sent as strings, while the grievance type, subtype and
     * creator are sent as integers.
     */
    @SerializedName("ZoneId")
    @Expose
    private String zoneId;
    @SerializedName("WardId")
    @Expose
    private String wardId;
    @SerializedName("LocationId")
    @Expose
    private String locationId;
    @SerializedName("GriId")
    @Expose
    private Integer griId;
    @SerializedName("GriSubId")
    @Expose
    private Integer griSubId;
    @SerializedName("Complaint")
    @Expose
    private String complaint;
    @SerializedName("CreatedBy")
    @Expose
    private Integer createdBy;
    @SerializedName("ApplicantName")
    @Expose
    private String applicantName;
    @SerializedName("ApplicantMobileNumber")
    @Expose
    private String applicantMobileNumber;
    @SerializedName("ApplicantEmail")
    @Expose
    private String applicantEmail;

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setWardId(String wardId) {
        this.wardId = wardId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setGriId(Integer griId) {
        this.griId = griId;
    }

    public void setGriSubId(Integer griSubId) {
        this.griSubId = griSubId;
    }

    public void setComplaint(String complaint) {
        this.complaint = complaint;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplicantMobileNumber(String applicantMobileNumber) {
        this.applicantMobileNumber = applicantMobileNumber;
    }

    public void setApplicantEmail(String applicantEmail) {
        this.applicantEmail = applicantEmail;
    }
}
