/*
 * Opens only after a Player has been loaded into TTHelperApplication. Without one, it shows a
 * toast and closes at once. onCreate wires five buttons to the sequencer, contribute and style
 * screens; the visual and content styles share StyleSelectionActivity and differ only in its
 * SETTING extra. onResume reads the colour style those screens store, then paints the toolbar and
 * rebuilds the tournament card with it.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.garmelia.android.taptitanssavefileviewer.ui.TournamentInfoAdapter;
import com.garmelia.android.taptitanssavefileviewer.util.ColorUtils;
import com.garmelia.android.taptitanssavefileviewer.util.CommonUtil;
import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

import java.util.LinkedList;

/**
 * Shows the loaded player's tournament card and leads to every other screen.
 */
public class DashboardActivity extends AppCompatActivity {

    /**
     * Set only when a player is found, so it stays null when onCreate closes the screen early;
     * onResume checks for that.
     */
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        TTHelperUtil.logEvent("ScreenDashboard");

        // The player lives only in TTHelperApplication, which WelcomeActivity fills, so this
        // screen has nothing to show without it; finish plus return skips the rest of the setup.
        if (TTHelperApplication.getPlayer() == null) {
            CommonUtil.showToast(this, "Please load the save file again");
            finish();
            return;
        }
        recyclerView = findViewById(R.id.dashboard_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        findViewById(R.id.dashboard_sequencers).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.startActivity(DashboardActivity.this, SequencerActivity.class);
            }
        });
        findViewById(R.id.dashboard_contribute).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.startActivity(DashboardActivity.this, ContributeActivity.class);
            }
        });
        findViewById(R.id.dashboard_visual_style).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both pager styles use one screen; the SETTING extra picks which choices it pages
                // through and which preference it writes.
                startStyleSelection(StyleSelectionActivity.SETTING_VISUAL);
            }
        });
        findViewById(R.id.dashboard_content_style).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startStyleSelection(StyleSelectionActivity.SETTING_CONTENT);
            }
        });
        findViewById(R.id.dashboard_color_style).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.startActivity(DashboardActivity.this, StyleColorSelectionActivity.class);
            }
        });
    }

    /**
     * The card is built again on every return, so a style chosen meanwhile shows at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (recyclerView != null) {
            // color is a colour resource id, not a colour value: the stored custom id when the
            // style is Custom Color, otherwise bluebody. The toolbar needs it resolved, while the
            // adapter is handed the id.
            int color = ColorUtils.getAccentColor(this, R.color.bluebody);
            findViewById(R.id.toolbar).setBackgroundColor(ColorUtils.getResolvedColor(this, color));
            // The adapter takes a list of colour ids; only this one accent id is given here.
            LinkedList<Integer> colors = new LinkedList<>();
            colors.add(color);
            recyclerView.setAdapter(new TournamentInfoAdapter(TTHelperApplication.getPlayer(), this, colors));
        }
    }

    /**
     * Opens StyleSelectionActivity with setting, either SETTING_VISUAL or SETTING_CONTENT, under
     * its SETTING extra.
     */
    private void startStyleSelection(String setting) {
        Intent intent = new Intent(this, StyleSelectionActivity.class);
        intent.putExtra(StyleSelectionActivity.SETTING, setting);
        startActivity(intent);
    }
}
