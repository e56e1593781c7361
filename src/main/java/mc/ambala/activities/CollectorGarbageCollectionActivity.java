/*
 * Records a garbage pickup by a collector at one property. The property id arrives in the intent's
 * "QR" extra. onCreate then runs two independent requests: one looks the property up using the
 * collector's zone and phone from shared preferences, and one loads the garbage types into a
 * spinner. The lookup's answer enables or disables the save button and fills the detail fields.
 * Save reads the chosen garbage type and posts it with the property id and the user id, and all
 * requests share one progress view.
 */
package mc.ambala.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import mc.ambala.R;
import mc.ambala.adapters.GarbageTypeSpinnerAdapter;
import mc.ambala.model.CollectorSave;
import mc.ambala.model.CollectorSearch;
import mc.ambala.model.GarbageTypeforCollector;
import mc.ambala.model.GetCitizenPropertydetailsifExistData;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;
import mc.ambala.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opened with the property id in the "QR" extra: shows the property's details when it lies in the
 * collector's zone, and saves the collection of the garbage type picked.
 */
public class CollectorGarbageCollectionActivity extends Activity {

    /**
     * Read-only fields filled from the property lookup; they stay as laid out if the lookup fails.
     */
    TextView tvPropertyId, tvFullName, tvPhoneNumber, tvAddress, tvLocation, tvWardName, tvZoneName;
    Spinner spGarbageType;
    Button btnSave;
    private View mProgressView;
    /**
     * Null until the garbage types load; saving before then fails inside the try in
     * saveCollectorProperty, and nothing is sent.
     */
    GarbageTypeSpinnerAdapter garbageTypeSpinnerAdapter;

    /**
     * Taken once from the intent and reused by both the lookup and the save, so both refer to the
     * same property.
     */
    String propertyId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbage_collection);

        tvPropertyId = (TextView) findViewById(R.id.tv_property_id);
        tvFullName = (TextView) findViewById(R.id.tv_full_name);
        tvPhoneNumber = (TextView) findViewById(R.id.tv_phone_number);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        tvWardName = (TextView) findViewById(R.id.tv_ward_name);
        tvZoneName = (TextView) findViewById(R.id.tv_zone_name);
        spGarbageType = (Spinner) findViewById(R.id.sp_garbage_type);
        btnSave = (Button) findViewById(R.id.btn_save);
        mProgressView = findViewById(R.id.garbage_collection_progress);

        // getStringExtra returns null when the extra is absent, and that value is then passed to
        // both requests.
        propertyId = getIntent().getStringExtra("QR");

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCollectorProperty();
            }
        });

        // The lookup and the garbage-type load run side by side and may answer in either order.
        getCollectorDetails();
        getGarbageType();
        setTopBar();
    }

    /**
     * Save stays disabled unless the server shows the property, that is, unless it lies in the
     * collector's zone.
     */
    private void getCollectorDetails() {
        // The zone id defaults to 0 and the phone to an empty string when nothing is stored; the
        // zone goes out as text, so 0 becomes "0".
        int zoneId = SharedPreferenceHelper.getSharedPreferenceInt(CollectorGarbageCollectionActivity.this, "zoneID", 0);
        String phoneNumber = SharedPreferenceHelper.getSharedPreferenceString(CollectorGarbageCollectionActivity.this, "phoneNumber", "");
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<CollectorSearch> call = apiService.getCollectorDetails(propertyId, zoneId + "", phoneNumber);
        call.enqueue(new Callback<CollectorSearch>() {
            @Override
            public void onResponse(Call<CollectorSearch> call, Response<CollectorSearch> response) {
                showProgress(false);
                // This is set on every answer, so an error status or a false success flag disables
                // save even if it was enabled before.
                btnSave.setEnabled(response.body() != null && response.body().getSuccess());
                if (response.body() != null && response.body().getSuccess()) {
                    GetCitizenPropertydetailsifExistData details = response.body().getObject();
                    tvPropertyId.setText(details.getPropertyId());
                    tvFullName.setText(details.getFullName());
                    tvPhoneNumber.setText(details.getPhoneNumber());
                    tvAddress.setText(details.getAddress());
                    tvLocation.setText(details.getLocation());
                    tvWardName.setText(details.getWardName());
                    tvZoneName.setText(details.getZoneName());
                } else {
                    Toast.makeText(CollectorGarbageCollectionActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CollectorSearch> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Loads the garbage types the collector can choose. On success the spinner lists them;
     * otherwise the server's error is shown, and a later save stops at the missing adapter.
     */
    private void getGarbageType() {
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GarbageTypeforCollector> call = apiService.garbageTypeforCollector();
        call.enqueue(new Callback<GarbageTypeforCollector>() {
            @Override
            public void onResponse(Call<GarbageTypeforCollector> call, Response<GarbageTypeforCollector> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    garbageTypeSpinnerAdapter = new GarbageTypeSpinnerAdapter(CollectorGarbageCollectionActivity.this, R.layout.simple_spinner_item, response.body().getObject());
                    spGarbageType.setAdapter(garbageTypeSpinnerAdapter);
                } else {
                    Toast.makeText(CollectorGarbageCollectionActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GarbageTypeforCollector> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Posts the property, the garbage type picked and the collector's user id. The server's answer
     * is shown, and the screen closes when it took the record.
     */
    private void saveCollectorProperty() {
        try {
            // All values are strings, so the integer user id is turned into text below; the map is
            // handed to saveCollectorProperty in ApiInterface as the request data.
            HashMap<String, String> jsonObject = new HashMap<>();
            jsonObject.put("PropertyId", propertyId);
            // Takes the garbage type id of the current spinner row; with no list loaded, this line
            // throws and the catch below stops the save.
            jsonObject.put("GarbageTypeid", garbageTypeSpinnerAdapter.getItem(spGarbageType.getSelectedItemPosition()).getGarbageTypeid());
            // Uses the stored user id, or 0 when it is missing, turned into text such as "0".
            jsonObject.put("UserId", SharedPreferenceHelper.getSharedPreferenceInt(CollectorGarbageCollectionActivity.this, "userID", 0) + "");

            // Progress is shown only after the map is complete, so an exception above never leaves
            // it visible.
            showProgress(true);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<CollectorSave> call = apiService.saveCollectorProperty(jsonObject);
            call.enqueue(new Callback<CollectorSave>() {
                @Override
                public void onResponse(Call<CollectorSave> call, Response<CollectorSave> response) {
                    showProgress(false);
                    // The server's message is shown for every answer; the screen closes only when
                    // the body's success flag is true.
                    Toast.makeText(CollectorGarbageCollectionActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                    if (response.body() != null && response.body().getSuccess()) {
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<CollectorSave> call, Throwable t) {
                    // A transport failure hides the progress view and leaves the screen open, so
                    // save can be tapped again.
                    showProgress(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the overlay over the platform's short animation time on API 13 and up, setting
     * visibility before and after the fade; on older versions only the visibility changes.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mProgressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sets the title for this screen and a back icon that closes it without saving.
     */
    private void setTopBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("Garbage Collection");

        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
