/*
 * Holds one grievance that Gson reads from the collector grievances answer, each field filled from
 * the JSON key named in its SerializedName. All eleven values are kept as text, including the
 * request number and status, and are only read back through getters. A key absent from the JSON
 * leaves its field null, which CollectorViewGrievancesAdapter then receives as is.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One grievance of the collector's area, with the applicant's contact and the names of its type,
 * subtype, ward, zone and location.
 */
public class AllGrievancesofparticularCollectorData {
    @SerializedName("RequestNo")
    @Expose
    private String requestNo;
    @SerializedName("ApplicantName")
    @Expose
    private String applicantName;
    @SerializedName("ApplicantMobileNumber")
    @Expose
    private String applicantMobileNumber;
    @SerializedName("ApplicantEmail")
    @Expose
    private String applicantEmail;
    /**
     * The key keeps the server's spelling GrivanceType; a differently spelled key would never
     * match and leave the field null.
     */
    @SerializedName("GrivanceType")
    @Expose
    private String grivanceType;
    /**
     * Same spelling rule as the type key above.
     */
    @SerializedName("GrivanceSubType")
    @Expose
    private String grivanceSubType;
    @SerializedName("Ward")
    @Expose
    private String ward;
    @SerializedName("Zone")
    @Expose
    private String zone;
    @SerializedName("Location")
    @Expose
    private String location;
    /**
     * The status arrives as free text, not a code.
     */
    @SerializedName("Status")
    @Expose
    private String status;
    @SerializedName("Complaint")
    @Expose
    private String complaint;

    public String getRequestNo() {
        return requestNo;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantMobileNumber() {
        return applicantMobileNumber;
    }

    public String getApplicantEmail() {
        return applicantEmail;
    }

    public String getGrivanceType() {
        return grivanceType;
    }

    public String getGrivanceSubType() {
        return grivanceSubType;
    }

    public String getWard() {
        return ward;
    }

    public String getZone() {
        return zone;
    }

    public String getLocation() {
        return location;
    }

    public String getStatus() {
        return status;
    }

    public String getComplaint() {
        return complaint;
    }
}
