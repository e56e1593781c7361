package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A year of the spinner, as four-digit text.
 */
public class GetYearData {
    @SerializedName("YearName")
    @Expose
    private String yearName;

    public String getYearName() {
        return yearName;
    }
}
