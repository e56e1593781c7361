/*
 * Carries the sign-up request fields: property, name, phone, address, location, ward and zone ids,
 * OTP and device name. Gson writes them under the annotated keys. Setters store values unchecked.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson skips null fields when writing unless serializeNulls is on, so unset Integer or String
 * fields are left out of the output.
 */
public class SignUPRequestModel {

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
    /**
     * Keys "LocationMasterId", "Wardid" and "ZoneId" differ in case from the response classes'
     * "LocationMasterid", "WarWardMasterid" and "ZoneMasterzoneid", so values are copied by hand.
     */
    @SerializedName("LocationMasterId")
    @Expose
    private Integer locationMasterId;
    /**
     * A primitive int, so it defaults to 0 and is always written, even if never set. Passing a
     * null Integer to setWardid throws a NullPointerException on unboxing.
     */
    @SerializedName("Wardid")
    @Expose
    private int wardid;

    public int getWardid() {
        return wardid;
    }

    public void setWardid(int wardid) {
        this.wardid = wardid;
    }

    public Integer getZoneId() {
        return zoneId;
    }

    public void setZoneId(Integer zoneId) {
        this.zoneId = zoneId;
    }

    @SerializedName("ZoneId")
    @Expose
    private Integer zoneId;

    public String getOtpNumber() {
        return otpNumber;
    }

    public void setOtpNumber(String otpNumber) {
        this.otpNumber = otpNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * The OTP is held as a String, so leading zeros survive, such as "0123".
     */
    @SerializedName("OtpNumber")
    @Expose
    private String otpNumber;
    @SerializedName("DeviceName")
    @Expose
    private String deviceName;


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

    public Integer getLocationMasterId() {
        return locationMasterId;
    }

    public void setLocationMasterId(Integer locationMasterId) {
        this.locationMasterId = locationMasterId;
    }


}
