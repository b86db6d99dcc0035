/*
 * Shows one of two fixed lists of PagerObject pages in a ViewPager through HorizontalPagerAdapter,
 * chosen by the SETTING extra. isVisual and pagers are set once in onCreate and read again in
 * itemSelected. itemSelected writes the tapped page's title to the visual or content style
 * preference and closes the screen.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.garmelia.android.taptitanssavefileviewer.util.PrefUtils;
import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

/**
 * Pages through the choices of one style setting, named by the SETTING extra. A tap on a page
 * stores that choice and closes the screen.
 */
public class StyleSelectionActivity extends AppCompatActivity {
    /**
     * Extra key and its two values; DashboardActivity passes one of the values under this key.
     */
    public static final String SETTING = "setting";
    public static final String SETTING_VISUAL = "visual";
    public static final String SETTING_CONTENT = "content";

    private boolean isVisual;
    private PagerObject[] pagers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_style_selection);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TTHelperUtil.logEvent("ScreenStyleSelection");

        // Any value other than SETTING_VISUAL, including a missing extra, opens the content
        // choices.
        isVisual = SETTING_VISUAL.equals(getIntent().getStringExtra(SETTING));
        if (isVisual) {
            setTitle("Visual Style");
            pagers = new PagerObject[]{
                    new PagerObject("Cards", R.drawable.settings_card),
                    new PagerObject("Paper Cut", R.drawable.settings_papercut),
                    new PagerObject("Water", R.drawable.settings_water)};
        } else {
            setTitle("Content Style");
            pagers = new PagerObject[]{
                    new PagerObject("Double Treat", R.drawable.settings_double_treat),
                    new PagerObject("Fifty Fifty", R.drawable.settings_fifty_fifty)};
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new HorizontalPagerAdapter(this, pagers));
    }

    /**
     * position indexes pagers, so it must lie between 0 and pagers.length - 1. The title string is
     * what gets stored, so renaming a page changes the stored value.
     */
    public void itemSelected(int position) {
        if (isVisual) {
            PrefUtils.setStyleVisual(pagers[position].getTitle());
        } else {
            PrefUtils.setStyleContent(pagers[position].getTitle());
        }
        finish();
    }
}
