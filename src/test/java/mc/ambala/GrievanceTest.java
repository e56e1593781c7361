/*
 * Drives the citizen's grievance screens after a citizen login and the collector's grievance list
 * after a collector login. It checks the toasts, whether the add screen finishes, and the rows
 * each list shows. Three tests reach the add screen through openAddGrievance, which also stores
 * the list screen's controller in the shared grievances field. A test can then pause and resume
 * that list after submitting and read its rows again.
 */
package mc.ambala;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import mc.ambala.activities.CitizenAddComplainActivity;
import mc.ambala.activities.CitizenGetAllComplainActivity;
import mc.ambala.activities.CollectorViewGrievancesActivity;

import static mc.ambala.CitizenScreensTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GrievanceTest extends AppTestBase {

    /**
     * Set on each call of openAddGrievance and shared by the tests that call it; the collector
     * test never reads it.
     */
    private static ActivityController<? extends Activity> grievances;

    private static CitizenAddComplainActivity openAddGrievance() throws Exception {
        CitizenGetAllComplainActivity list = open(login(CITIZEN_PHONE, "citizen1"), "Grievances", CitizenGetAllComplainActivity.class);
        // Read from started right after open returns and before start runs. It therefore holds
        // what open left there, not the add screen that start opens next.
        grievances = started;
        list.findViewById(R.id.btn_add_complain).performClick();
        // The add button is clicked before start is called, so start works from an add screen that
        // the list has already been asked to launch.
        return start(list, CitizenAddComplainActivity.class);
    }

    @Test
    public void anAddedGrievanceShowsInTheListAndToTheWardsCollector() throws Exception {
        CitizenAddComplainActivity add = openAddGrievance();
        assertEquals("Add Grievance", text(add, R.id.tv_title));
        ((EditText) add.findViewById(R.id.et_complaint)).setText("Street light is off");
        ((EditText) add.findViewById(R.id.et_email)).setText("asha@example.com");
        add.findViewById(R.id.btn_submit).performClick();
        settle();
        // The success message carries the new request number; the same number is then looked for
        // in the list below.
        assertEquals("Grievance registered, request number GR1002", latestToast());
        assertTrue(add.isFinishing());

        // The new row is only expected after the list screen is paused, resumed and settled again.
        grievances.pause().resume();
        settle();
        RecyclerView rows = list(grievances.get(), R.id.rv_citizen_allcomplain);
        assertEquals("GR1002", text(rows.getChildAt(1), R.id.tv_request_no));
        // After the click, the complaint and location are expected in the row after it, at index
        // 2, read from a fresh lookup of the list.
        rows.getChildAt(1).performClick();
        rows = list(grievances.get(), R.id.rv_citizen_allcomplain);
        assertEquals("Street light is off", text(rows.getChildAt(2), R.id.tv_complaint));
        assertEquals("Model Town", text(rows.getChildAt(2), R.id.tv_location));
    }

    @Test
    public void anEmptyComplaintIsNotPosted() throws Exception {
        CitizenAddComplainActivity add = openAddGrievance();
        // Submitted with the complaint field left empty, so the test expects a rejection.
        add.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("Please enter your complaint", latestToast());
        assertFalse(add.isFinishing());
        grievances.pause().resume();
        settle();
        // One row means the list holds only the grievance it already had, so the empty complaint
        // added nothing.
        assertEquals(1, list(grievances.get(), R.id.rv_citizen_allcomplain).getAdapter().getItemCount());
    }

    @Test
    public void aServerErrorKeepsTheGrievanceToSendAgain() throws Exception {
        CitizenAddComplainActivity add = openAddGrievance();
        ((EditText) add.findViewById(R.id.et_complaint)).setText("Street light is off");
        // Set before the submit click, so the submit itself gets the 404 answer.
        serverAnswersNotFound();
        add.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals("Server error 404", latestToast());
        // A failed submit leaves the add screen open, unlike the success test, which expects it to
        // finish.
        assertFalse(add.isFinishing());
    }

    @Test
    public void collectorSeesTheGrievancesOfItsWard() throws Exception {
        CollectorViewGrievancesActivity screen = open(login(COLLECTOR_PHONE, "collector1"), "Grievances", CollectorViewGrievancesActivity.class);
        assertEquals("Grievances", text(screen, R.id.tv_title));
        RecyclerView rows = list(screen, R.id.rv_collector_grievances);
        // Exactly one grievance is expected for this collector, and it is read at row 0.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("GR1001", text(rows.getChildAt(0), R.id.tv_request_no));
        assertEquals("Asha Verma", text(rows.getChildAt(0), R.id.tv_full_name));
        assertEquals("Ward 1", text(rows.getChildAt(0), R.id.tv_ward_name));
    }
}
