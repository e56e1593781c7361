/*
 * Holds the user details returned at login: user id, phone, role, security template, full name,
 * ward and zone. Gson binds them from JSON, and the accessors store values without checks.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All ids are boxed Integers, so any id missing from the JSON comes back null. Comparing roleID
 * with == against another Integer compares references, while equals or unboxing compares values.
 */
public class LoginData {
    @SerializedName("UserID")
    @Expose
    private Integer userID;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("RoleID")
    @Expose
    private Integer roleID;
    @SerializedName("SecurityTemplateID")
    @Expose
    private Integer securityTemplateID;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("WardId")
    @Expose
    private Integer wardId;
    /**
     * The Java field is zoneID, but it is bound to the JSON key "ZoneId". Renaming the field
     * leaves the binding unchanged; editing the annotation string changes it.
     */
    @SerializedName("ZoneId")
    @Expose
    private Integer zoneID;

    public Integer getUserID() {
        return userID;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Integer getRoleID() {
        return roleID;
    }

    public void setRoleID(Integer roleID) {
        this.roleID = roleID;
    }

    public Integer getSecurityTemplateID() {
        return securityTemplateID;
    }

    public void setSecurityTemplateID(Integer securityTemplateID) {
        this.securityTemplateID = securityTemplateID;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public Integer getWardId() {
        return wardId;
    }

    public void setWardId(Integer wardId) {
        this.wardId = wardId;
    }

    public Integer getZoneID() {
        return zoneID;
    }

    public void setZoneID(Integer zoneID) {
        this.zoneID = zoneID;
    }

}
