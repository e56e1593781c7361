/*
 * Logs a user in with phone number and password, then replaces the form with a menu of buttons for
 * the user's role. onCreate wires the login button and top bar, then goes straight to the menu
 * when a non-zero user id is already kept in shared preferences. login checks both fields and
 * posts them through Retrofit. On a successful answer it keeps the user's id, phone, name, role
 * and zone under fixed keys before calling showMenu. showMenu reads the kept role back, so those
 * writes must come first, and adds one button per title, each opening the screen at the same array
 * index.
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
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import mc.ambala.R;
import mc.ambala.model.Login;
import mc.ambala.model.LoginData;
import mc.ambala.rest.ApiClient;
import mc.ambala.rest.ApiInterface;
import mc.ambala.utility.CommonUtils;
import mc.ambala.utility.SharedPreferenceHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The start: logs a user in with phone number and password, keeps who it is, then offers one
 * button per screen of the user's role. A user already kept goes straight to the buttons.
 */
public class LoginActivity extends Activity {

    /**
     * Role id that selects the collector menu. Every other value, including the default 0 when no
     * role is kept, selects the citizen menu.
     */
    private static final int ROLE_COLLECTOR = 2;

    /**
     * Parallel to CITIZEN_SCREENS: the title at index i labels the button that opens the screen at
     * index i, so "Grievances" at 1 opens CitizenGetAllComplainActivity. showMenu loops over the
     * titles' length, so the screens array must be at least as long and in the same order.
     */
    private static final String[] CITIZEN_TITLES = {"Garbage Disposal", "Grievances", "Municipal Corporation",
            "My Account", "Parks", "Sanitation", "Property Tax", "RTI", "Council Members", "Collectors of My Property"};
    private static final Class[] CITIZEN_SCREENS = {CitizenGarbageDisposal.class, CitizenGetAllComplainActivity.class,
            CitizenMunicipalCorporationActivity.class, CitizenMyAccountActivity.class, CitizenParksActivity.class,
            CitizenSanitationActivity.class, CitizenPropertyTaxActivity.class, CitizenRTIActivity.class,
            CitizenCouncilMembersActivity.class, CitizenCollectorsDetailsActivity.class};
    /**
     * Same pairing for the four collector entries: "Scan QR Code" at 2 opens
     * CollectorScanQRCodeActivity.
     */
    private static final String[] COLLECTOR_TITLES = {"Garbage Disposal", "My Account", "Scan QR Code", "Grievances"};
    private static final Class[] COLLECTOR_SCREENS = {CollectorGarbageDisposalActivity.class, CollectorMyAccountActivity.class,
            CollectorScanQRCodeActivity.class, CollectorViewGrievancesActivity.class};

    private EditText etPhone;
    private EditText etPassword;
    private Button btnLogin;
    private LinearLayout lnrLogin;
    private LinearLayout lnrMenu;
    private View mProgressView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        etPhone = (EditText) findViewById(R.id.et_phone);
        etPassword = (EditText) findViewById(R.id.et_password);
        btnLogin = (Button) findViewById(R.id.btn_login);
        lnrLogin = (LinearLayout) findViewById(R.id.lnr_login);
        lnrMenu = (LinearLayout) findViewById(R.id.lnr_menu);
        mProgressView = findViewById(R.id.login_progress);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        setTopBar();

        // A non-zero kept user id counts as logged in. The views and listeners above are set first
        // because showMenu uses lnrLogin and lnrMenu.
        if (SharedPreferenceHelper.getSharedPreferenceInt(LoginActivity.this, "userID", 0) != 0) {
            showMenu();
        }
    }

    private void login() {
        // Only the phone number is trimmed; the password is sent exactly as typed, spaces
        // included.
        String phoneNumber = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Empty input stops here with a toast, before any request is made or the progress view is
        // shown.
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(password)) {
            Toast.makeText(LoginActivity.this, "Please enter phone number and password", Toast.LENGTH_SHORT).show();
            return;
        }
        // The map keys become the field names of the login request body.
        HashMap<String, String> jsonObject = new HashMap<>();
        jsonObject.put("PhoneNumber", phoneNumber);
        jsonObject.put("Password", password);

        showProgress(true);
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        Call<Login> call = apiService.login(jsonObject);
        call.enqueue(new Callback<Login>() {
            @Override
            public void onResponse(Call<Login> call, Response<Login> response) {
                showProgress(false);
                // Needs both a body and a true Success flag. Any other answer shows a toast with
                // the text CommonUtils.errorMessage derives from the response.
                if (response.body() != null && response.body().getSuccess()) {
                    LoginData loginData = response.body().getObject();
                    // onCreate here and CollectorViewGrievancesActivity read "userID", and
                    // showMenu reads "roleID".
                    SharedPreferenceHelper.setSharedPreferenceInt(LoginActivity.this, "userID", loginData.getUserID());
                    SharedPreferenceHelper.setSharedPreferenceString(LoginActivity.this, "phoneNumber", loginData.getPhoneNumber());
                    SharedPreferenceHelper.setSharedPreferenceString(LoginActivity.this, "userName", loginData.getFullName());
                    SharedPreferenceHelper.setSharedPreferenceInt(LoginActivity.this, "roleID", loginData.getRoleID());
                    SharedPreferenceHelper.setSharedPreferenceInt(LoginActivity.this, "zoneID", loginData.getZoneID());
                    showMenu();
                } else {
                    Toast.makeText(LoginActivity.this, CommonUtils.errorMessage(response), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Login> call, Throwable t) {
                // A network failure only hides the progress view, with no message, and leaves the
                // form in place.
                showProgress(false);
            }
        });
    }

    /**
     * Replaces the login form with one button per screen of the kept user's role.
     */
    private void showMenu() {
        // A missing role id reads as 0 and so gives the citizen menu.
        boolean collector = SharedPreferenceHelper.getSharedPreferenceInt(LoginActivity.this, "roleID", 0) == ROLE_COLLECTOR;
        String[] titles = collector ? COLLECTOR_TITLES : CITIZEN_TITLES;
        Class[] screens = collector ? COLLECTOR_SCREENS : CITIZEN_SCREENS;

        lnrLogin.setVisibility(View.GONE);
        lnrMenu.setVisibility(View.VISIBLE);
        for (int i = 0; i < titles.length; i++) {
            // Copied into a final local so each anonymous listener keeps the screen of its own
            // iteration.
            final Class screen = screens[i];
            Button button = new Button(LoginActivity.this);
            button.setText(titles[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(LoginActivity.this, screen));
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
            // Buttons are appended to lnrMenu in array order, after any child the layout already
            // holds.
            lnrMenu.addView(button);
        }
    }

    /**
     * Same toggling as in CollectorViewGrievancesActivity: visibility changes at once, alpha fades
     * on API 13 and later, and visibility is set again when the fade ends.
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
     * Titles the screen "Login"; the back arrow finishes this activity.
     */
    private void setTopBar() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("Login");

        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
