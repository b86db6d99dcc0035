/*
 * Static helpers that open individual screens straight from a dashboard or welcome activity, each
 * passing its caller as the launch context; the help launcher builds its intent by hand, while the
 * others hand the target class to CommonUtil.startActivity.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import android.content.Intent;

import com.garmelia.android.taptitanssavefileviewer.DashboardActivity;
import com.garmelia.android.taptitanssavefileviewer.HelpActivity;
import com.garmelia.android.taptitanssavefileviewer.SequencerArtifactCalculator;
import com.garmelia.android.taptitanssavefileviewer.SequencerArtifactSequencer;
import com.garmelia.android.taptitanssavefileviewer.StyleColorSelectionActivity;
import com.garmelia.android.taptitanssavefileviewer.WelcomeActivity;

public class TestUtils {

    /**
     * The body is empty, so calling this has no effect.
     */
    public static void testColors() {
    }

    public static void testColorActivity(DashboardActivity dashboardActivity) {
        CommonUtil.startActivity(dashboardActivity, StyleColorSelectionActivity.class);
    }

    public static void testHelpActivity(DashboardActivity dashboardActivity) {
        // Built directly rather than through CommonUtil.startActivity so that an extra can be
        // attached before launch.
        Intent helpIntent = new Intent(dashboardActivity, HelpActivity.class);
        // Sends the text SequencerArtifactSequencer under the extra named key.
        helpIntent.putExtra("key", "SequencerArtifactSequencer");
        dashboardActivity.startActivity(helpIntent);

    }

    public static void testSequencerActivity(DashboardActivity dashboardActivity) {
        CommonUtil.startActivity(dashboardActivity, SequencerArtifactSequencer.class);
    }

    /**
     * Launches from the welcome activity rather than the dashboard, unlike the other launchers
     * here.
     */
    public static void testArtifactCalculatorActivity(WelcomeActivity welcomeActivity) {
        CommonUtil.startActivity(welcomeActivity, SequencerArtifactCalculator.class);
    }
}
