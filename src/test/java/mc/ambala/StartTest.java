/*
 * Checks which menu entries the login screen builds for each role: 10 for a citizen and 4 for a
 * collector. It also checks that a failed login, by wrong password or by a 404 answer, shows the
 * reason as a toast and builds no menu entries.
 */
package mc.ambala;

import android.widget.LinearLayout;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import mc.ambala.activities.CitizenGarbageDisposal;
import mc.ambala.activities.CollectorMyAccountActivity;
import mc.ambala.activities.LoginActivity;
import mc.ambala.model.GetAllPropertyIdData;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTestBase {

    @Test
    public void citizenAndCollectorGetTheScreensOfTheirRole() throws Exception {
        LoginActivity launcher = login(CITIZEN_PHONE, "citizen1");
        assertEquals("Login", text(launcher, R.id.tv_title));
        Spinner properties = (Spinner) open(launcher, "Garbage Disposal", CitizenGarbageDisposal.class).findViewById(R.id.sp_property_id);
        // Counted on the login screen after the Garbage Disposal screen has been opened from it,
        // so the menu is still there then.
        assertEquals(10, ((LinearLayout) launcher.findViewById(R.id.lnr_menu)).getChildCount());
        assertEquals(2, properties.getCount());
        assertEquals("P102", ((GetAllPropertyIdData) properties.getItemAtPosition(1)).getId());

        // a new start keeps the user; the collector logs in on a fresh install
        assertEquals(10, ((LinearLayout) Robolectric.setupActivity(LoginActivity.class).findViewById(R.id.lnr_menu)).getChildCount());
        // commit writes synchronously, so the cleared preferences are in place before the
        // collector logs in below; mode 0 is MODE_PRIVATE.
        RuntimeEnvironment.getApplication().getSharedPreferences("mc.ambala.prefs", 0).edit().clear().commit();
        launcher = login(COLLECTOR_PHONE, "collector1");
        CollectorMyAccountActivity account = open(launcher, "My Account", CollectorMyAccountActivity.class);
        // 4 entries for the collector, against the 10 counted for the citizen above.
        assertEquals(4, ((LinearLayout) launcher.findViewById(R.id.lnr_menu)).getChildCount());
        assertEquals("Mohan Lal", text(account, R.id.tv_name));
        assertEquals(COLLECTOR_PHONE, text(account, R.id.tv_phone));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndNoScreens() throws Exception {
        LoginActivity launcher = login(CITIZEN_PHONE, "wrong");
        assertEquals("Invalid phone number or password", latestToast());
        // Zero entries: no role screens are offered after a rejected login.
        assertEquals(0, ((LinearLayout) launcher.findViewById(R.id.lnr_menu)).getChildCount());
    }

    @Test
    public void aServerErrorAtLoginShowsItsStatusAndNoScreens() throws Exception {
        // Called before login, so the login request itself gets the 404.
        serverAnswersNotFound();
        LoginActivity launcher = login(CITIZEN_PHONE, "citizen1");
        assertEquals("Server error 404", latestToast());
        assertEquals(0, ((LinearLayout) launcher.findViewById(R.id.lnr_menu)).getChildCount());
    }
}
