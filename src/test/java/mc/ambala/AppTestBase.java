package mc.ambala;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import mc.ambala.activities.LoginActivity;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import mc.ambala.rest.ApiClient;
import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against a fresh backend stand-in loaded with stubs/seed.json, and
 * drives it as a user does: log in on the launcher, press a screen's button.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String CITIZEN_PHONE = "9000000001";
    protected static final String COLLECTOR_PHONE = "9000000003";

    private BackendServer server;
    /** The screen started last, to pause and resume it. */
    protected static ActivityController<? extends Activity> started;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0, new File("stubs/seed.json"));
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:" + server.getPort() + "/api/");
    }

    /** From here on every call reaches a path that the server does not serve, and gets 404. */
    protected void serverAnswersNotFound() {
        System.setProperty(ApiClient.BASE_URL_SETTING, "http://127.0.0.1:" + server.getPort() + "/missing/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets the main thread run the server's answers until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // the clock moves too, so that delayed work (Picasso's batches) comes due
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Waits until no call to the server is on its way and the main thread has handled every
     * answer, including the calls that those answers started.
     */
    protected static void settle() throws Exception {
        final Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static LoginActivity login(String phone, String password) throws Exception {
        LoginActivity launcher = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) launcher.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) launcher.findViewById(R.id.et_password)).setText(password);
        launcher.findViewById(R.id.btn_login).performClick();
        settle();
        return launcher;
    }

    /** Presses the launcher's button of that title and starts the screen it asks for. */
    protected static <T extends Activity> T open(final Activity launcher, String title, Class<T> screen) throws Exception {
        LinearLayout menu = (LinearLayout) launcher.findViewById(R.id.lnr_menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            Button button = (Button) menu.getChildAt(i);
            if (button.getText().toString().equals(title)) {
                button.performClick();
            }
        }
        return start(launcher, screen);
    }

    /** Opens the screen as {@link #open} does, and checks that it told of the server's 404. */
    protected static <T extends Activity> T openWithServerError(Activity launcher, String title, Class<T> screen) throws Exception {
        ShadowToast.reset();
        T opened = open(launcher, title, screen);
        assertEquals("Server error 404", latestToast());
        return opened;
    }

    /** Starts the screen that the activity asked for last, and lets it load. */
    protected static <T extends Activity> T start(Activity from, Class<T> screen) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        started = Robolectric.buildActivity(screen, intent).setup();
        settle();
        return screen.cast(started.get());
    }
}
