/*
 * Keeps process-wide static state: the current Player, which setPlayer stores and screens such as
 * SequencerActivity read through getPlayer, and the application instance. onCreate starts crash
 * reporting and analytics and tags the analytics session with the user id from PrefUtils.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.flurry.android.FlurryAgent;
import com.garmelia.android.taptitanssavefileviewer.bean.Player;
import com.garmelia.android.taptitanssavefileviewer.util.PrefUtils;

import io.fabric.sdk.android.Fabric;

public class TTHelperApplication extends Application {

    /**
     * This stays null until setPlayer is called and lasts only as long as the process does.
     */
    private static Player player;
    public static void setPlayer(Player p) {
        player = p;
    }
    public static Player getPlayer() {
        return player;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Crashlytics Fabric
        Fabric.with(this, new Crashlytics());
        Fabric.with(this, new Answers());

        // mInstance is assigned before the analytics builder runs because it is passed to that
        // builder as the context.
        mInstance = this;
        // Initialize Flurry
        new FlurryAgent.Builder()
            .withLogEnabled(false)
            .withContinueSessionMillis(5000L)
            .withCaptureUncaughtExceptions(true)                    // catch errors
            .build(mInstance, "YOUR_FLURRY_API_KEY");          // enable Flurry tracking
        FlurryAgent.setUserId(PrefUtils.getUserId());
    }

    private static TTHelperApplication mInstance;

    /**
     * This returns null until onCreate has run.
     */
    public static synchronized TTHelperApplication getInstance() {
        return mInstance;
    }

}
