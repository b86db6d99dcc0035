/*
 * Checks the offline artifact sequence in two ways. First, ArtifactSequencer.getSequence is called
 * directly with a fixed four-entry table, seed 7 and Amulet of the Valrunes owned. Second, the
 * SequencerArtifactSequencer screen is reached from the dashboard through the Sequencers hub. The
 * screen tests find the screen's RecyclerViews by walking the view tree, bind every adapter row by
 * hand and read its texts. Each tap or spinner change must be followed by AppTestSupport.settle
 * before the rows are bound again, because salvage marks and the world choice recompute the lists.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Artifact;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.ArtifactSequencer;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.UnityRandom;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.World;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ArtifactSequencerTest {

    /**
     * Fixed draw table for the direct tests; the expected sequences depend both on which artifacts
     * it holds and on their order.
     */
    private static final List<UnityRandom> TABLE = Arrays.asList(new UnityRandom(Artifact.KnightsShield),
            new UnityRandom(Artifact.AmuletOfTheValrunes), new UnityRandom(Artifact.DarkCloakOfLife), new UnityRandom(Artifact.DeathSeeker));

    /**
     * Runs the sequencer for World 1 with seed 7 and only Amulet of the Valrunes owned. Each
     * argument is one row's salvage flag, and the number of flags also caps how many rows come
     * back.
     */
    private static List<Artifact> sequence(Boolean... salvages) {
        Map<Artifact, Boolean> owned = new HashMap<>();
        owned.put(Artifact.AmuletOfTheValrunes, true);
        return ArtifactSequencer.getSequence(World.WORLD_1, 7, owned, Arrays.asList(salvages), TABLE);
    }

    /**
     * Seed 7: x = 7, y = 1812433253 * 7 + 1 mod 2^32 = 4097098180, z and w likewise; the first next
     * value is 1547616050, and 1547616050 % 3 = 2 picks Death Seeker among the unowned [1, 3, 4]. That
     * generator's next value, 240545680, seeds the second row: 1735833772 % 2 = 0 picks Knight's
     * Shield among [1, 3]; the third row has only Dark Cloak of Life left.
     */
    @Test
    public void sequenceForASeedAndOwnedSet() {
        // Five flags give only three rows here, because only three of the table's four artifacts
        // are unowned and no more rows than that are produced.
        assertEquals(Arrays.asList(Artifact.DeathSeeker, Artifact.KnightsShield, Artifact.DarkCloakOfLife),
                sequence(false, false, false, false, false));
        // No more rows than salvage flags.
        assertEquals(Collections.singletonList(Artifact.DeathSeeker), sequence(false));
    }

    /**
     * A salvaged first row gives Death Seeker back and draws one more value: the second row's seed
     * is 1817771249, whose first value 1306820951 % 3 = 2 picks Death Seeker again.
     */
    @Test
    public void salvageMarkGivesTheArtifactBack() {
        // The salvage puts Death Seeker back among the choices, so five flags now yield four rows
        // instead of three.
        assertEquals(Arrays.asList(Artifact.DeathSeeker, Artifact.DeathSeeker, Artifact.DarkCloakOfLife, Artifact.KnightsShield),
                sequence(true, false, false, false, false));
    }

    /**
     * Depth-first collection of every RecyclerView under view, in layout order. It doesn't descend
     * into a RecyclerView, so lists nested inside rows are not collected. That order decides which
     * index rows() treats as the owned list and which as the next list.
     */
    private static List<RecyclerView> lists(View view, List<RecyclerView> found) {
        if (view instanceof RecyclerView) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /**
     * Row views of the owned (0) or next (1) artifacts list, bound from its adapter.
     */
    @SuppressWarnings("unchecked")
    private static List<View> rows(SequencerArtifactSequencer screen, int list) {
        // Index 0 is the first RecyclerView met in the layout tree and index 1 the second, so a
        // layout change that reorders them would swap the lists.
        RecyclerView recyclerView = lists(screen.getWindow().getDecorView(), new ArrayList<RecyclerView>()).get(list);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are created and bound straight from the adapter rather than read from the
            // RecyclerView's children, so every item is seen, even ones not laid out on screen.
            // This needs the adapter to accept view type 0.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(recyclerView, 0);
            adapter.onBindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /**
     * The row must hold a TextView with this id; otherwise the cast or the getText call throws.
     */
    private static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    private static List<String> names(List<View> rows) {
        List<String> names = new ArrayList<>();
        for (View row : rows) {
            names.add(text(row, R.id.text1));
        }
        return names;
    }

    /**
     * Goes from a dashboard loaded with save through the Sequencers hub to the offline artifact
     * sequencer, following the activity started by each tap.
     */
    private static SequencerArtifactSequencer open(java.io.File save) {
        SequencerActivity hub = AppTestSupport.tapAndFollow(AppTestSupport.dashboard(save), "Sequencers", SequencerActivity.class);
        return AppTestSupport.tapAndFollow(hub, "Artifact Sequencer (Offline)", SequencerArtifactSequencer.class);
    }

    @Test
    public void screenListsAndRecomputesTheNextArtifacts() {
        SequencerArtifactSequencer screen = open(AppTestSupport.SAMPLE_SAVE);
        List<View> next = rows(screen, 1);
        // Row text is a two-digit position, a period and two spaces, then the artifact name.
        assertEquals(Arrays.asList("01.  Savior Shield", "02.  Saintly Shield", "03.  Parchment of Importance"), names(next).subList(0, 3));
        assertEquals(19, next.size());
        // text2 holds the indented tier line with the salvage hint.
        assertEquals("         Tier 4 [Salvage if not needed]", text(next.get(0), R.id.text2));

        // Marking the first row strikes it through and recomputes the rows after it.
        next.get(0).performClick();
        // Lets the recomputation finish before the rows are rebound; without it the old rows would
        // be read.
        AppTestSupport.settle();
        next = rows(screen, 1);
        // The marked row keeps its place and name, and only the rows after it change.
        assertEquals(Arrays.asList("01.  Savior Shield", "02.  Divine Chalice", "03.  Chest of Contentment"), names(next).subList(0, 3));
        assertTrue((((TextView) next.get(0).findViewById(R.id.text1)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // Owned artifacts: marking Knight's Shield for salvage brings it into the next artifacts.
        AppTestSupport.tap(screen, "Show Owned Artifacts");
        // The owned list is index 0, read after it has been shown.
        List<View> owned = rows(screen, 0);
        assertEquals("01.  Knight's Shield", text(owned.get(0), R.id.text1));
        // Before the mark, Knight's Shield counts as owned, so it is absent from the next
        // artifacts.
        assertFalse(names(rows(screen, 1)).toString().contains("Knight's Shield"));
        owned.get(0).performClick();
        AppTestSupport.settle();
        assertTrue(names(rows(screen, 1)).toString().contains("Knight's Shield"));

        ((Spinner) screen.findViewById(R.id.sequencer_world_spinner)).setSelection(1);
        // Spinner position 1 switches to the second world; after settling, the next list is
        // recomputed from that world's artifacts.
        AppTestSupport.settle();
        assertEquals(Arrays.asList("01.  Circe's Mirror", "02.  Conjuror Crystal", "03.  Mercury's Earring"), names(rows(screen, 1)).subList(0, 3));
    }

    @Test
    public void owningAllArtifactsShowsTheMessage() throws Exception {
        JSONObject save = AppTestSupport.sampleJson();
        // Sets Artifact1 to Artifact30 to level 1, which makes the screen show the
        // own_all_artifacts message in place of a sequence.
        for (int id = 1; id <= 30; id++) {
            save.getJSONObject("artifactLevels").put("Artifact" + id, 1);
        }
        SequencerArtifactSequencer screen = open(AppTestSupport.writeSave(save.toString()));
        assertTrue(AppTestSupport.texts(screen).contains(screen.getString(R.string.own_all_artifacts)));
    }

    @Test
    public void helpItemOpensTheArtifactsFaq() {
        SequencerArtifactSequencer screen = open(AppTestSupport.SAMPLE_SAVE);
        // The help menu item starts HelpActivity on the artifacts FAQ.
        shadowOf(screen).clickMenuItem(R.id.action_help);
        HelpActivity help = AppTestSupport.next(screen, HelpActivity.class);
        assertTrue(AppTestSupport.texts(help).containsAll(Arrays.asList("Artifacts FAQ", "World 2 - SpellMaster")));

        // Built with an empty Intent, HelpActivity has no key to show and finishes itself during
        // setup.
        HelpActivity noKey = Robolectric.buildActivity(HelpActivity.class, new Intent()).setup().get();
        assertTrue(noKey.isFinishing());
    }
}
