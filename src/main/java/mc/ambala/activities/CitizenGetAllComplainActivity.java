/*
 * Lists every grievance the logged-in citizen has filed and lets them start a new one. The list is
 * fetched in onResume, not onCreate, so it reloads each time the screen comes back to the front,
 * including on return from the add screen opened by the button. Each complaint becomes one
 * expandable Property titled by its request number, with a single PropertyDetails child. The
 * screen and streetLight extras this activity receives are passed on unchanged to
 * CitizenAddComplainActivity.
 */
package mc.ambala.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import mc.ambala.R;
import mc.ambala.adapters.AllComplainCitizenExpandAdapter;
import mc.ambala.model.GetAllComplaintofSingleCitizen;
import mc.ambala.model.GetAllComplaintofSingleCitizenData;
import mc.ambala.recyclerview.Property;
import mc.ambala.recyclerview.PropertyDetails;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;
import mc.ambala.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CitizenGetAllComplainActivity extends Activity implements View.OnClickListener {

    private Button btnAddComplain;

    private View mProgressView;

    private RecyclerView recyclerView;
    private AllComplainCitizenExpandAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Both start as empty strings, but getStringExtra returns null for a missing extra, so either
     * may be null after onCreate and is forwarded as null.
     */
    private String screenName="";
    private String streetLight="";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_complain_citizen);

        btnAddComplain = (Button)findViewById(R.id.btn_add_complain);
        mProgressView = findViewById(R.id.citizen_allcomplain_progress);

        recyclerView=(RecyclerView)findViewById(R.id.rv_citizen_allcomplain);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        Intent intent=getIntent();
        screenName=intent.getStringExtra("screen");
        streetLight=intent.getStringExtra("streetLight");

        btnAddComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(CitizenGetAllComplainActivity.this,CitizenAddComplainActivity.class);
                i.putExtra("screen",screenName);
                i.putExtra("streetLight",streetLight);
                startActivity(i);
                // Replaces the default transition with the fade animations from resources.
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });
        setTopBar();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reads the stored user id, or 0 when none was saved, and sends it as text, so an id of 42
        // becomes "42".
        int id= SharedPreferenceHelper.getSharedPreferenceInt(CitizenGetAllComplainActivity.this,"userID",0);
        getAllComplainCitizen(id+"");
    }

    /**
     * The buttons use anonymous listeners, and this body does nothing.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Fetches the citizen's complaints and builds a new adapter on each success, so rows from a
     * previous load are replaced, not appended to. A failed call only hides the progress view and
     * leaves the last list showing.
     */
    private void getAllComplainCitizen(String id) {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<GetAllComplaintofSingleCitizen> call = apiService.getAllComplaintofSingleCitizen(id);
        call.enqueue(new Callback<GetAllComplaintofSingleCitizen>() {
            @Override
            public void onResponse(Call<GetAllComplaintofSingleCitizen> call, Response<GetAllComplaintofSingleCitizen> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    List<GetAllComplaintofSingleCitizenData> list = response.body().getObject();
                    List<Property> propertyList=new ArrayList<>();

                    // Each complaint is wrapped as a parent row keyed by request number, holding a
                    // one-element child list with its details, which is the shape
                    // AllComplainCitizenExpandAdapter is built from.
                    for (int i=0;i<list.size();i++)
                    {
                        PropertyDetails propertyDetails=new PropertyDetails();

                        propertyDetails.setRequestNo(list.get(i).getRequestNo());
                        propertyDetails.setComplaint(list.get(i).getComplaint());
                        propertyDetails.setGrivanceType(list.get(i).getGrivanceType());
                        propertyDetails.setGrivanceSubType(list.get(i).getGrivanceSubType());
                        propertyDetails.setZone(list.get(i).getZone());
                        propertyDetails.setWard(list.get(i).getWard());
                        propertyDetails.setLocation(list.get(i).getLocation());
                        propertyDetails.setStatus(list.get(i).getStatus());

                        List<PropertyDetails> propertyDetailsList=new ArrayList<>();
                        propertyDetailsList.add(propertyDetails);
                        propertyList.add(new Property(list.get(i).getRequestNo(),propertyDetailsList));
                    }

                    mAdapter = new AllComplainCitizenExpandAdapter(CitizenGetAllComplainActivity.this, propertyList);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    // An empty body or a false success flag toasts the text from
                    // CommonUtils.errorMessage.
                    Toast.makeText(CitizenGetAllComplainActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetAllComplaintofSingleCitizen> call, Throwable t) {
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
        tvTitle.setText("Grievance");

        ImageView btnBack=(ImageView)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
