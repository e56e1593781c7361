/*
 * Builds a grievance from five linked dropdowns and two text fields and posts it with Retrofit.
 * onCreate starts the zone and grievance-type loads side by side. Each successful load wraps its
 * list in a TextSpinnerAdapter held in a field and sets it on its spinner. The resulting selection
 * runs that spinner's listener, which loads the level below: zone to ward to location, and type to
 * subtype. postComplaint then reads the selected item of all five adapters, along with the user
 * id, name and phone stored in shared preferences. Every request shows the one progress view when
 * it starts and hides it when it answers or fails.
 */
package mc.ambala.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import mc.ambala.R;
import mc.ambala.adapters.TextSpinnerAdapter;
import mc.ambala.model.AllZones;
import mc.ambala.model.AllZonesData;
import mc.ambala.model.GriSubType;
import mc.ambala.model.GriSubTypeData;
import mc.ambala.model.GriType;
import mc.ambala.model.GriTypeData;
import mc.ambala.model.Location;
import mc.ambala.model.LocationData;
import mc.ambala.model.PostCitizenComplaint;
import mc.ambala.model.PostCitizenComplaintRequest;
import mc.ambala.model.Ward;
import mc.ambala.model.WardData;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;
import mc.ambala.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A citizen files a grievance: zone, then ward, then location; grievance type, then subtype; the
 * complaint and an email. Submit posts it and closes the screen when the server takes it.
 */
public class CitizenAddComplainActivity extends Activity {

    private Spinner spZone, spWard, spLocation, spGriType, spGriSubType;
    private EditText etComplaint, etEmail;
    private Button btnSubmit;
    /**
     * One overlay serves every request on this screen; showProgress only turns it on or off and
     * keeps no count of calls in flight.
     */
    private View mProgressView;

