/*
 * One entry of the commissioner and mayor answer. Gson fills each field from the JSON key named in
 * its SerializedName, and CommissionerandMayorDetailsAdapter puts the four strings on one card,
 * one text view each.
 */
package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card of the municipal corporation screen: the commissioner or the mayor.
 */
public class CommissionerandMayorDetailsData {
    @SerializedName("Designation")
    @Expose
    private String designation;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("PhoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("Email")
    @Expose
    private String email;

    public String getDesignation() {
        return designation;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getEmail() {
        return email;
    }
}
