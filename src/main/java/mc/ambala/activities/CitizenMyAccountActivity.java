/*
 * Shows a citizen's properties on a map and a bar chart of yearly garbage totals for a chosen
 * property and year. onCreate reads the stored phone number and starts three independent Retrofit
 * requests: map markers and property ids by phone number, and the list of years. The property-id
 * and year responses each fill a spinner and then call getResult. getResult only requests the
 * chart once both spinners have a selection, so the chart loads after whichever list arrives
 * second, and again on every Go press. All requests share one progress view through showProgress;
 * unsuccessful responses show a toast, while network failures only hide the progress view.
 */
package mc.ambala.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.graphics.Color;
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mc.ambala.R;
import mc.ambala.adapters.PropertyIdSpinnerAdapter;
import mc.ambala.adapters.YearSpinnerAdapter;
import mc.ambala.model.CitizenMyAccountGraph;
import mc.ambala.model.CitizenMyAccountMap;
import mc.ambala.model.CitizenMyAccountMapData;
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

public class CitizenMyAccountActivity extends AppCompatActivity implements View.OnClickListener{

    Button btnGarbageGo;
    private View mProgressView;
    Spinner spPropertyId,spYear;
    HorizontalBarChart barChart;
    SupportMapFragment  mapFragment;
    /**
     * Created only when the property list arrives; getResult reads items from it, so it stays null
     * until then.
     */
    private PropertyIdSpinnerAdapter propertyIdSpinnerAdapter;
    /**
     * Created only when the year list arrives; getResult reads the year name from it.
     */
    private YearSpinnerAdapter yearSpinnerAdapter;
    /**
     * Holds the latest map response list, or null when that response was unsuccessful; it is read
     * later inside the map-ready callback.
     */
    List<CitizenMyAccountMapData> citizenMyAccountMapDataList;
    /**
     * Set to the current calendar year in setCurrentYearSpinner once the year list has loaded.
     */
    int year;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_citizen_my_account);
        btnGarbageGo= (Button) findViewById(R.id.btn_myaccount_go);
        mProgressView = findViewById(R.id.citizen_myaccount_progress);
        spPropertyId= (Spinner) findViewById(R.id.sp_property_id);
        spYear= (Spinner) findViewById(R.id.sp_year);
        barChart = (HorizontalBarChart) findViewById(R.id.barchart);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The stored phone number is sent with both the map and the property-id requests. An empty
        // string is sent when none is stored.
        String phoneNumber = SharedPreferenceHelper.getSharedPreferenceString(this, "phoneNumber", "");

        setMap(phoneNumber);
        setAllPropertyId(phoneNumber);
        setAllYear();

        // Go requests the chart again for the current spinner selections; changing a spinner alone
        // does not reload the chart.
        btnGarbageGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getResult();
            }
        });

        setTopBar();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
    /**
     * Selects the spinner row whose year name equals the current calendar year, keeping the last
     * match. With no match, index stays 0 and the first row is selected. For example, with three
     * names of which only the second equals the current year, the loop ends with index 1. Each
     * name must parse as an int, or NumberFormatException is thrown.
     */
    private void setCurrentYearSpinner(List<GetYearData> getYear){
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        int index=0;
        for( int i=0;i<getYear.size();i++){
            int getYearInInt=Integer.parseInt(getYear.get(i).getYearName());
            if(year==getYearInInt){
                index=i;
            }
        }
        spYear.setSelection(index);
    }
    /**
     * Builds three bars in the order mixed, segregated, total. Each BarEntry's second argument is
     * the x index that pairs it with the label at the same position in labels, so both lists must
     * keep the same order and length.
     */
    private void setChart(Float mixedGarbage, Float segregatedGarbage, Float totalGarbage){
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(mixedGarbage, 0));
        entries.add(new BarEntry(segregatedGarbage, 1));
        entries.add(new BarEntry(totalGarbage, 2));
        BarDataSet bardataset = new BarDataSet(entries, "Garbage");
        ArrayList<String> labels = new ArrayList<String>();
        labels.add("Mixed");
        labels.add("Segregated");
        labels.add("Total");

        BarData data = new BarData(labels, bardataset);
        barChart.setData(data); // set the data and list of labels into chart
        // Colors are applied to the entries in order, so the first color goes to Mixed and the
        // last to Total.
        bardataset.setColors(new int[]{Color.rgb(248, 95,24),Color.rgb(111, 168,51),Color.rgb(168, 51,51)});
        // Animates the bar values in over 5000 milliseconds.
        barChart.animateY(5000);
    }
    /**
     * Fetches the properties linked to the phone number. A successful non-empty list fills the
     * property spinner and then tries to load the chart. A null or empty list shows "No Property
     * Id", and an unsuccessful response shows the server's error message.
     */
    private void setAllPropertyId(String phoneNumber){
        showProgress(true);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetAllPropertyId> getAllPropertyIdCall = apiInterface.getAllPropertyId(phoneNumber);
        getAllPropertyIdCall.enqueue(new Callback<GetAllPropertyId>() {
            @Override
            public void onResponse(Call<GetAllPropertyId> call, Response<GetAllPropertyId> response) {
                showProgress(false);
                if(response.body()!=null && response.body().getSuccess()) {
                    List<GetAllPropertyIdData> getAllPropertyIdData=response.body().getObject();
                    if(getAllPropertyIdData!=null && getAllPropertyIdData.size()>0) {
                        propertyIdSpinnerAdapter = new PropertyIdSpinnerAdapter(CitizenMyAccountActivity.this, R.layout.simple_spinner_item, response.body().getObject());
                        spPropertyId.setAdapter(propertyIdSpinnerAdapter );
                        // Does nothing yet if the year list has not arrived, because the year
                        // spinner then reports no selection.
                        getResult();
                    }else {
                        Toast.makeText(CitizenMyAccountActivity.this,"No Property Id",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(CitizenMyAccountActivity.this,CommonUtils.errorMessage(response),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<GetAllPropertyId> call, Throwable t) {
                // A network failure only hides the progress view; no message is shown.
                showProgress(false);
            }
        });

    }
    /**
     * Fetches the selectable years. On success it fills the year spinner, preselects the current
     * year and tries to load the chart; otherwise it shows the error message.
     */
    private void setAllYear(){
        showProgress(true);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<GetYear> getYearCall = apiInterface.getAllYears();
        getYearCall.enqueue(new Callback<GetYear>() {
            @Override
            public void onResponse(Call<GetYear> call, Response<GetYear> response) {
                showProgress(false);
                if(response.body()!=null && response.body().getSuccess()) {
                    yearSpinnerAdapter = new YearSpinnerAdapter(CitizenMyAccountActivity.this, R.layout.simple_spinner_item, response.body().getObject());
                    spYear.setAdapter(yearSpinnerAdapter );
                    // Runs after setAdapter so the chosen index refers to the new rows, and before
                    // getResult so the chart request uses the preselected year.
                    setCurrentYearSpinner(response.body().getObject());
                    getResult();
                }else {
                    Toast.makeText(CitizenMyAccountActivity.this,CommonUtils.errorMessage(response),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<GetYear> call, Throwable t) {
                showProgress(false);
            }
        });
    }
    /**
     * Requests the yearly totals for one property and year. The year name is parsed to an int
     * before the call is built, so a non-numeric name throws here, and getResult's try block
     * catches it. On success the three totals, converted to Float, are passed to setChart.
     */
    private void setGraph(String propertyId,String year){
        showProgress(true);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CitizenMyAccountGraph> citizenMyAccountGraphCall = apiInterface.getCitizenMyAccountGraph(propertyId,Integer.parseInt(year));
        citizenMyAccountGraphCall.enqueue(new Callback<CitizenMyAccountGraph>() {
            @Override
            public void onResponse(Call<CitizenMyAccountGraph> call, Response<CitizenMyAccountGraph> response) {
                showProgress(false);
                if(response.body()!=null && response.body().getSuccess()) {
                    setChart(Float.valueOf(response.body().getObject().
                                                    getTotalOfMixedYearwise()),
                            Float.valueOf(response.body().getObject().
                                            getTotalOfSegregatedYearwise()),
                            Float.valueOf(response.body().getObject().
                                                    getTotalOfMixedandSegregatedYearwise()));
                }else {
                    Toast.makeText(CitizenMyAccountActivity.this,CommonUtils.errorMessage(response),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<CitizenMyAccountGraph> call, Throwable t) {
                showProgress(false);
            }
        });

    }

    /**
     * Reads both spinner positions. A position of -1 (AdapterView.INVALID_POSITION) means that
     * spinner has no selection yet, usually because its list has not loaded, and the request is
     * then skipped. Any exception while reading the adapters or starting the request, such as a
     * null adapter or an unparsable year, is caught and only printed.
     */
    private void getResult(){
        int selectedPropertyId = spPropertyId.getSelectedItemPosition();
        int selectedYear = spYear.getSelectedItemPosition();
        if(selectedYear!=-1&&selectedPropertyId!=-1) {
            try {
                String year = yearSpinnerAdapter.getItem(selectedYear).getYearName();
                // The chart is asked for by the selected property's id, not the phone number.
                String propertyId=propertyIdSpinnerAdapter.getItem(selectedPropertyId).getId();
                setGraph(propertyId,year);
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }
    /**
     * Fetches the citizen's properties with coordinates by phone number. On success the list is
     * stored in citizenMyAccountMapDataList and markers are drawn once the map is ready; otherwise
     * the field is set to null and the error is shown.
     */
    private void setMap(String phoneNumber){
        showProgress(true);
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<CitizenMyAccountMap> citizenMyAccountMapCall = apiInterface.getCitizenMyAccountMap(phoneNumber);
        citizenMyAccountMapCall.enqueue(new Callback<CitizenMyAccountMap>() {
            @Override
            public void onResponse(Call<CitizenMyAccountMap> call, Response<CitizenMyAccountMap> response) {
                showProgress(false);
                boolean success = response.body()!=null && response.body().getSuccess();
                citizenMyAccountMapDataList = success ? response.body().getObject() : null;
                if(success) {
                    // getMapAsync may call back later, and the callback reads the list from the
                    // field at that time, which is why the loop re-checks it for null.
                    mapFragment.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(GoogleMap map) {
                            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            map.getUiSettings().setZoomControlsEnabled(true);
                            // Adds one green marker per property. Its snippet joins property id,
                            // ward name and zone name with commas: values a, b and c give "a,b,c".
                            for (int i=0;citizenMyAccountMapDataList!=null && i<citizenMyAccountMapDataList.size();i++) {
                                String latString=citizenMyAccountMapDataList.get(i).getLatitude();
                                String longString=citizenMyAccountMapDataList.get(i).getLongitude();
                                String snippet=citizenMyAccountMapDataList.get(i).getPropertyId()+","
                                        +citizenMyAccountMapDataList.get(i).getWardName()+","
                                        +citizenMyAccountMapDataList.get(i).getZoneName();

                                // Default position used when the property has no coordinates
                                Double lat=30.3377265, longi=76.8258289;
                                // When a latitude is present, both strings are parsed as doubles;
                                // otherwise the marker stays at the default position.
                                if(latString!=null){
                                    lat=Double.parseDouble(latString);
                                    longi=Double.parseDouble(longString);
                                }
                                map.addMarker(new MarkerOptions()
                                        .position(new LatLng(lat, longi))
                                        .title("Smart Waste Monitoring")
                                        .snippet(snippet)
                                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
                            }
                            // The camera is centred on the same default position whatever markers
                            // were added, not fitted to them.
                            Double lat=30.3377265, longi=76.8258289;
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(lat, longi));
                            CameraUpdate zoom = CameraUpdateFactory.zoomTo(10);
                            // Jumps to the centre immediately, then animates the zoom to level 10.
                            map.moveCamera(cameraUpdate);
                            map.animateCamera(zoom);
                        }});


                }else {
                    Toast.makeText(CitizenMyAccountActivity.this,CommonUtils.errorMessage(response),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<CitizenMyAccountMap> call, Throwable t) {
                showProgress(false);
            }
        });

    }
    /**
     * On API 13 and above, the view's visibility is set at once and its alpha fades to 1 or 0 over
     * the system short animation time, with visibility set again when the fade ends. Older
     * versions only toggle visibility. Each request calls this with true before enqueueing and
     * with false in both callbacks.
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
     * Sets the shared header's title and makes its back image finish this activity; it must run
     * after setContentView so findViewById finds the header views.
     */
    private void setTopBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("My Account");
        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
