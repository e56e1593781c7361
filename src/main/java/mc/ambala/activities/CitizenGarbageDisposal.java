/*
 * Shows a citizen how their garbage was disposed of in a chosen month, as a two-bar chart of mixed
 * versus segregated totals and a list of records. On create it loads three spinners: the property
 * ids for the stored phone number, the months and the years, and it presets month and year to
 * today's. getResult reads the three selections and sends two requests, setGraph for the chart and
 * garbageListData for the list. It runs after each spinner load and on every press of Go. Every
 * request goes through Retrofit's enqueue, so replies come back later on callbacks, and all of
 * them share one progress view.
 */
package mc.ambala.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mc.ambala.R;
import mc.ambala.adapters.AllMonthSpinnerAdapter;
import mc.ambala.adapters.CitizenGarbageDisposalAdapter;
import mc.ambala.adapters.PropertyIdSpinnerAdapter;
import mc.ambala.adapters.YearSpinnerAdapter;
import mc.ambala.model.CitizenGarbageDisposalData;
import mc.ambala.model.GarbageDisposalGraph;
import mc.ambala.model.GetAllMonths;
import mc.ambala.model.GetAllMonthsData;
import mc.ambala.model.GetAllPropertyId;
import mc.ambala.model.GetAllPropertyIdData;
import mc.ambala.model.GetYear;
import mc.ambala.model.GetYearData;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;
import mc.ambala.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CitizenGarbageDisposal extends Activity implements View.OnClickListener {

    Button btnGarbageGo;
    private View mProgressView;
    Spinner spPropertyId;
    Spinner spMonth;
    Spinner spYear;
    HorizontalBarChart barChart;

    /**
     * Holds the chart block. setGraph shows it and hides tvNoDataAvailable on success, and swaps
     * the two when the reply is unsuccessful.
     */
    LinearLayout lnrDataAvailable;
    TextView tvNoDataAvailable;

    private RecyclerView recyclerView;
    private CitizenGarbageDisposalAdapter citizenGarbageDisposalAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * These stay null until their loads succeed, and getResult depends on that to hold off until
     * all three spinners are filled.
     */
    private PropertyIdSpinnerAdapter propertyIdSpinnerAdapter;
    private AllMonthSpinnerAdapter allMonthSpinnerAdapter;
    private YearSpinnerAdapter yearSpinnerAdapter;

    /**
     * setCurrentMonthSpinner sets month to today's month counted from 1 to 12, and
     * setCurrentYearSpinner sets year to the calendar year.
     */
    int month;
    int year;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_garbage_disposal);

        btnGarbageGo = (Button)findViewById(R.id.btn_garabage_go);
        mProgressView = findViewById(R.id.garbage_progress);
        spPropertyId = (Spinner)findViewById(R.id.sp_property_id);
        spMonth = (Spinner)findViewById(R.id.sp_month);
        spYear = (Spinner)findViewById(R.id.sp_year);
        barChart = (HorizontalBarChart)findViewById(R.id.barchart);
        lnrDataAvailable = (LinearLayout)findViewById(R.id.lnr_data);
        tvNoDataAvailable = (TextView)findViewById(R.id.tv_no_data);

        recyclerView=(RecyclerView)findViewById(R.id.rv_citizen_garbage);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // The default passed here is what gets sent when no number has been saved.
        String phoneNumber = SharedPreferenceHelper.getSharedPreferenceString(CitizenGarbageDisposal.this, "phoneNumber", "");
        // These three loads run side by side. getResult is called again when each of them
        // arrives, so the first query goes out once all three have, before the user presses Go.
        setAllPropertyId(phoneNumber);
        setAllMonths();
        setAllYear();

        // This is how the user reruns the query after changing spinners, since changing a spinner
        // on its own sends nothing.
        btnGarbageGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getResult();
            }
        });
        setTopBar();
    }

    /**
     * Selects the row whose month number equals today's month. Calendar.MONTH counts from 0, hence
     * the +1: in March it gives 2, which becomes 3 and matches an entry whose month number is "3".
     * Every month number must parse as an integer. With no match, row 0 stays selected, and with
     * several matches the last one wins.
     */
    private void setCurrentMonthSpinner(List<GetAllMonthsData> monthList) {

        Calendar cal = Calendar.getInstance();
        month = cal.get(Calendar.MONTH);
        month=month+1;
        int currentMonthSelection=0;
        for(int i=0;i<monthList.size();i++)
        {
            int currentMonth=Integer.parseInt(monthList.get(i).getMonthNumber());
            if(month==currentMonth)
            {
                currentMonthSelection=i;
            }
        }
        spMonth.setSelection(currentMonthSelection);
    }

    /**
     * Runs the same search for the year. The row whose year name parses to the current calendar
     * year is selected, and row 0 is used when none does.
     */
    private void setCurrentYearSpinner(List<GetYearData> yearList) {

        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        int currentYearSelection=0;
        for(int i=0;i<yearList.size();i++)
        {
            int currentYear=Integer.parseInt(yearList.get(i).getYearName());
            if(year==currentYear)
            {
                currentYearSelection=i;
            }
        }
        spYear.setSelection(currentYearSelection);
    }

    /**
     * Builds the query from the three spinners. While a spinner has no adapter, either its
     * position is -1 and the check skips the call, or its adapter field is still null and getItem
     * throws inside the try, where the exception is only printed. So nothing is sent until all
     * three loads have succeeded. After that, both requests go out together and can finish in
     * either order.
     */
    private void getResult() {

        int selectedMonth=spMonth.getSelectedItemPosition();
        int selectedPropertyId=spPropertyId.getSelectedItemPosition();
        int selectedYear=spYear.getSelectedItemPosition();

        if(selectedMonth!=-1&&selectedYear!=-1) {
            try {
                String strMonth = allMonthSpinnerAdapter.getItem(selectedMonth).getMonthNumber();
                String strYear = yearSpinnerAdapter.getItem(selectedYear).getYearName();
                String strProperty = propertyIdSpinnerAdapter.getItem(selectedPropertyId).getId();
                setGraph(strProperty, strMonth, strYear);
                garbageListData(strProperty, strMonth, strYear);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Draws two bars from the totals. X index 0 is mixed and index 1 is segregated, and they match
     * the labels list by position and the colour array by order. animateY takes milliseconds, so
     * the bars grow over 5 seconds.
     */
    private void setChart(Float totalPerOfMixed, Float totalPerOfSegregated) {

        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        entries.add(new BarEntry(totalPerOfMixed, 0)); // mixed
        entries.add(new BarEntry(totalPerOfSegregated, 1)); // segregated

        BarDataSet bardataset = new BarDataSet(entries,"Garbage");

        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Mixed");
        labels.add("Segregated");

        // This constructor pairs the x labels with the data set, so labels.get(i) names the entry
        // at x index i.
        BarData data = new BarData(labels, bardataset);
        barChart.setData(data);

        bardataset.setColors(new int[]{Color.rgb(248,95,24), Color.rgb(111,168,51)});

        barChart.animateY(5000);
    }

    /**
     * The buttons have their own anonymous listeners, and this body does nothing.
     */
    @Override
    public void onClick(View view) {
    }

    /**
     * Fetches the disposal records. The list, even an empty one, replaces the adapter. A failed
     * call only hides the progress view and shows no message.
     */
    private void garbageListData(String strProperty, String strMonth, String strYear) {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<mc.ambala.model.CitizenGarbageDisposal> call = apiService.getCitizentViewGarbageDisposal(strProperty, strMonth, strYear);
        call.enqueue(new Callback<mc.ambala.model.CitizenGarbageDisposal>() {
            @Override
            public void onResponse(Call<mc.ambala.model.CitizenGarbageDisposal> call, Response<mc.ambala.model.CitizenGarbageDisposal> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    List<CitizenGarbageDisposalData> list = response.body().getObject();
                    // A null list keeps the adapter from the previous query, so the old rows stay
                    // on screen.
                    if(list!=null)
                    {
                        citizenGarbageDisposalAdapter = new CitizenGarbageDisposalAdapter(CitizenGarbageDisposal.this, list);
                        recyclerView.setAdapter(citizenGarbageDisposalAdapter);
                    }
                } else {
                    // An empty body or a false success flag toasts the text that
                    // CommonUtils.errorMessage builds from the response.
                    Toast.makeText(CitizenGarbageDisposal.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<mc.ambala.model.CitizenGarbageDisposal> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Fills the property spinner with the ids linked to the given mobile number. A null or empty
     * list only toasts, so the spinner gets no adapter, and getResult sends nothing while this
     * screen stays open.
     */
    private void setAllPropertyId(String strMobile) {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<GetAllPropertyId> call = apiService.getAllPropertyId(strMobile);
        call.enqueue(new Callback<GetAllPropertyId>() {
            @Override
            public void onResponse(Call<GetAllPropertyId> call, Response<GetAllPropertyId> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    List<GetAllPropertyIdData> list = response.body().getObject();
                    if(list!=null&&list.size()>0) {
                        propertyIdSpinnerAdapter = new PropertyIdSpinnerAdapter(CitizenGarbageDisposal.this, R.layout.simple_spinner_item, response.body().getObject());
                        spPropertyId.setAdapter(propertyIdSpinnerAdapter);
                        // This is one of the three triggers set up in onCreate, and it sends only
                        // once months and years are loaded as well.
                        getResult();
                    }
                    else
                    {
                        Toast.makeText(CitizenGarbageDisposal.this, "No Property Id", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(CitizenGarbageDisposal.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetAllPropertyId> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Loads the month list into spMonth, presets it to today's month, then tries the first query.
     */
    private void setAllMonths() {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<GetAllMonths> call = apiService.getAllMonths();
        call.enqueue(new Callback<GetAllMonths>() {
            @Override
            public void onResponse(Call<GetAllMonths> call, Response<GetAllMonths> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    allMonthSpinnerAdapter=new AllMonthSpinnerAdapter(CitizenGarbageDisposal.this, R.layout.simple_spinner_item, response.body().getObject());
                    spMonth.setAdapter(allMonthSpinnerAdapter);
                    // The selection is set before getResult, so the first query uses the current
                    // month and not row 0.
                    setCurrentMonthSpinner(response.body().getObject());
                    getResult();
                } else {
                    Toast.makeText(CitizenGarbageDisposal.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetAllMonths> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Loads the year list into spYear, presets it to the current year, then tries the first query.
     */
    private void setAllYear() {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<GetYear> call = apiService.getAllYears();
        call.enqueue(new Callback<GetYear>() {
            @Override
            public void onResponse(Call<GetYear> call, Response<GetYear> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    yearSpinnerAdapter = new YearSpinnerAdapter(CitizenGarbageDisposal.this, R.layout.simple_spinner_item, response.body().getObject());
                    spYear.setAdapter(yearSpinnerAdapter);
                    // As with months, the year is selected before getResult so the first query
                    // uses it.
                    setCurrentYearSpinner(response.body().getObject());
                    getResult();
                } else {
                    Toast.makeText(CitizenGarbageDisposal.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetYear> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Fetches the two totals for the chart. On success the chart block is shown and the no-data
     * text hidden. An unsuccessful body or an error status does the reverse and toasts the
     * message. A failed call changes neither view.
     */
    private void setGraph(String propertyId, String month, String year) {
        showProgress(true);
        ApiInterface apiService =
                ApiClient.getClient().create(ApiInterface.class);
        Call<GarbageDisposalGraph> call = apiService.getGarbageDisposalGraph(propertyId,month,year);
        call.enqueue(new Callback<GarbageDisposalGraph>() {
            @Override
            public void onResponse(Call<GarbageDisposalGraph> call, Response<GarbageDisposalGraph> response) {
                showProgress(false);
                if (response.body() != null && response.body().getSuccess()) {
                    // When success is true, the object holding both totals is expected to be
                    // present, and setChart fills the chart before the block is made visible.
                    setChart(Float.valueOf(response.body().getObject().getTotalPerOfMixed()),Float.valueOf(response.body().getObject().getTotalPerOfSegregated()));
                    lnrDataAvailable.setVisibility(View.VISIBLE);
                    tvNoDataAvailable.setVisibility(View.GONE);
                } else {
                    lnrDataAvailable.setVisibility(View.GONE);
                    tvNoDataAvailable.setVisibility(View.VISIBLE);
                    Toast.makeText(CitizenGarbageDisposal.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GarbageDisposalGraph> call, Throwable t) {
                showProgress(false);
            }
        });
    }

    /**
     * Shows or hides the shared progress view. On API 13 and above it sets visibility at once,
     * then fades alpha over the platform's short animation time, and the end listener sets the
     * same visibility again after the fade. Below API 13 it only toggles visibility. No count of
     * pending calls is kept, so with several requests in flight the view follows whichever call
     * changed it last.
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
        tvTitle.setText("Garbage Disposal");

        ImageView btnBack=(ImageView)findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
