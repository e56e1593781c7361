/*
 * Shows a collector's garbage disposal records for one date and garbage type, with three totals
 * above the list. onCreate puts today's date in the date field and starts two concurrent requests.
 * The garbage-type request fills the spinner, and its success triggers the first records request;
 * the other request fetches the totals. The date text, the spinner's selected type and the userId
 * from shared preferences are read only when the records and totals requests are sent, so picking
 * a new date changes nothing until Go is pressed. All requests show and hide one shared progress
 * view.
 */
package mc.ambala.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;
import java.util.List;

import mc.ambala.R;
import mc.ambala.adapters.CollectorGarbageDisposalAdapter;
import mc.ambala.adapters.GarbageTypeSpinnerAdapter;
import mc.ambala.model.CollectorViewGarbageDisposal;
import mc.ambala.model.CollectorViewGarbageDisposalData;
import mc.ambala.model.CountGarbageTypeforCollector;
import mc.ambala.model.GarbageTypeforCollector;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;
import mc.ambala.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("ALL")
public class CollectorGarbageDisposalActivity extends Activity implements View.OnClickListener {
    Button btnGarbageGo;
    private View mProgressView;
    TextView tvNodata;
    TextView tvTotalMixed;
    TextView tvTotalSegregated;
    TextView tvGarbagePending;
    Spinner spGarbageType;
    EditText etDate;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Replaced by each successful records response, and the adapter is rebuilt around the new list
     * rather than updated in place.
     */
    List<CollectorViewGarbageDisposalData> collectorViewGarbageDisposalDataList;
    private CollectorGarbageDisposalAdapter collectorGarbageDisposalAdapter;
    /**
     * Stays null until the garbage-type request returns a non-empty list. The records request
     * takes the selected type's id from this adapter, so it can only be sent once this is set.
     */
    GarbageTypeSpinnerAdapter garbageTypeSpinnerAdapter;

    /**
     * The picker's starting date, read once in onCreate with month zero-based as Calendar gives
     * it; picking a date only changes the text field, not these fields.
     */
    private Calendar calendar;
    private int year, month, day;

