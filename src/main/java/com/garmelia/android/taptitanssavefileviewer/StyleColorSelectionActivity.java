/*
 * Builds one coloured row per colour style at run time and stores the tapped one through
 * PrefUtils. Each row is painted with its own colour resource. Finishing returns to the dashboard,
 * whose onResume reads the stored style through ColorUtils.getAccentColor.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmelia.android.taptitanssavefileviewer.util.ColorUtils;
import com.garmelia.android.taptitanssavefileviewer.util.PrefUtils;
import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

/**
 * Lists the colour styles: Rainbow - Default and a custom colour each. A tap stores the choice
 * and closes the screen.
 */
public class StyleColorSelectionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_color_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Color Style");
        TTHelperUtil.logEvent("ScreenStyleColorSelection");

        LinearLayout container = findViewById(R.id.container);
        // The default row uses brown only as its swatch; nothing about brown is stored when it is
        // tapped.
        addChoice(container, "Rainbow - Default", R.color.brown, false);
        addChoice(container, "Red", R.color.redbody, true);
        addChoice(container, "Blue", R.color.bluebody, true);
        addChoice(container, "Green", R.color.greenbody, true);
        addChoice(container, "Yellow", R.color.yellowbody, true);
    }

    /**
     * isCustom decides what a tap writes: a custom row stores the style name and its colour
     * resource id, the default row stores the name only.
     */
    private void addChoice(LinearLayout container, String name, final int colorResource, final boolean isCustom) {
        TextView choice = TTHelperUtil.getHeaderTextView(this, name, 56, 16, 0, 16, 0);
        choice.setBackgroundColor(ColorUtils.getResolvedColor(this, colorResource));
        choice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCustom) {
                    // This string must equal the one ColorUtils.getAccentColor compares against,
                    // or the custom colour is never picked up.
                    PrefUtils.setStyleColor("Custom Color");
                    // The resource id is stored, not the resolved colour, so getAccentColor hands
                    // back an id that its callers resolve themselves.
                    PrefUtils.setStyleCustomValue(colorResource);
                } else {
                    // The earlier custom value stays stored, but getAccentColor ignores it while
                    // the style is not Custom Color.
                    PrefUtils.setStyleColor("Rainbow - Default");
                }
                finish();
            }
        });
        container.addView(choice);
    }
}
