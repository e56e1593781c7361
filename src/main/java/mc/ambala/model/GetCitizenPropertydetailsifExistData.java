/*
 * Holds a citizen's property record, with property id, owner name, phone, address, and location,
 * ward and zone ids and names, as Gson binds them from JSON. It uses the same keys and field types
 * as CitizenPhoneExistData, so the two can bind the same JSON object.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The ids are boxed Integers and stay null when a key is absent. When they are copied into
 * SignUPRequestModel, a null ward id passed to setWardid throws a NullPointerException on unboxing
 * to int.
 */
public class GetCitizenPropertydetailsifExistData {
    @SerializedName("PropertyId")
    @Expose
    private String propertyId;
    @SerializedName("FullName")
    @Expose
    private String fullName;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Address")
    @Expose
    private String address;
    @SerializedName("Location")
    @Expose
    private String location;
    @SerializedName("LocationMasterid")
    @Expose
    private Integer locationMasterid;
    /**
     * Bound to "WarWardMasterid" exactly. SignUPRequestModel uses "Wardid", so the value has to be
     * moved by hand.
     */
    @SerializedName("WarWardMasterid")
    @Expose
    private Integer warWardMasterid;
    @SerializedName("WardName")
    @Expose
    private String wardName;
    /**
     * Read from "ZoneMasterzoneid"; the sign-up request sends the zone under "ZoneId".
     */
    @SerializedName("ZoneMasterzoneid")
    @Expose
    private Integer zoneMasterzoneid;
    @SerializedName("ZoneName")
    @Expose
    private String zoneName;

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

}
