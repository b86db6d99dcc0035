/*
 * Drives the ContributeActivity reached from the dashboard: its card pager, its background color,
 * the coffee purchase dialog and the intents started by the other cards. Whether a purchase counts
 * as paid is set through InAppBillingUtil.setAnswerPaidForTest. The @After method resets it to
 * unpaid so a paid answer can't carry into the next test. Purchase state is read back through
 * PrefUtils, or set directly through the default shared preferences key iapdone.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.garmelia.android.taptitanssavefileviewer.billing.InAppBillingUtil;
import com.garmelia.android.taptitanssavefileviewer.ui.CardAdapter;
import com.garmelia.android.taptitanssavefileviewer.ui.ContributeCardAdapter;
import com.garmelia.android.taptitanssavefileviewer.util.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContributeTest {

    @After
    public void answerUnpaid() {
        InAppBillingUtil.setAnswerPaidForTest(false);
    }

    private static ContributeActivity open() {
        return AppTestSupport.tapAndFollow(AppTestSupport.dashboard(AppTestSupport.SAMPLE_SAVE), "Contribute", ContributeActivity.class);
    }

    /**
     * Reads the parent layout's background color; the cast fails if the background isn't a
     * ColorDrawable.
     */
    private static int background(ContributeActivity screen) {
        return ((ColorDrawable) screen.findViewById(R.id.contribute_parent).getBackground()).getColor();
    }

    /**
     * Title of the most recently shown AppCompat AlertDialog, found through the appcompat
     * alertTitle id.
     */
    private static String alertTitle() {
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        return String.valueOf(((TextView) alert.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
    }

    @Test
    public void cardsAndBackgroundFollowPurchaseAndLaunchCount() {
        // The welcome screen counts each launch, so the count is 1 here and 2 on the second open.
        ContributeActivity screen = open();
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        // Four cards while no purchase is recorded.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(screen.getResources().getColor(R.color.contributeBgBlue), background(screen));
        // The card in front is raised to MAX_ELEVATION_FACTOR times the base and enlarged.
        CardAdapter cards = (ContributeCardAdapter) pager.getAdapter();
        // The front card's elevation is the base elevation times MAX_ELEVATION_FACTOR, and the
        // next card stays at the base; floats are compared with a small tolerance.
        assertEquals(cards.getBaseElevation() * CardAdapter.MAX_ELEVATION_FACTOR, cards.getCardViewAt(0).getCardElevation(), 0.01);
        assertEquals(cards.getBaseElevation(), cards.getCardViewAt(1).getCardElevation(), 0.01);
        // The front card is also scaled to 1.1.
        assertEquals(1.1f, cards.getCardViewAt(0).getScaleX(), 0.001);

        // Recording a purchase in preferences before reopening changes what the new screen builds:
        // one card fewer and the peach background.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("iapdone", true).apply();
        screen = open();
        assertEquals(3, ((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(screen.getResources().getColor(R.color.contributeBgPeach), background(screen));
    }

    @Test
    public void coffeeIsUnpaidThroughTheStandIn() {
        ContributeActivity screen = open();
        AppTestSupport.tap(screen, "Gift Of Coffee");
        // An unpaid answer shows the Oops dialog and records no purchase.
        assertEquals("Oops", alertTitle());
        assertFalse(PrefUtils.isPurchaseDone());
    }

    @Test
    public void coffeePaidByTheTestsOwnCall() {
        InAppBillingUtil.setAnswerPaidForTest(true);
        ContributeActivity screen = open();
        AppTestSupport.tap(screen, "Gift Of Coffee");
        // A paid answer shows Thanks! and records the purchase.
        assertEquals("Thanks!", alertTitle());
        assertTrue(PrefUtils.isPurchaseDone());
    }

    @Test
    public void otherCardsFireTheirIntents() {
        ContributeActivity screen = open();
        AppTestSupport.tap(screen, "Rate App");
        // Each tap starts one activity, and getNextStartedActivity consumes it, so the next check
        // sees the following card's intent.
        assertEquals("market://details?id=com.garmelia.android.taptitanssavefileviewer", shadowOf(screen).getNextStartedActivity().getDataString());
        AppTestSupport.tap(screen, "Share App");
        // Share wraps its ACTION_SEND intent in another intent's EXTRA_INTENT, the way a chooser
        // does.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.garmelia.android.taptitanssavefileviewer"));
        AppTestSupport.tap(screen, "Feedback");
        assertEquals("https://apptools.example/tt-helper-feedback/", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
