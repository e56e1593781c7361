/*
 * Robolectric tests of the collector's screens. Each test logs in as the seeded collector and
 * opens a screen from the launcher menu, or reaches the collection screen by typing or scanning a
 * property id on the scan screen. Totals are checked against the stub backend's seed, and one test
 * saves a collection and sees the disposal totals change.
 */
package mc.ambala;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.Arrays;
import java.util.Calendar;

import mc.ambala.activities.CollectorGarbageCollectionActivity;
import mc.ambala.activities.CollectorGarbageDisposalActivity;
import mc.ambala.activities.CollectorMyAccountActivity;
import mc.ambala.activities.CollectorScanQRCodeActivity;
import mc.ambala.activities.CollectorViewGrievancesActivity;
import mc.ambala.activities.LoginActivity;

import static mc.ambala.CitizenScreensTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectorScreensTest extends AppTestBase {

    /** Checks the mixed, segregated and pending totals of the disposal or my-account screen. */
    private static void assertTotals(Activity screen, String mixed, String segregated, String pending) {
        // The my-account screen keeps segregated and pending in views with different ids from the
        // disposal screen, so the screen's type picks the ids.
        boolean account = screen instanceof CollectorMyAccountActivity;
        assertEquals(mixed, text(screen, R.id.tv_total_mixed));
        assertEquals(segregated, text(screen, account ? R.id.tv_segregated : R.id.tv_total_segregated));
        assertEquals(pending, text(screen, account ? R.id.tv_pending : R.id.tv_garbage_pending));
    }

    /**
     * Types the id instead of scanning, presses Go, and starts and loads the collection screen
     * that the scan screen asked for.
     */
    private static CollectorGarbageCollectionActivity typePropertyId(LoginActivity launcher, String propertyId) throws Exception {
        CollectorScanQRCodeActivity scan = open(launcher, "Scan QR Code", CollectorScanQRCodeActivity.class);
        ((EditText) scan.findViewById(R.id.et_qr_property_id)).setText(propertyId);
        scan.findViewById(R.id.btn_qr_go).performClick();
        return start(scan, CollectorGarbageCollectionActivity.class);
    }

    /**
     * The date field opens on today as month/day/year without zero padding; Calendar.MONTH counts
     * from 0, so 7 March 2026 reads "3/7/2026". Today's totals are 1 mixed, 2 segregated and 1
     * pending, and the one listed record is P101's, of type Mixed.
     */
    @Test
    public void garbageDisposalShowsTodaysTotalsAndRecordsOfTheType() throws Exception {
        CollectorGarbageDisposalActivity screen = open(login(COLLECTOR_PHONE, "collector1"), "Garbage Disposal", CollectorGarbageDisposalActivity.class);
        assertEquals("Garbage Disposal", text(screen, R.id.tv_title));
        Calendar today = Calendar.getInstance();
        assertEquals((today.get(Calendar.MONTH) + 1) + "/" + today.get(Calendar.DAY_OF_MONTH) + "/" + today.get(Calendar.YEAR), text(screen, R.id.et_date));
        assertTotals(screen, "1", "2", "1");
        RecyclerView rows = list(screen, R.id.rv_collector_disposal);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("P101", text(rows.getChildAt(0), R.id.tv_property_id));
        assertEquals("Mixed", text(rows.getChildAt(0), R.id.tv_garbage_type));
    }

    /**
     * Calling the date dialog's listener with 2020, month 0, day 5 writes "1/5/2020". Go for that
     * day finds no collections: mixed and segregated are 0, pending is 2, and the no-data text
     * shows.
     */
    @Test
    public void aDayPickedWithoutRecordsShowsNoData() throws Exception {
        CollectorGarbageDisposalActivity screen = open(login(COLLECTOR_PHONE, "collector1"), "Garbage Disposal", CollectorGarbageDisposalActivity.class);
        screen.findViewById(R.id.et_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        shadowOf(picker).getOnDateSetListenerCallback().onDateSet(picker.getDatePicker(), 2020, 0, 5);
        assertEquals("1/5/2020", text(screen, R.id.et_date));
        screen.findViewById(R.id.btn_collector_disposal_go).performClick();
        settle();
        assertTotals(screen, "0", "0", "2");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }

    /**
     * Three screens open while the server works, and after serverAnswersNotFound their buttons'
     * calls get 404. The disposal screen falls back to zero totals and no data, my account toasts
     * the status, and a failed save leaves the collection screen open.
     */
    @Test
    public void serverErrorsShowTheirStatusOnEveryScreen() throws Exception {
        LoginActivity launcher = login(COLLECTOR_PHONE, "collector1");
        CollectorGarbageDisposalActivity disposal = open(launcher, "Garbage Disposal", CollectorGarbageDisposalActivity.class);
        CollectorMyAccountActivity account = open(launcher, "My Account", CollectorMyAccountActivity.class);
        CollectorGarbageCollectionActivity collection = typePropertyId(launcher, "P102");
        serverAnswersNotFound();
        disposal.findViewById(R.id.btn_collector_disposal_go).performClick();
        settle();
        assertTotals(disposal, "0", "0", "0");
        assertEquals(View.VISIBLE, disposal.findViewById(R.id.tv_no_data).getVisibility());
        ShadowToast.reset();
        account.findViewById(R.id.btn_my_account_go).performClick();
        settle();
        assertEquals("Server error 404", latestToast());
        collection.findViewById(R.id.btn_save).performClick();
        settle();
        assertFalse(collection.isFinishing());

        // Opening screens now fails in their loading calls, and Go on a disposal screen whose
        // garbage types never loaded must not throw.
        openWithServerError(launcher, "Garbage Disposal", CollectorGarbageDisposalActivity.class)
                .findViewById(R.id.btn_collector_disposal_go).performClick(); // no garbage types yet
        openWithServerError(launcher, "My Account", CollectorMyAccountActivity.class);
        openWithServerError(launcher, "Grievances", CollectorViewGrievancesActivity.class);
        // After its loading fails, the collection screen keeps save disabled and toasts the
        // status.
        assertFalse(typePropertyId(launcher, "P102").findViewById(R.id.btn_save).isEnabled());
        assertEquals("Server error 404", latestToast());
    }

    @Test
    public void myAccountShowsTheCollectorAndThisMonthsTotals() throws Exception {
        CollectorMyAccountActivity screen = open(login(COLLECTOR_PHONE, "collector1"), "My Account", CollectorMyAccountActivity.class);
        screen.findViewById(R.id.btn_my_account_go).performClick();
        settle();
        assertEquals("My Account", text(screen, R.id.tv_title));
        assertEquals("Mohan Lal", text(screen, R.id.tv_name));
        assertTotals(screen, "1", "2", "1");
    }

    /**
     * A decoded QR result passed to handleResult must beep once and start the collection screen
     * with the id in the "QR" extra. The camera permission must have been requested on open. The
     * scan screen is paused and stopped before the next screen opens.
     */
    @Test
    public void aScannedOrTypedPropertyIdOpensGarbageCollection() throws Exception {
        LoginActivity launcher = login(COLLECTOR_PHONE, "collector1");
        CollectorScanQRCodeActivity scan = open(launcher, "Scan QR Code", CollectorScanQRCodeActivity.class);
        assertEquals("Scan QR Code", text(scan, R.id.tv_title));
        assertTrue(Arrays.asList(shadowOf(scan).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
        scan.handleResult(new Result("P101", null, null, BarcodeFormat.QR_CODE));
        assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
        assertEquals("P101", shadowOf(scan).getNextStartedActivity().getStringExtra("QR"));
        started.pause().stop(); // the camera stops with the screen

        // The typed id " P102 " shows as "P102", so the surrounding spaces are trimmed before the
        // property is loaded.
        CollectorGarbageCollectionActivity collection = typePropertyId(launcher, " P102 ");
        assertEquals("Garbage Collection", text(collection, R.id.tv_title));
        assertEquals("P102", text(collection, R.id.tv_property_id));
        assertEquals("Prem Nagar", text(collection, R.id.tv_location));
    }

    /**
     * With permissions granted up front, Go on an empty field toasts the exact prompt, trailing
     * space included, and starts no screen.
     */
    @Test
    public void anEmptyPropertyIdOpensNothing() throws Exception {
        LoginActivity launcher = login(COLLECTOR_PHONE, "collector1");
        shadowOf(launcher.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        CollectorScanQRCodeActivity scan = open(launcher, "Scan QR Code", CollectorScanQRCodeActivity.class);
        scan.findViewById(R.id.btn_qr_go).performClick();
        assertEquals("Please Enter Property ID ", latestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());
    }

    /**
     * Saving P102 with the second garbage type toasts success and finishes the screen. Today's
     * totals then go from 1, 2, 1 to 1, 3, 0, so the collection counted as segregated and P102 is
     * no longer pending.
     */
    @Test
    public void aSavedCollectionCountsInTodaysTotals() throws Exception {
        LoginActivity launcher = login(COLLECTOR_PHONE, "collector1");
        CollectorGarbageCollectionActivity collection = typePropertyId(launcher, "P102");
        assertEquals("Asha Verma", text(collection, R.id.tv_full_name));
        ((Spinner) collection.findViewById(R.id.sp_garbage_type)).setSelection(1);
        collection.findViewById(R.id.btn_save).performClick();
        settle();
        assertEquals("Garbage collection saved", latestToast());
        assertTrue(collection.isFinishing());

        CollectorGarbageDisposalActivity today = open(launcher, "Garbage Disposal", CollectorGarbageDisposalActivity.class);
        assertTotals(today, "1", "3", "0");
    }

    /**
     * P201 lies outside the collector's zone, so the screen toasts that and keeps save disabled.
     */
    @Test
    public void aPropertyOutsideTheZoneCannotBeSaved() throws Exception {
        CollectorGarbageCollectionActivity collection = typePropertyId(login(COLLECTOR_PHONE, "collector1"), "P201");
        assertEquals("Property does not belong to your zone", latestToast());
        assertFalse(collection.findViewById(R.id.btn_save).isEnabled());
    }
}
