/*
 * Holds a citizen's property, name and location details, including ward and zone ids and names, as
 * Gson binds them from JSON. The accessors store and return values without validation.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ids are boxed Integers, so a missing key leaves them null. Unboxing one into an int then
 * throws a NullPointerException.
 */
public class CitizenPhoneExistData {

    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("Location")
    @Expose
    private String location;
    /**
     * Bound to "LocationMasterid" with a lower-case "id". SignUPRequestModel sends
     * "LocationMasterId" instead, so moving a value across needs an explicit getter-to-setter
     * copy.
     */
    @SerializedName("LocationMasterid")
    @Expose
    private Integer locationMasterid;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("PropertyId")
    @Expose
    private String propertyId;
    /**
     * Key spelled "WarWardMasterid" exactly; a differently spelled key would leave this null.
     */
    @SerializedName("WarWardMasterid")
    @Expose
    private Integer warWardMasterid;
    @SerializedName("WardName")
    @Expose
    private String wardName;

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Integer getLocationMasterid() {
        return locationMasterid;
    }

    public void setLocationMasterid(Integer locationMasterid) {
        this.locationMasterid = locationMasterid;
    }

    public Integer getWarWardMasterid() {
        return warWardMasterid;
    }

    public void setWarWardMasterid(Integer warWardMasterid) {
        this.warWardMasterid = warWardMasterid;
    }

    public String getWardName() {
        return wardName;
    }

    public void setWardName(String wardName) {
        this.wardName = wardName;
    }

    public Integer getZoneMasterzoneid() {
        return zoneMasterzoneid;
    }

    public void setZoneMasterzoneid(Integer zoneMasterzoneid) {
        this.zoneMasterzoneid = zoneMasterzoneid;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    /**
     * Declared below the accessors; Gson still binds it by its "ZoneMasterzoneid" annotation.
     */
    @SerializedName("ZoneMasterzoneid")
    @Expose
    private Integer zoneMasterzoneid;
    @SerializedName("ZoneName")
    @Expose
    private String zoneName;


}
