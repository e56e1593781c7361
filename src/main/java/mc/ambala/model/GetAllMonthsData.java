package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A month of the spinner: its number 1 to 12 as text, and its name.
 */
public class GetAllMonthsData {
    @SerializedName("MonthNumber")
    @Expose
    private String monthNumber;
    @SerializedName("MonthName")
    @Expose
    private String monthName;

    public String getMonthNumber() {
        return monthNumber;
    }

    public String getMonthName() {
        return monthName;
    }
}
