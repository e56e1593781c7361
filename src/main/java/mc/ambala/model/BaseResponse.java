package mc.ambala.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every answer of the web API: whether the call succeeded, the server's message and
 * the payload, which is one object or a list of the matching *Data class.
 */
public class BaseResponse<T> {
    @SerializedName("Success")
    @Expose
    private Boolean success;
    @SerializedName("ErrorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("Object")
    @Expose
    private T object;

    public Boolean getSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public T getObject() {
        return object;
    }
}
