/*
 * Robolectric tests that loading the sample save opens a dashboard whose tournament card changes
 * shape after a visual style and then a content style is chosen, and that a chosen colour reaches
 * the toolbars of both offline sequencer screens. The card and its first row are reached by fixed
 * child indexes, so a change to the dashboard's item order or the card layout breaks these helpers
 * first. choose() opens a style picker, jumps to its last page, taps a choice and checks the
 * picker closes. After each choice the dashboard is paused and resumed, and
 * AppTestSupport.settle() runs before the card is read again.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StyleTest {

    /**
     * The tournament card's container, below its header.
     */
    private static ViewGroup card(DashboardActivity dashboard) {
        RecyclerView recyclerView = (RecyclerView) dashboard.findViewById(R.id.dashboard_recycler);
        // Child 0 of the recycler is taken to be the tournament card, and its child 1 the
        // container under the card's header.
        return (ViewGroup) ((ViewGroup) recyclerView.getChildAt(0)).getChildAt(1);
    }

    /**
     * The first key and value row of the card's basic information.
     */
    private static LinearLayout firstRow(ViewGroup card) {
        // The default style puts the rows between two strips (3 children, content at index 1),
        // while Water leaves a single child, so index 0 is used there.
        LinearLayout content = (LinearLayout) card.getChildAt(card.getChildCount() > 1 ? 1 : 0);
        return (LinearLayout) ((LinearLayout) content.getChildAt(0)).getChildAt(0);
    }

    private static void choose(DashboardActivity dashboard, String setting, String choice) {
        StyleSelectionActivity styles = AppTestSupport.tapAndFollow(dashboard, setting, StyleSelectionActivity.class);
        ViewPager pager = (ViewPager) styles.findViewById(R.id.viewPager);
        // Jumps to the last page without animation; the choices these tests tap are looked for on
        // that page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        AppTestSupport.settle();
        AppTestSupport.tap(styles, choice);
        // Tapping a choice closes the picker, so a picker still open means the tap did not select
        // anything.
        assertTrue(styles.isFinishing());
    }

    @Test
    public void visualAndContentStylesReshapeTheTournamentCard() {
        WelcomeActivity welcome = AppTestSupport.loadSave(AppTestSupport.SAMPLE_SAVE.getAbsolutePath());
        // Starts the dashboard from the intent the welcome screen launched after loading the save,
        // keeping the controller so the test can pause and resume it later.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
        DashboardActivity dashboard = controller.get();
        // Paper Cut and Double Treat by default: the rows between two strips, each value under its key.
        assertEquals(3, card(dashboard).getChildCount());
        assertEquals(LinearLayout.VERTICAL, firstRow(card(dashboard)).getOrientation());

        choose(dashboard, "Visual Style", "Water");
        // Pausing and resuming is the step these tests rely on for the dashboard to show the
        // stored style.
        controller.pause().resume();
        AppTestSupport.settle();
        assertTrue(card(dashboard).getBackground() instanceof GradientDrawable);
        // Water drops both strips and gives the container itself a gradient background.
        assertEquals(1, card(dashboard).getChildCount());

        choose(dashboard, "Content Style", "Fifty Fifty");
        controller.pause().resume();
        AppTestSupport.settle();
        assertEquals(LinearLayout.HORIZONTAL, firstRow(card(dashboard)).getOrientation());
        // Choosing a content style keeps the visual style already chosen.
        assertTrue(card(dashboard).getBackground() instanceof GradientDrawable);
    }

    private static int toolbarColor(Activity activity) {
        return ((ColorDrawable) activity.findViewById(R.id.toolbar).getBackground()).getColor();
    }

    private static void checkSequencerToolbars(DashboardActivity dashboard, int colorResource) {
        SequencerActivity hub = AppTestSupport.tapAndFollow(dashboard, "Sequencers", SequencerActivity.class);
        // The resource is resolved to a colour value so it can be compared with the toolbar's
        // ColorDrawable colour.
        int color = dashboard.getResources().getColor(colorResource);
        assertEquals(color, toolbarColor(AppTestSupport.tapAndFollow(hub, "Artifact Sequencer (Offline)", SequencerArtifactSequencer.class)));
        assertEquals(color, toolbarColor(AppTestSupport.tapAndFollow(hub, "Relic Calculator (Offline)", SequencerArtifactCalculator.class)));
    }

    @Test
    public void customColourPaintsTheSequencerToolbars() {
        // No controller is kept, because the sequencer screens are started only after each colour
        // is chosen.
        DashboardActivity dashboard = AppTestSupport.dashboard(AppTestSupport.SAMPLE_SAVE);
        StyleColorSelectionActivity colors = AppTestSupport.tapAndFollow(dashboard, "Color Style", StyleColorSelectionActivity.class);
        AppTestSupport.tap(colors, "Red");
        assertTrue(colors.isFinishing());
        checkSequencerToolbars(dashboard, R.color.redbody);

        colors = AppTestSupport.tapAndFollow(dashboard, "Color Style", StyleColorSelectionActivity.class);
        AppTestSupport.tap(colors, "Rainbow - Default");
        // Choosing the default rainbow again gives the toolbars the brown colour.
        checkSequencerToolbars(dashboard, R.color.brown);
    }
}
