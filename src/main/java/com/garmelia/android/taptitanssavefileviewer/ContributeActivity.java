/*
 * Shows a support screen that pages through cards for a coffee purchase, rating, sharing and
 * feedback, and ties a billing helper to the activity lifecycle. onCreate styles the toolbar,
 * starts billing setup, picks a colour scheme from the stored launch count and fills a ViewPager
 * with cards. A purchase goes through initDonation and starts only after setup reports done. The
 * helper reports back through purchaseComplete, and onActivityResult must hand results to it
 * first. onDestroy closes the helper that onCreate started, so the field is set for the activity's
 * whole life.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.garmelia.android.taptitanssavefileviewer.billing.GoogleIAPCallbackInterface;
import com.garmelia.android.taptitanssavefileviewer.billing.InAppBillingUtil;
import com.garmelia.android.taptitanssavefileviewer.ui.ContributeCardAdapter;
import com.garmelia.android.taptitanssavefileviewer.ui.ContributeCardData;
import com.garmelia.android.taptitanssavefileviewer.util.ColorUtils;
import com.garmelia.android.taptitanssavefileviewer.util.CommonUtil;
import com.garmelia.android.taptitanssavefileviewer.util.PrefUtils;
import com.garmelia.android.taptitanssavefileviewer.util.ShadowTransformer;
import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

import java.util.ArrayList;

/**
 * Implements the billing callback interface so the helper can report purchase results back to this
 * screen.
 */
public class ContributeActivity extends AppCompatActivity implements GoogleIAPCallbackInterface {

    private InAppBillingUtil inAppBillingUtil;

    private static final String TAG = "ContributeActivity";
    private ViewPager viewPager;
    private ShadowTransformer cardShadowTransformer;
    private ContributeCardAdapter cardAdapter;
    private boolean isLoggingEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contribute);

        int primaryColor = ColorUtils.getAccentColor(this,R.color.bluebg);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(ColorUtils.getResolvedColor(this,primaryColor));
            // Window.setStatusBarColor only exists from API 21, so older devices keep the default
            // status bar colour while the toolbar is still tinted.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(ColorUtils.getResolvedColor(this,primaryColor));
            }
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        TTHelperUtil.logEvent("ScreenContribute");

        // Setup starts here, before any purchase can be requested, and initDonation checks
        // isSetupDone rather than assuming it has finished.
        inAppBillingUtil = new InAppBillingUtil(this, "");
        inAppBillingUtil.startSetup();

        viewPager = findViewById(R.id.viewPager);
        CoordinatorLayout parent = findViewById(R.id.contribute_parent);
        ImageView imageView = findViewById(R.id.contribute_icon);


        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key reads as 0, so the first run takes the even branch. Counts 0, 2 and 4 show
        // the peach heart, and counts 1 and 3 show the blue variant.
        int launchCount = pref.getInt("launchCount", 0);
        // alternate the background and icon between launches
        if(launchCount % 2 == 0) {
            parent.setBackgroundColor( ContextCompat.getColor(this, R.color.contributeBgPeach));
            imageView.setImageResource(R.drawable.dr_contribute_bg_heart);
        } else {
            parent.setBackgroundColor(ContextCompat.getColor(this, R.color.contributeBgBlue));
            imageView.setImageResource(R.drawable.dr_contribute_bg_2);
        }

        ArrayList<ContributeCardData> data = new ArrayList<>();
        // Once the stored iapdone flag is true the coffee card is left out. The pager then holds
        // three cards instead of four, and every later card moves up one index.
        boolean iapdone = pref.getBoolean("iapdone", false);
        if(!iapdone) {
            data.add(new ContributeCardData("Gift Of Coffee", "Gifting warm coffee will ensure updates and new features will reach you Lightspeed", R.drawable.dr_coffee, R.color.brown));
        }
        data.add(new ContributeCardData("Rate App", "Just 2 minutes spent in giving awesome Rating and a comment transforms to 5 minutes of dance and day long Smile :)", R.drawable.dr_star,  R.color.yellowbody));
        data.add(new ContributeCardData("Share App", "Sharing is caring. Let others know of this companion App", R.drawable.dr_share_arrow, R.color.greenbody));
        data.add(new ContributeCardData("Feedback", "Like? Hate? Love? Meh? Request Something? App giving you Trouble? Vote on upcoming Feature? Say anonymously", R.drawable.dr_feedback, R.color.redbody));
        cardAdapter = new ContributeCardAdapter(this, data);

        cardShadowTransformer = new ShadowTransformer(viewPager, cardAdapter);
        viewPager.setAdapter(cardAdapter);
        viewPager.setPageTransformer(false, cardShadowTransformer);
        // ViewPager keeps this many pages alive on each side of the current one, so with at most
        // four cards none is destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(3);
        cardShadowTransformer.enableScaling(true);

    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up closes this screen with finish before the default handling runs.
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Logs the tap every time but starts the purchase flow only once billing setup has finished.
     * Before that the user just gets a toast and nothing is bought.
     */
    public void initDonation(){
        TTHelperUtil.logIapButtonClickedEvent();
        if (inAppBillingUtil.isSetupDone())
            inAppBillingUtil.buyClick();
        else
            CommonUtil.showToast(this, "Please wait for Google Play Billing to setup");
    }

    @Override
    public void purchaseComplete(boolean isSuccess) {
        if(isSuccess) {
            TTHelperUtil.logPurchaseSuccessEvent();
            PrefUtils.registerPurchase();
            CommonUtil.showAlertOneButton(null, this, "Thanks!","I really appreciate your contribution. Thanks!");
        }
        else {
            TTHelperUtil.logPurchaseFailureEvent();
            CommonUtil.showAlertOneButton(null, this, "Oops","Oops.. That didn't go well. Please try again later");
        }
    }

    @Override
    public void isPurchaseOwned(boolean isSuccess) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with startSetup in onCreate; super runs first here.
        inAppBillingUtil.closeSetup();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Pass on the activity result to the helper for handling
        if (!inAppBillingUtil.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
