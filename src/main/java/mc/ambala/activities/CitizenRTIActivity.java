/*
 * Shows the RTI information screen. Two text views act as buttons, and each opens a PDF document
 * by URL through an ACTION_VIEW intent, so another installed app displays it. The header's back
 * image closes the screen.
 */
package mc.ambala.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mc.ambala.R;

public class CitizenRTIActivity extends Activity {
    TextView btnAct,btnRules;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rti);
        btnAct=(TextView) findViewById(R.id.tv_info_act);
        btnRules=(TextView) findViewById(R.id.tv_info_rules);

        btnAct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.mcambala.gov.in/PDF/rti_ct_eng.pdf");
                // If no installed app can handle the URL, startActivity throws
                // ActivityNotFoundException.
                Intent webIntent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(webIntent);
                // Replaces the default transition with fade animations for the activity just
                // started.
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
        btnRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("http://www.mcambala.gov.in/PDF/RTI.pdf");
                Intent webIntent = new Intent(Intent.ACTION_VIEW,uri);
                startActivity(webIntent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        setTopBar();
    }

    /**
     * Sets the header title and makes the back image finish this activity; it relies on the layout
     * inflated in onCreate.
     */
    private void setTopBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("Citizen RTI");
        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
