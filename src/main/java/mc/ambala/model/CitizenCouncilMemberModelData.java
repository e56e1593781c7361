/*
 * Holds one council member's contact and relation details, which Gson binds to the JSON keys named
 * in each annotation. The accessors only read and write the fields, with no checking or
 * conversion. A key absent from the JSON leaves its field null.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson matches key names case-sensitively, so "Relationtype" and "CouncilMemberName" must keep
 * this exact spelling to bind.
 */
public class CitizenCouncilMemberModelData {
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("CouncilMemberName")
    @Expose
    private String councilMemberName;
    @SerializedName("Member")
    @Expose
    private String member;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Declared after its accessors but still bound by the "Photo" key; where a field is declared
     * does not change which key it reads.
     */
    @SerializedName("Photo")
    @Expose
    private String photo;

    public String getCouncilMemberName() {
        return councilMemberName;
    }

    public void setCouncilMemberName(String councilMemberName) {
        this.councilMemberName = councilMemberName;
    }

    public String getRelationtype() {
        return relationtype;
    }

    public void setRelationtype(String relationtype) {
        this.relationtype = relationtype;
    }

    public String getRelativeName() {
        return relativeName;
    }

    public void setRelativeName(String relativeName) {
        this.relativeName = relativeName;
    }

    @SerializedName("Relationtype")
    @Expose
    private String relationtype;
    @SerializedName("RelativeName")
    @Expose
    private String relativeName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

}
