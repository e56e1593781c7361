package mc.ambala.utility;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import mc.ambala.model.BaseResponse;
import retrofit2.Response;

/**
 * Helpers shared by the screens.
 */
public class CommonUtils {

    /**
     * Turns the server's date-time ("2026-03-07T09:05:00") into a readable one ("07 Mar 2026
     * 09:05 AM"). Text in another form is returned as it came.
     */
    public static String parseDate(String date) {
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        SimpleDateFormat output = new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH);
        try {
            return output.format(input.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * The server's message, or "Server error" and the status when an error status left no body.
     */
    public static String errorMessage(Response<? extends BaseResponse<?>> response) {
        return response.body() == null ? "Server error " + response.code() : response.body().getErrorMessage();
    }

    /**
     * Plays a short beep, as after a scanned code.
     */
    public static void playBeep(Context context) {
        final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        new Handler(context.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                toneGenerator.release();
            }
        }, 200);
    }
}
