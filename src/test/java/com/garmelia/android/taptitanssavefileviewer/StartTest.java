/*
 * Tests loading a save: the dashboard's tournament card for the sample save, the message shown
 * when the save has no tournament, the toasts when the welcome screen can't load a path, and
 * SaveFileJsonParser's reading of both worlds. collectMarked walks the view tree for TextViews
 * with a given text whose parent row has the highlight color; that is how the player's own row is
 * recognised.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.garmelia.android.taptitanssavefileviewer.bean.Player;
import com.garmelia.android.taptitanssavefileviewer.util.SaveFileJsonParser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void loadingTheSampleSaveShowsTheTournamentCard() {
        DashboardActivity dashboard = AppTestSupport.dashboard(AppTestSupport.SAMPLE_SAVE);
        List<String> texts = AppTestSupport.texts(dashboard);
        // containsAll checks only presence, not order; the whole list is printed on failure.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Tournament (Live) (14-Dec Mon)",
                "Start Time", "14-Dec 08:00:00", "End Time", "16-Dec 08:00:00", "Max Stage", "612", "Rank", "5",
                "Tournament Type", "Stage", "Tournament Points", "1450", "Top 9", "1. (US) Ragnar", "Stage: 880",
                "9. (US) Quill", "You", "4. (US) Mira", "6. Tusk")));
        // The player's row is marked in the Top 9 (rank 5) and among the rows around them.
        List<String> marked = new ArrayList<>();
        int highlight = dashboard.getResources().getColor(R.color.transparentWhite);
        // Neighbouring rows are searched too, so the result also shows that they are not
        // highlighted.
        for (String key : new String[]{"4. (US) Mira", "5. (IN) Garmelia", "6. Tusk"}) {
            collectMarked(dashboard.getWindow().getDecorView(), key, highlight, marked);
        }
        // The player appears twice, in the Top 9 and among the rows around them, and both copies
        // are highlighted.
        assertEquals(Arrays.asList("5. (IN) Garmelia", "5. (IN) Garmelia"), marked);
    }

    /**
     * Takes the TextView's direct parent as the row. A background of any other drawable type never
     * counts, and matching continues into children so every occurrence is collected.
     */
    private static void collectMarked(View view, String key, int highlight, List<String> marked) {
        if (view instanceof TextView && key.equals(String.valueOf(((TextView) view).getText()))) {
            View row = (View) view.getParent();
            if (row.getBackground() instanceof ColorDrawable && ((ColorDrawable) row.getBackground()).getColor() == highlight) {
                marked.add(key);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectMarked(((android.view.ViewGroup) view).getChildAt(i), key, highlight, marked);
            }
        }
    }

    @Test
    public void saveWithoutTournamentShowsNoTournamentInfo() throws Exception {
        JSONObject save = AppTestSupport.sampleJson();
        save.remove("tournament");
        DashboardActivity dashboard = AppTestSupport.dashboard(AppTestSupport.writeSave(save.toString()));
        assertTrue(AppTestSupport.texts(dashboard).contains("No Tournament Info"));
    }

    @Test
    public void welcomeStaysWithAToastForEmptyMissingOrNoSave() throws Exception {
        // Each case pairs a path typed into the welcome screen with the toast expected: an empty
        // path, a missing file, and JSON without the fields of a save.
        String[][] cases = {
                {"", "Please enter the save file location"},
                {new File("stubs/no_such_save.json").getAbsolutePath(), "Save file not found"},
                {AppTestSupport.writeSave("{\"playerLevel\": 3}").getAbsolutePath(), "This file is not a save file"}};
        for (String[] loadCase : cases) {
            WelcomeActivity welcome = AppTestSupport.loadSave(loadCase[0]);
            assertEquals(loadCase[1], ShadowToast.getTextOfLatestToast());
            // No activity is started, so the welcome screen stays.
            assertNull(shadowOf(welcome).getNextStartedActivity());
        }
    }

    @Test
    public void parserReadsBothWorlds() throws Exception {
        Player player = SaveFileJsonParser.parseSaveFile(AppTestSupport.SAMPLE_SAVE);
        assertEquals("1_10.2_5.4_8.6_3.12_4.17_6.18_2.22_12.25_2.26_3.29_4.31_3.38_1.46_2.49_5.55_1", player.getArtifactLevels());
        assertTrue(player.getHeroLevels().startsWith("1_1165.2_1130.3_1095."));
        assertTrue(player.getHeroLevels().endsWith(".33_45"));
        assertTrue(player.getHeroLevelsGirl().startsWith("1_770.2_740."));
        // World 2 hero levels are listed up to id 33, with zeros for levels not reached.
        assertTrue(player.getHeroLevelsGirl().endsWith(".26_20.27_0.28_0.29_0.30_0.31_0.32_0.33_0"));
        assertTrue(player.getHeroWeaponUpgrades().startsWith("1_3.2_4.3_2."));
        assertEquals("3_901.3_902.1_9.0_14.5_1.2_3.4_1", player.getCustomizationsString());
        assertEquals(350, player.getMaxStageSPM());
        assertEquals("1234567", player.getWeaponSeed());
        // Each world keeps its own artifact seed and relics.
        assertEquals("98765", player.getW1ArtifactSeed());
        assertEquals("54321", player.getW2ArtifactSeed());
        assertEquals("1500", player.getRelics());
        assertEquals("800", player.getRelicsGirl());
        assertEquals("1450", player.getTournament().getTournamentPoints());
        // The raw JSON object is kept on the player next to the parsed values.
        assertEquals(612, player.getJsonObject().getInt("playerLevel"));
    }
}