    /**
     * Each adapter stays null until its list first arrives, and every later load replaces it with
     * a new one. Picking another zone therefore swaps in a new ward list, whose first selection in
     * turn reloads the locations.
     */
    private TextSpinnerAdapter<AllZonesData> zoneSpinnerAdapter;
    private TextSpinnerAdapter<WardData> wardSpinnerAdapter;
    private TextSpinnerAdapter<LocationData> locationSpinnerAdapter;
    private TextSpinnerAdapter<GriTypeData> griTypeSpinnerAdapter;
    private TextSpinnerAdapter<GriSubTypeData> griSubTypeSpinnerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_complain);

        spZone = (Spinner) findViewById(R.id.sp_zone);
        spWard = (Spinner) findViewById(R.id.sp_ward);
        spLocation = (Spinner) findViewById(R.id.sp_location);
        spGriType = (Spinner) findViewById(R.id.sp_gri_type);
        spGriSubType = (Spinner) findViewById(R.id.sp_gri_sub_type);
        etComplaint = (EditText) findViewById(R.id.et_complaint);
        etEmail = (EditText) findViewById(R.id.et_email);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        mProgressView = findViewById(R.id.add_complain_progress);

        // Each pick asks for the choices of the spinner below it.
        spZone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter now set on spZone, and the zone id goes on to
                // the ward request as a string.
                getAllWard(zoneSpinnerAdapter.getItem(position).getZoneId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spWard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Location choices depend only on the ward id; the zone is not sent again.
                getAllLocation(wardSpinnerAdapter.getItem(position).getWardId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        spGriType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Sub-types are fetched by the numeric id of the type, unlike the string ids used
                // for wards and locations.
                getAllSubGriType(griTypeSpinnerAdapter.getItem(position).getGriId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postComplaint();
            }
        });

        // The two loads are independent and may answer in either order; each hides the shared
        // progress view on its own answer.
        getAllZones();
        getAllGriType();
        setTopBar();
    }

    /**
     * An empty complaint only shows a message. A spinner that has no choice yet throws inside the
     * try, which prints the exception and posts nothing.
     */
    private void postComplaint() {
        // Trimming means a complaint of only spaces counts as empty and is refused here.
        String complaint = etComplaint.getText().toString().trim();
        if (TextUtils.isEmpty(complaint)) {
            Toast.makeText(CitizenAddComplainActivity.this, "Please enter your complaint", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            PostCitizenComplaintRequest request = new PostCitizenComplaintRequest();
            // The ids are read in the order zone, ward, location, type, subtype, so the first
            // level whose list never loaded ends the build before anything is sent.
            request.setZoneId(zoneSpinnerAdapter.getItem(spZone.getSelectedItemPosition()).getZoneId());
            request.setWardId(wardSpinnerAdapter.getItem(spWard.getSelectedItemPosition()).getWardId());
            request.setLocationId(locationSpinnerAdapter.getItem(spLocation.getSelectedItemPosition()).getLocationId());
            request.setGriId(griTypeSpinnerAdapter.getItem(spGriType.getSelectedItemPosition()).getGriId());
            request.setGriSubId(griSubTypeSpinnerAdapter.getItem(spGriSubType.getSelectedItemPosition()).getGriSubId());
            request.setComplaint(complaint);
            // Applicant details come from shared preferences rather than the form; a missing entry
            // sends user id 0 or an empty name or phone.
            request.setCreatedBy(SharedPreferenceHelper.getSharedPreferenceInt(CitizenAddComplainActivity.this, "userID", 0));
            request.setApplicantName(SharedPreferenceHelper.getSharedPreferenceString(CitizenAddComplainActivity.this, "userName", ""));
            request.setApplicantMobileNumber(SharedPreferenceHelper.getSharedPreferenceString(CitizenAddComplainActivity.this, "phoneNumber", ""));
            // The email is sent as typed after trimming and may be empty; it is not checked here.
            request.setApplicantEmail(etEmail.getText().toString().trim());

            // The progress view appears only once the request is fully built, so an exception
            // while reading the spinners never leaves it showing.
            showProgress(true);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<PostCitizenComplaint> call = apiService.postCitizenComplaint(request);
            // Retrofit delivers this callback on the main thread, so it can touch views and finish
            // the activity directly.
            call.enqueue(new Callback<PostCitizenComplaint>() {
                @Override
                public void onResponse(Call<PostCitizenComplaint> call, Response<PostCitizenComplaint> response) {
                    showProgress(false);
                    // The server's message is shown on every answer, accepted or not. Only a body
                    // whose success flag is true closes the screen; otherwise the form keeps what
                    // the user entered.
                    Toast.makeText(CitizenAddComplainActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                    if (response.body() != null && response.body().getSuccess()) {
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<PostCitizenComplaint> call, Throwable t) {
                    // A transport failure only hides the progress view and shows no message,
                    // leaving the form filled for another tap.
                    showProgress(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the zones with no parameter. On success the spinner lists zone names, and its first
     * selection starts the ward load; otherwise the error text from CommonUtils is shown and the
     * levels below stay empty.
     */
    private void getAllZones() {
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<AllZones> call = apiService.getAllZones();
        call.enqueue(new Callback<AllZones>() {
            @Override
            public void onResponse(Call<AllZones> call, Response<AllZones> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    // getText picks the label shown for each item; the item itself, with its id,
                    // is what getItem returns later.
                    zoneSpinnerAdapter = new TextSpinnerAdapter<AllZonesData>(CitizenAddComplainActivity.this, R.layout.simple_spinner_item, response.body().getObject()) {
                        @Override
                        protected String getText(AllZonesData item) {
                            return item.getZoneName();
                        }
                    };
                    spZone.setAdapter(zoneSpinnerAdapter);
                } else {
                    // Reached on an error status, where body() is null, or on a body whose success
                    // flag is false. No adapter is set on this path, so the spinner keeps any
                    // earlier list or stays empty.
                    Toast.makeText(CitizenAddComplainActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AllZones> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Same pattern as getAllZones, for the wards of one zone.
     */
    private void getAllWard(String zoneId) {
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Ward> call = apiService.getAllWard(zoneId);
        call.enqueue(new Callback<Ward>() {
            @Override
            public void onResponse(Call<Ward> call, Response<Ward> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    // Wards are labelled by their number, not a name.
                    wardSpinnerAdapter = new TextSpinnerAdapter<WardData>(CitizenAddComplainActivity.this, R.layout.simple_spinner_item, response.body().getObject()) {
                        @Override
                        protected String getText(WardData item) {
                            return item.getWardNo();
                        }
                    };
                    spWard.setAdapter(wardSpinnerAdapter);
                } else {
                    Toast.makeText(CitizenAddComplainActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Ward> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Fetches the locations of one ward and lists them by name; spLocation has no listener, so
     * this is the end of that chain.
     */
    private void getAllLocation(String wardId) {
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Location> call = apiService.getAllLocation(wardId);
        call.enqueue(new Callback<Location>() {
            @Override
            public void onResponse(Call<Location> call, Response<Location> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    locationSpinnerAdapter = new TextSpinnerAdapter<LocationData>(CitizenAddComplainActivity.this, R.layout.simple_spinner_item, response.body().getObject()) {
                        @Override
                        protected String getText(LocationData item) {
                            return item.getLocationName();
                        }
                    };
                    spLocation.setAdapter(locationSpinnerAdapter);
                } else {
                    Toast.makeText(CitizenAddComplainActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Location> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Loads the grievance types at start-up; their first selection requests the matching
     * sub-types.
     */
    private void getAllGriType() {
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GriType> call = apiService.getAllGriType();
        call.enqueue(new Callback<GriType>() {
            @Override
            public void onResponse(Call<GriType> call, Response<GriType> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    griTypeSpinnerAdapter = new TextSpinnerAdapter<GriTypeData>(CitizenAddComplainActivity.this, R.layout.simple_spinner_item, response.body().getObject()) {
                        @Override
                        protected String getText(GriTypeData item) {
                            return item.getGriTypeName();
                        }
                    };
                    spGriType.setAdapter(griTypeSpinnerAdapter);
                } else {
                    Toast.makeText(CitizenAddComplainActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GriType> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Last step of the type chain; the sub-type spinner has no listener, and its selection is only
     * read at submit time.
     */
    private void getAllSubGriType(int griId) {
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GriSubType> call = apiService.getAllSubGriType(griId);
        call.enqueue(new Callback<GriSubType>() {
            @Override
            public void onResponse(Call<GriSubType> call, Response<GriSubType> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    griSubTypeSpinnerAdapter = new TextSpinnerAdapter<GriSubTypeData>(CitizenAddComplainActivity.this, R.layout.simple_spinner_item, response.body().getObject()) {
                        @Override
                        protected String getText(GriSubTypeData item) {
                            return item.getGriSubTypeName();
                        }
                    };
                    spGriSubType.setAdapter(griSubTypeSpinnerAdapter);
                } else {
                    Toast.makeText(CitizenAddComplainActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GriSubType> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * On API 13 and up the view fades to full or zero alpha over the platform's short animation
     * time. Visibility is set both before the fade and again when it ends. On older versions only
     * the visibility changes.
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
     * Fills the top bar with a fixed title and a back icon that closes the screen without sending
     * anything.
     */
    private void setTopBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("Add Grievance");

        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
