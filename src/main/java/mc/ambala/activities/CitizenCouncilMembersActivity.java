/*
 * Fetches the council member list once from onCreate and binds it to a vertical RecyclerView
 * through CitizenCouncilMemberDetailsAdapter. The request takes no parameters and shows the shared
 * progress view until it answers. On an error status or a false success flag, only the server's
 * message is shown and the list stays empty.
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
import mc.ambala.adapters.CitizenCouncilMemberDetailsAdapter;
import mc.ambala.model.CitizenCouncilMemberModel;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Cards of the council members, with their photos, loaded once when the screen is created.
 */
public class CitizenCouncilMembersActivity extends Activity {

    private View mProgressView;

    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_council_members);
        mProgressView = findViewById(R.id.council_members_progress);

        recyclerView=(RecyclerView)findViewById(R.id.rv_council_members);
        mLayoutManager = new LinearLayoutManager(this);
        // A vertical linear layout, so one card sits below another.
        recyclerView.setLayoutManager(mLayoutManager);

        // onCreate is the only caller, so reopening the screen is the only way to load the list
        // again.
        getCouncilMemberData();
        setTopBar();
    }

    /**
     * Asks for all council members; on success the body's object list goes straight to the adapter
     * with no filtering or sorting here.
     */
    private void getCouncilMemberData() {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<CitizenCouncilMemberModel> call = apiService.getCouncilMemberDetails();
        call.enqueue(new Callback<CitizenCouncilMemberModel>() {
            @Override
            public void onResponse(Call<CitizenCouncilMemberModel> call, Response<CitizenCouncilMemberModel> response) {

                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    recyclerView.setAdapter(new CitizenCouncilMemberDetailsAdapter(CitizenCouncilMembersActivity.this, response.body().getObject()));
                } else {
                    // Reached on an error status, where body() is null, or on a body whose success
                    // flag is false.
                    Toast.makeText(CitizenCouncilMembersActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CitizenCouncilMemberModel> call, Throwable t) {
                // A transport failure hides the progress view without any message, leaving an
                // empty list.
                showProgress(false);
            }
        });
    }

    /**
     * Fades the progress overlay briefly on API 13 and up, setting visibility before and after the
     * fade; below that it only switches visibility.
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
     * Sets the title and a back icon that closes this screen.
     */
    private void setTopBar()
    {
        TextView tvTitle=(TextView) findViewById(R.id.tv_title);
        tvTitle.setText("Council Members");

        ImageView btnBack=(ImageView)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
