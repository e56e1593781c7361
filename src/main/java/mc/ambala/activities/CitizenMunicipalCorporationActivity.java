/*
 * Shows the commissioner and mayor details, fetched once when the screen is created. The reply's
 * list goes straight into CommissionerandMayorDetailsAdapter inside a vertical RecyclerView. An
 * empty list leaves the view without rows, and an unsuccessful reply toasts a message.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import mc.ambala.R;
import mc.ambala.adapters.CommissionerandMayorDetailsAdapter;
import mc.ambala.model.CommissionerandMayorDetails;
import mc.ambala.model.CommissionerandMayorDetailsData;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CitizenMunicipalCorporationActivity extends Activity {

    private View mProgressView;

    private RecyclerView recyclerView;
    private CommissionerandMayorDetailsAdapter commissionerandMayorDetailsAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_municipal_corporation);
        mProgressView = findViewById(R.id.municipal_progress);

        recyclerView=(RecyclerView)findViewById(R.id.rv_municipal_corporation);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        getCommissionerData();
        setTopBar();
    }

    /**
     * Runs only from onCreate. A failed call just hides the progress view, and reopening the
     * screen creates the activity again and sends a new request.
     */
    private void getCommissionerData() {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<CommissionerandMayorDetails> call = apiService.getCommissionerandMayorDetails();
        call.enqueue(new Callback<CommissionerandMayorDetails>() {
            @Override
            public void onResponse(Call<CommissionerandMayorDetails> call, Response<CommissionerandMayorDetails> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    List<CommissionerandMayorDetailsData> list = response.body().getObject();
                    // An empty list sets no adapter, so the RecyclerView stays blank and no
                    // message is shown.
                    if(list.size()>0)
                    {
                        commissionerandMayorDetailsAdapter = new CommissionerandMayorDetailsAdapter(CitizenMunicipalCorporationActivity.this, list);
                        recyclerView.setAdapter(commissionerandMayorDetailsAdapter);
                    }
                } else {
                    Toast.makeText(CitizenMunicipalCorporationActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommissionerandMayorDetails> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Fades the progress view in or out on API 13 and above, setting visibility both before and
     * after the fade, and only toggles visibility on older versions.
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
     * Sets the title bar text and makes the back image close this activity.
     */
    private void setTopBar()
    {
        TextView tvTitle=(TextView) findViewById(R.id.tv_title);
        tvTitle.setText("Municipal Corporation");

        ImageView btnBack=(ImageView)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
