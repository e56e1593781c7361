/*
 * Shows the logged-in collector's name and phone from shared preferences, with their mixed,
 * segregated and pending totals for a chosen month and year. The month and year lists come from
 * two concurrent requests. Each success fills its spinner, preselects the current month or year,
 * and calls setAccountDetails. setAccountDetails reads both spinners' selections before sending
 * the totals request, so it can only send once both adapters exist. The Go button repeats it for
 * whatever is selected then.
 */
package mc.ambala.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

import mc.ambala.R;
import mc.ambala.adapters.AllMonthSpinnerAdapter;
import mc.ambala.adapters.YearSpinnerAdapter;
import mc.ambala.model.CollectorAcount;
import mc.ambala.model.GetAllMonths;
import mc.ambala.model.GetAllMonthsData;
import mc.ambala.model.GetYear;
import mc.ambala.model.GetYearData;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;
import mc.ambala.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class CollectorMyAccountActivity extends AppCompatActivity {
    TextView tvName;
    TextView tvPhone;
    TextView tvMixed;
    TextView tvSegregated;
    TextView tvPending;
    Button btnGo;
    Spinner spMonth;
    Spinner spYear;
    private View mProgressView;
    /**
     * Null until the month list loads; setAccountDetails relies on its catch while either adapter
     * is still null.
     */
    private AllMonthSpinnerAdapter allMonthSpinnerAdapter;
    private YearSpinnerAdapter yearSpinnerAdapter;

    /**
     * Read from shared preferences under "userID", defaulting to 0, and sent with each totals
     * request.
     */
    int userId;
    /**
     * Set to the current month (1 to 12) and year by the preselect helpers; setAccountDetails
     * declares its own locals from the spinners and does not read these.
     */
    int month, year;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collector_my_account);

        tvName = (TextView) findViewById(R.id.tv_name);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvMixed = (TextView) findViewById(R.id.tv_total_mixed);
        tvSegregated = (TextView) findViewById(R.id.tv_segregated);
        tvPending = (TextView) findViewById(R.id.tv_pending);
        btnGo = (Button) findViewById(R.id.btn_my_account_go);
        mProgressView = findViewById(R.id.my_account_progress);
        spMonth = (Spinner) findViewById(R.id.sp_month);
        spYear = (Spinner) findViewById(R.id.sp_year);

        userId = SharedPreferenceHelper.getSharedPreferenceInt(CollectorMyAccountActivity.this, "userID", 0);
        tvName.setText(SharedPreferenceHelper.getSharedPreferenceString(CollectorMyAccountActivity.this, "userName", ""));
        tvPhone.setText(SharedPreferenceHelper.getSharedPreferenceString(CollectorMyAccountActivity.this, "phoneNumber", ""));
        // The month and year lists load concurrently, and each response calls setAccountDetails.
        // The first to arrive ends in its catch without a request, so the first totals request
        // goes out once both lists are in.
        setAllMonths();
        setAllYear();
        btnGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setAccountDetails();
            }
        });
        setTopBar();
    }

    /**
     * Selects the entry whose month number equals the current month, with Calendar's zero-based
     * month shifted by +1. With month index 2 and a list "1" to "12" in order, month becomes 3 and
     * position 2 is selected. With no match the first entry stays selected, and with duplicates
     * the last match wins. Every month number must parse as an integer.
     */
    private void setCurrentMonthSpinner(List<GetAllMonthsData> getAllMonthses) {
        Calendar calender = Calendar.getInstance();
        month = calender.get(Calendar.MONTH) + 1;
        int position = 0;
        for (int i = 0; i < getAllMonthses.size(); i++) {
            int monthNumber = Integer.parseInt(getAllMonthses.get(i).getMonthNumber());
            if (month == monthNumber) {
                position = i;
            }
        }
        spMonth.setSelection(position);
    }

    /**
     * The same search for the current year among the year names; with no listed match, position 0
     * is selected.
     */
    private void setCurrentYearSpinner(List<GetYearData> getYearDatas) {
        Calendar calender = Calendar.getInstance();
        year = calender.get(Calendar.YEAR);
        int position = 0;
        for (int i = 0; i < getYearDatas.size(); i++) {
            int listedYear = Integer.parseInt(getYearDatas.get(i).getYearName());
            if (year == listedYear) {
                position = i;
            }
        }
        spYear.setSelection(position);
    }

    //**************************************** All methods ****************************************//


    private void setAllMonths() {
        // On a missing body or false success flag only a toast appears and the month adapter stays
        // null. Nothing requests the months again, so every later setAccountDetails call ends in
        // its catch.
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetAllMonths> call = apiService.getAllMonths();
        call.enqueue(new Callback<GetAllMonths>() {
            @Override
            public void onResponse(Call<GetAllMonths> call, Response<GetAllMonths> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    allMonthSpinnerAdapter = new AllMonthSpinnerAdapter(CollectorMyAccountActivity.this, R.layout.simple_spinner_item, response.body().getObject());
                    spMonth.setAdapter(allMonthSpinnerAdapter);
                    setCurrentMonthSpinner(response.body().getObject());
                    // Sends the first totals request only if the year list has already loaded;
                    // otherwise the year response sends it.
                    setAccountDetails();
                } else {
                    Toast.makeText(CollectorMyAccountActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetAllMonths> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Mirrors setAllMonths for the year spinner and its adapter.
     */
    private void setAllYear() {
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<GetYear> call = apiService.getAllYears();
        call.enqueue(new Callback<GetYear>() {
            @Override
            public void onResponse(Call<GetYear> call, Response<GetYear> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    yearSpinnerAdapter = new YearSpinnerAdapter(CollectorMyAccountActivity.this, R.layout.simple_spinner_item, response.body().getObject());
                    spYear.setAdapter(yearSpinnerAdapter);
                    setCurrentYearSpinner(response.body().getObject());
                    setAccountDetails();
                } else {
                    Toast.makeText(CollectorMyAccountActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetYear> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Reads the selected month number and year name from the adapters and sends them as integers.
     * The catch covers a still-null adapter and a value that fails to parse; both skip the request
     * and leave the shown totals unchanged.
     */
    private void setAccountDetails() {
        try {
            int monthPosition = spMonth.getSelectedItemPosition();
            int yearPosition = spYear.getSelectedItemPosition();
            String month = allMonthSpinnerAdapter.getItem(monthPosition).getMonthNumber();
            String year = yearSpinnerAdapter.getItem(yearPosition).getYearName();
            // Progress is shown only after both values are read, so an exception while reading
            // never leaves it visible.
            showProgress(true);
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<CollectorAcount> call = apiService.getCollectorAcount(userId, Integer.parseInt(month), Integer.parseInt(year));
            call.enqueue(new Callback<CollectorAcount>() {
                @Override
                public void onResponse(Call<CollectorAcount> call, Response<CollectorAcount> response) {
                    showProgress(false);
                    if (response.body() != null && response.body().getSuccess()) {
                        tvMixed.setText(response.body().getObject().getTotalMixed());
                        tvSegregated.setText(response.body().getObject().getTotalSegregated());
                        tvPending.setText(response.body().getObject().getGarbageCollectionpending());
                    } else {
                        Toast.makeText(CollectorMyAccountActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CollectorAcount> call, Throwable t) {
                    showProgress(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows or hides the progress UI.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // Shared by all three requests without counting them, so the latest call decides
        // visibility; on API 13 and above the alpha also fades.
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
    private void setTopBar() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        // Sets the shared top bar's title, and wires the back icon to close this screen.
        textView.setText("My Account");
        ImageView backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
