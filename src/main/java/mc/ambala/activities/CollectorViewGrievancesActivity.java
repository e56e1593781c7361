/*
 * Lists the grievances of the logged-in collector's area in a vertical RecyclerView. onCreate sets
 * up the list, reads the kept user id from shared preferences, starts the request and fills the
 * top bar. The request runs through Retrofit's enqueue, so its callback arrives after onCreate
 * returns. The progress view is shown before the request and hidden on both success and failure. A
 * successful answer installs a new CollectorViewGrievancesAdapter over the payload list, and an
 * unsuccessful one shows CommonUtils.errorMessage in a toast.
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

import mc.ambala.R;
import mc.ambala.adapters.CollectorViewGrievancesAdapter;
import mc.ambala.model.AllGrievancesofparticularCollector;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;
import mc.ambala.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The grievances of the logged-in collector's area, loaded once when the screen is created.
 */
public class CollectorViewGrievancesActivity extends Activity {

    private View mProgressView;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collector_grievances);
        mProgressView = findViewById(R.id.collector_grievances_progress);

        recyclerView=(RecyclerView)findViewById(R.id.rv_collector_grievances);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // LoginActivity stores this id on a successful login; the default 0 is sent as is when
        // nothing is kept.
        int userId = SharedPreferenceHelper.getSharedPreferenceInt(CollectorViewGrievancesActivity.this, "userID", 0);
        getCollectorGrievances(userId);
        setTopBar();
    }

    /**
     * Fetches the list once per call. Until the callback sets an adapter, the recycler has none
     * and stays empty.
     */
    private void getCollectorGrievances(int userId) {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<AllGrievancesofparticularCollector> call = apiService.getAllGrievancesofparticularCollector(userId);
        call.enqueue(new Callback<AllGrievancesofparticularCollector>() {
            @Override
            public void onResponse(Call<AllGrievancesofparticularCollector> call, Response<AllGrievancesofparticularCollector> response) {

                showProgress(false);
                // A missing body, as with an HTTP error status, and a false Success flag both take
                // the toast path.
                if (response.body() != null && response.body().getSuccess()) {
                    recyclerView.setAdapter(new CollectorViewGrievancesAdapter(CollectorViewGrievancesActivity.this, response.body().getObject()));
                } else {
                    Toast.makeText(CollectorViewGrievancesActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AllGrievancesofparticularCollector> call, Throwable t) {
                // A network failure only hides the progress view, so no message is shown and the
                // list stays empty.
                showProgress(false);
            }
        });
    }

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
     * Sets the title and makes the back arrow finish this screen.
     */
    private void setTopBar()
    {
        TextView tvTitle=(TextView) findViewById(R.id.tv_title);
        tvTitle.setText("Grievances");

        ImageView btnBack=(ImageView)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
