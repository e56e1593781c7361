/*
 * Gets a property id for garbage collection from a scanned QR code or from manual entry, and opens
 * CollectorGarbageCollectionActivity with it in the "QR" extra. The camera scanner is started in
 * onResume and stopped in onPause, and this activity registers as its result handler on every
 * resume. Camera and fine location permissions are requested together in onCreate when either one
 * is missing.
 */
package mc.ambala.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.Result;

import mc.ambala.R;
import mc.ambala.utility.CommonUtils;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

@SuppressWarnings("ALL")
public class CollectorScanQRCodeActivity extends Activity implements ZXingScannerView.ResultHandler {

    Button btnQRGo;
    private ZXingScannerView mScannerView;
    String TAG = "QRREADER";
    /**
     * Request code for the combined location and camera permission request;
     * onRequestPermissionsResult acts only on this code.
     */
    private static final int REQUEST_LOCATION = 102;
    private boolean isRequestLocationPermission = false;
    EditText et_Property_id;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_qr_code);
        btnQRGo = (Button) findViewById(R.id.btn_qr_go);
        mScannerView = (ZXingScannerView) findViewById(R.id.camera);
        et_Property_id = (EditText) findViewById(R.id.et_qr_property_id);
        int cameraPermission = ContextCompat.checkSelfPermission(CollectorScanQRCodeActivity.this, Manifest.permission.CAMERA);
        // Fine location and the camera are requested together; the location result merely sets
        // isRequestLocationPermission, and the camera starts on the resume that follows.
        int locationPermission = ContextCompat.checkSelfPermission(CollectorScanQRCodeActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (locationPermission != PackageManager.PERMISSION_GRANTED || cameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(CollectorScanQRCodeActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA}, REQUEST_LOCATION);
        }

        btnQRGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The emptiness check uses the trimmed text, so whitespace-only input is refused.
                if (TextUtils.isEmpty(et_Property_id.getText().toString().trim())) {
                    Toast.makeText(CollectorScanQRCodeActivity.this, "Please Enter Property ID ", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(CollectorScanQRCodeActivity.this, CollectorGarbageCollectionActivity.class);
                    // The manual and the scanned path both pass the id under the same "QR" key, so
                    // the collection screen cannot tell them apart.
                    intent.putExtra("QR", "" + et_Property_id.getText().toString().trim());
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
        setTopBar();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        // Beeps for each decoded code, then opens the collection screen with the code's text.
        // Coming back to this screen runs onResume, which registers the handler and starts the
        // camera again.
        CommonUtils.playBeep(CollectorScanQRCodeActivity.this);
        Intent intent = new Intent(CollectorScanQRCodeActivity.this, CollectorGarbageCollectionActivity.class);
        intent.putExtra("QR", "" + rawResult.getText());
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                // grantResults[0] is the fine location result, because location comes first in the
                // requested array. The camera result is not examined here, and an empty array, as
                // when the request is interrupted, counts as not granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isRequestLocationPermission = true;
                } else {
                    isRequestLocationPermission = false;

                }
                return;
        }
    }


    private void setTopBar() {
        TextView textView = (TextView) findViewById(R.id.tv_title);
        // Sets the shared top bar's title, and wires the back icon to close this screen.
        textView.setText("Scan QR Code");
        ImageView backButton = (ImageView) findViewById(R.id.btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
