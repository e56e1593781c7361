/*
 * Shows the collectors for one of the citizen's properties. onCreate reads the phone number saved
 * in shared preferences and asks the server for the property ids tied to it. Those ids fill a
 * spinner through PropertyIdSpinnerAdapter. Each selection, including the first one made when the
 * list is set, calls getCollectorDetails with that id. Its answer replaces the RecyclerView's
 * adapter with a fresh CollectorsDetailsforCitizenAdapter, and both requests share one progress
 * view.
 */
package mc.ambala.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import mc.ambala.R;
import mc.ambala.adapters.CollectorsDetailsforCitizenAdapter;
import mc.ambala.adapters.PropertyIdSpinnerAdapter;
import mc.ambala.model.GetAllPropertyId;
import mc.ambala.model.GetViewCollectorDetailsforCitizen;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;
import mc.ambala.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The collectors whose area holds the property that the citizen picks.
 */
public class CitizenCollectorsDetailsActivity extends Activity {

    private View mProgressView;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private Spinner spPropertyId;
    /**
     * Null until the property ids arrive; the selection listener reads it and can only fire once
     * it is set on the spinner.
     */
    private PropertyIdSpinnerAdapter propertyIdSpinnerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectors_details);
        mProgressView = findViewById(R.id.collectors_details_progress);

        recyclerView=(RecyclerView)findViewById(R.id.rv_collectors_details);
        mLayoutManager = new LinearLayoutManager(this);
        // A vertical linear layout, so collectors are listed one below the other.
        recyclerView.setLayoutManager(mLayoutManager);

        spPropertyId = (Spinner) findViewById(R.id.sp_property_id);
        spPropertyId.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id of the property picked is passed as a string. A new pick sends a new
                // request, and the old list is replaced when that request answers.
                getCollectorDetails(propertyIdSpinnerAdapter.getItem(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // An empty string is sent if no phone number was ever stored.
        String phoneNumber = SharedPreferenceHelper.getSharedPreferenceString(CitizenCollectorsDetailsActivity.this, "phoneNumber", "");
        setAllPropertyId(phoneNumber);
        setTopBar();
    }

    /**
     * On success the spinner is filled and its first property selected, which starts the collector
     * load. Otherwise only the server's error text is shown and the collector list stays empty.
     */
    private void setAllPropertyId(String phoneNumber) {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<GetAllPropertyId> call = apiService.getAllPropertyId(phoneNumber);
        call.enqueue(new Callback<GetAllPropertyId>() {
            @Override
            public void onResponse(Call<GetAllPropertyId> call, Response<GetAllPropertyId> response) {

                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    propertyIdSpinnerAdapter = new PropertyIdSpinnerAdapter(CitizenCollectorsDetailsActivity.this, R.layout.simple_spinner_item, response.body().getObject());
                    spPropertyId.setAdapter(propertyIdSpinnerAdapter);
                } else {
                    Toast.makeText(CitizenCollectorsDetailsActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetAllPropertyId> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Fetches the collectors for one property id.
     */
    private void getCollectorDetails(String propertyId) {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<GetViewCollectorDetailsforCitizen> call = apiService.getViewCollectorDetailsforCitizen(propertyId);
        call.enqueue(new Callback<GetViewCollectorDetailsforCitizen>() {
            @Override
            public void onResponse(Call<GetViewCollectorDetailsforCitizen> call, Response<GetViewCollectorDetailsforCitizen> response) {

                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    // A new adapter is built on each answer instead of updating the old one, so
                    // the list shows whichever request answered last.
                    recyclerView.setAdapter(new CollectorsDetailsforCitizenAdapter(CitizenCollectorsDetailsActivity.this, response.body().getObject()));
                } else {
                    Toast.makeText(CitizenCollectorsDetailsActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetViewCollectorDetailsforCitizen> call, Throwable t) {
                // A failure only hides the progress view; the previous collector list, if any,
                // stays on screen.
                showProgress(false);
            }
        });
    }

    /**
     * Fades the overlay in or out over the platform's short animation time on API 13 and up;
     * earlier versions just switch visibility.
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
     * Sets the title for this screen and a back icon that closes it.
     */
    private void setTopBar()
    {
        TextView tvTitle=(TextView) findViewById(R.id.tv_title);
        tvTitle.setText("Collectors of My Property");

        ImageView btnBack=(ImageView)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