    /**
     * Read from shared preferences under "userID", defaulting to 0 when absent, and sent with both
     * the records and the totals request.
     */
    int userId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collector_garbage_disposal);

        btnGarbageGo = (Button) findViewById(R.id.btn_collector_disposal_go);
        mProgressView = findViewById(R.id.collector_disposal_progress);
        tvNodata = (TextView) findViewById(R.id.tv_no_data);
        spGarbageType = (Spinner) findViewById(R.id.sp_garbage_type);
        tvTotalMixed = (TextView) findViewById(R.id.tv_total_mixed);
        tvTotalSegregated = (TextView) findViewById(R.id.tv_total_segregated);
        tvGarbagePending = (TextView) findViewById(R.id.tv_garbage_pending);
        etDate = (EditText) findViewById(R.id.et_date);
        recyclerView = (RecyclerView) findViewById(R.id.rv_collector_disposal);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);


        userId = SharedPreferenceHelper.getSharedPreferenceInt(CollectorGarbageDisposalActivity.this, "userID", 0);

        btnGarbageGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the soft keyboard first, so the refreshed totals and list are not covered
                // by it.
                if (v != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                // Totals are refreshed on every Go, even when the garbage types never loaded and
                // no records request can follow.
                getCountGarbageTypeforCollector();
                // Without garbage types there is no list to ask for yet.
                if (garbageTypeSpinnerAdapter != null) {
                    collectorGarbageDisposal(userId, etDate.getText().toString());
                }
            }
        });

        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months run 0 to 11, hence the +1 for display; this text is the date string the
        // requests send.
        showDate(year, month + 1, day);

        etDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 999 is the only id onCreateDialog answers, with a date picker.
                showDialog(999);
            }
        });
        // The two startup requests run concurrently; only the garbage-type response goes on to
        // fetch records, because the records request needs a selected type.
        getGarbageType();
        getCountGarbageTypeforCollector();
        setTopBar();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    //************************************ All methods ****************************************//
    private void collectorGarbageDisposal(int userId, String date) {
        // Sends the user id, the date text in M/d/yyyy form and the id of the type at the
        // spinner's selected position. garbageTypeSpinnerAdapter must be non-null here: the Go
        // handler checks this, and getGarbageType calls this only right after setting it.
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        int position = spGarbageType.getSelectedItemPosition();
        Call<CollectorViewGarbageDisposal> call = apiService.getCollectorGarbageDisposal(userId, date, garbageTypeSpinnerAdapter.getItem(position).getGarbageTypeid());
        call.enqueue(new Callback<CollectorViewGarbageDisposal>() {
            @Override
            public void onResponse(Call<CollectorViewGarbageDisposal> call, Response<CollectorViewGarbageDisposal> response) {
                showProgress(false);

                // A missing body and a false success flag both fall to the else branch, which
                // hides the list and shows the message CommonUtils derives from the response.
                if (response.body() != null && response.body().getSuccess()) {
                    collectorViewGarbageDisposalDataList = response.body().getObject();
                    // A null or empty list is shown the same way as a failed request, with the
                    // no-data label in place of the list.
                    if (collectorViewGarbageDisposalDataList != null && collectorViewGarbageDisposalDataList.size() > 0) {
                        tvNodata.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        collectorGarbageDisposalAdapter = new CollectorGarbageDisposalAdapter(CollectorGarbageDisposalActivity.this, collectorViewGarbageDisposalDataList);
                        recyclerView.setAdapter(collectorGarbageDisposalAdapter);
                    } else {
                        tvNodata.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(CollectorGarbageDisposalActivity.this, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    tvNodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    Toast.makeText(CollectorGarbageDisposalActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CollectorViewGarbageDisposal> call, Throwable t) {
                // On a network failure the earlier results are hidden, as they are not this date's.
                showProgress(false);
                tvNodata.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                Toast.makeText(CollectorGarbageDisposalActivity.this, "Network error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the garbage types for the spinner. With at least one type, it immediately requests
     * records for the spinner's default first position. On a failure only the progress view is
     * hidden, and the adapter stays null, so Go then refreshes the totals alone.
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
                    if (response.body().getObject() != null && response.body().getObject().size() > 0) {
                        garbageTypeSpinnerAdapter = new GarbageTypeSpinnerAdapter(CollectorGarbageDisposalActivity.this, R.layout.simple_spinner_item, response.body().getObject());
                        spGarbageType.setAdapter(garbageTypeSpinnerAdapter);
                        collectorGarbageDisposal(userId, etDate.getText().toString());
                    } else {
                        Toast.makeText(CollectorGarbageDisposalActivity.this, "No Property Id found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CollectorGarbageDisposalActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GarbageTypeforCollector> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    private void getCountGarbageTypeforCollector() {
        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        // Totals depend on the user and the date text only; the spinner's type is not sent, so
        // picking another type does not change them.
        Call<CountGarbageTypeforCollector> call = apiService.getCountGarbageTypeforCollector(userId, etDate.getText().toString());
        call.enqueue(new Callback<CountGarbageTypeforCollector>() {
            @Override
            public void onResponse(Call<CountGarbageTypeforCollector> call, Response<CountGarbageTypeforCollector> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    tvTotalMixed.setText(response.body().getObject().getTotalMixed());
                    tvGarbagePending.setText(response.body().getObject().getGarbageCollectionpending());
                    tvTotalSegregated.setText(response.body().getObject().getTotalSegregated());
                } else {
                    // An unsuccessful response and a network failure both reset the three totals
                    // to "0", so figures from an earlier date do not stay on screen.
                    tvTotalMixed.setText("0");
                    tvGarbagePending.setText("0");
                    tvTotalSegregated.setText("0");
                    Toast.makeText(CollectorGarbageDisposalActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CountGarbageTypeforCollector> call, Throwable t) {
                showProgress(false);
                tvTotalMixed.setText("0");
                tvGarbagePending.setText("0");
                tvTotalSegregated.setText("0");
            }
        });
    }

    /**
     * Shows or hides the progress UI.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void showProgress(final boolean show) {
        // The progress view is shared by all three requests without counting them, so whichever
        // show or hide call comes last decides its state, even while another request is still
        // pending. On API 13 and above the visibility is set at once and set again when the alpha
        // fade ends.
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

    @SuppressWarnings("deprecation")
    public void setDate(View view) {
        // Opens the same date picker as tapping the date field.
        showDialog(999);
        Toast.makeText(getApplicationContext(), "ca", Toast.LENGTH_SHORT).show();
    }

    @Override
    @Deprecated
    protected Dialog onCreateDialog(int id) {
        // Any other dialog id gets null.
        if (id == 999) {
            return new DatePickerDialog(this,
                    myDateListener, year, month, day);
        }
        return null;
    }

    private DatePickerDialog.OnDateSetListener myDateListener = new
            DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view,
                                      int selectedYear, int selectedMonth, int selectedDay) {
                    // selectedMonth is zero-based like Calendar.MONTH. Only the text changes here;
                    // no request is sent until Go.
                    showDate(selectedYear, selectedMonth + 1, selectedDay);
                }
            };


    private void showDate(int year, int month, int day) {
        // Writes the date without zero padding; for example, month 1 and day 9 give "1/9/"
        // followed by the year.
        etDate.setText(new StringBuilder().append(month).append("/")
                .append(day).append("/").append(year));
    }
    private void setTopBar() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        // Sets the shared top bar's title, and wires the back icon to close this screen.
        textView.setText("Garbage Disposal");
        ImageView backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
