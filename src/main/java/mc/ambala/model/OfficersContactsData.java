/*
 * Holds one officer contact entry: serial number, designation, name and phone, as Gson binds them
 * from JSON.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The serial number is a boxed Integer and is null when absent. It is taken as sent, and nothing
 * here checks it for order or uniqueness.
 */
public class OfficersContactsData {
    @SerializedName("SrNo")
    @Expose
    private Integer srNo;

    public Integer getSrNo() {
        return srNo;
    }

    public void setSrNo(Integer srNo) {
        this.srNo = srNo;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getNameoftheOfficers() {
        return nameoftheOfficers;
    }

    public void setNameoftheOfficers(String nameoftheOfficers) {
        this.nameoftheOfficers = nameoftheOfficers;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * These three fields are declared below their accessors; each still binds by its annotated
     * key.
     */
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("NameoftheOfficers")
    @Expose
    private String nameoftheOfficers;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;

}
