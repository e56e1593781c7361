/*
 * Shows the property tax screen. It inflates its layout, looks up the progress view, property
 * spinner, Go button and the amount label and value views into fields, and then sets the header
 * title and back action.
 */
package mc.ambala.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import mc.ambala.R;

public class CitizenPropertyTaxActivity extends Activity {
    private Button btnGo;
    private Spinner spinnerPropertyId,spPropertyId;
    private TextView tvAmountLabel,tvAmountValue;
    private View mProgressView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_tax);
        mProgressView = findViewById(R.id.property_tax_progress);
        spinnerPropertyId   = (Spinner) findViewById(R.id.sp_property_id);
        btnGo               = (Button) findViewById(R.id.btn_property_tax_go);
        tvAmountLabel       = (TextView) findViewById(R.id.tv_amount_label);
        tvAmountValue       = (TextView) findViewById(R.id.tv_amount_value);

        setTopBar();
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout. The back
     * image finishes the activity, returning to the previous screen.
     */
    private void setTopBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("Property Tax");
        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
