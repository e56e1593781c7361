/*
 * Shows the sanitation screen: it inflates the layout and sets up the header, whose back image
 * finishes the activity.
 */
package mc.ambala.activities;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import mc.ambala.R;

public class CitizenSanitationActivity extends Activity{

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sanitation);
        setTopBar();
    }

    /**
     * Uses findViewById on the inflated layout, so it only works after setContentView has run in
     * onCreate.
     */
    private void setTopBar() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("Sanitation");
        ImageView btnBack = (ImageView) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
