/*
 * Tests the relic optimiser directly through RelicOptimiser.getBestAsync and through the
 * SequencerArtifactCalculator screen reached from the hub. The optimiser runs asynchronously and
 * publishes a LiveUpdate; the helper polls its done flag before reading its output. The screen
 * tests likewise poll the rendered texts until a Total Relics line appears. Expected steps come
 * from hand-worked damage gain per relic, measured against a relic limit.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.widget.EditText;
import android.widget.Spinner;

import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Artifact;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.CalculationType;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Customisation;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.PurchaseStep;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.World;
import com.garmelia.android.taptitanssavefileviewer.util.LiveUpdate;
import com.garmelia.android.taptitanssavefileviewer.util.RelicOptimiser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RelicCalculatorTest {

    /**
     * Starts a damage (DMG) run with no hero levels, no weapons and no customisations. It waits up
     * to 300 × 100 ms = 30 s for done, and the assertion fails the test rather than return an
     * unfinished output.
     */
    private static List<PurchaseStep> best(World world, HashMap<Artifact, Integer> levels, int relicLimit) throws InterruptedException {
        LiveUpdate<List<PurchaseStep>> update = RelicOptimiser.getBestAsync(CalculationType.DMG, world, levels,
                new HashMap<Hero, Integer>(), new HashMap<Hero, Integer>(), new HashMap<Customisation, Boolean>(), relicLimit, 50, false);
        for (int i = 0; i < 300 && !update.done; i++) {
            Thread.sleep(100);
        }
        assertTrue(update.done);
        return update.output;
    }

    /**
     * One "artifact to level for cost; " entry per step; the cost is cast to long so it prints
     * without a fraction.
     */
    private static String describe(List<PurchaseStep> steps) {
        StringBuilder text = new StringBuilder();
        for (PurchaseStep step : steps) {
            text.append(step.artifact).append(" to ").append(step.levelTo).append(" for ").append((long) step.cost).append("; ");
        }
        return text.toString();
    }

    /**
     * World 1, all damage: Knight's Shield (60 + 30 a level) and Amulet of the Valrunes (50 + 25)
     * at level 1 give 110. Knight's Shield to 2 costs round(0.7 * 2^1.5) = 2 and gives 140:
     * (140 / 110 - 1) / 2 = 0.136; the Amulet costs round(0.7 * 2^2) = 3 for 135: 0.076.
     */
    @Test
    public void stepChoiceForAllDamage() throws InterruptedException {
        HashMap<Artifact, Integer> levels = new HashMap<>();
        levels.put(Artifact.KnightsShield, 1);
        levels.put(Artifact.AmuletOfTheValrunes, 1);
        // Brew of Absorption has no figures and is never offered.
        levels.put(Artifact.BrewOfAbsorption, 5);
        // A limit of 2 fits exactly the Knight's Shield step (cost 2), which also has the higher
        // gain per relic, so the run stops after one step.
        assertEquals("KnightsShield to 2 for 2; ", describe(best(World.WORLD_1, levels, 2)));
    }

    /**
     * World 2: Mage's Mantle at 1 (30) and Crown of Cleopatra at 3 (60). Each level adds 15, so
     * the cheaper one wins: the Mantle to 2 for round(0.7 * 2^2) = 3, to 3 for round(0.7 * 3^2) =
     * 6; the next level of either costs 11 and would spend 20 of the 9 relics.
     */
    @Test
    public void relicLimitEndsTheRun() throws InterruptedException {
        HashMap<Artifact, Integer> levels = new HashMap<>();
        levels.put(Artifact.MagesMantle, 1);
        levels.put(Artifact.CrownOfCleopatra, 3);
        // 3 + 6 = 9 spends the whole limit, so the run ends after two steps.
        assertEquals("MagesMantle to 2 for 3; MagesMantle to 3 for 6; ", describe(best(World.WORLD_2, levels, 9)));
    }

    /**
     * Polls up to 30 times, settling the UI between tries, until some text starts with total. It
     * returns all texts at that moment so callers can index into them, and throws an
     * AssertionError if none appears.
     */
    private static List<String> waitForTotal(SequencerArtifactCalculator screen, String total) {
        for (int i = 0; i < 30; i++) {
            List<String> texts = AppTestSupport.texts(screen);
            for (String text : texts) {
                if (text.startsWith(total)) {
                    return texts;
                }
            }
            AppTestSupport.settle();
        }
        throw new AssertionError("no " + total);
    }

    @Test
    public void screenListsStepsWithinTheRelics() {
        SequencerActivity hub = AppTestSupport.tapAndFollow(AppTestSupport.dashboard(AppTestSupport.SAMPLE_SAVE), "Sequencers", SequencerActivity.class);
        SequencerArtifactCalculator screen = AppTestSupport.tapAndFollow(hub, "Relic Calculator (Offline)", SequencerArtifactCalculator.class);
        EditText relics = AppTestSupport.find(screen.getWindow().getDecorView(), EditText.class, null);
        // The relic field starts at the save's World 1 relics.
        assertEquals("1500", relics.getText().toString());

        AppTestSupport.tap(screen, "Calculate Damage Equivalent");
        List<String> texts = waitForTotal(screen, "Total Relics: ");
        long stepTotal = 0;
        List<String> steps = new ArrayList<>();
        for (int i = 0; i < texts.size(); i++) {
            // Step rows read like "N. Name". The relics line sits two texts further on with a
            // "Relics: " prefix, and each step's cost is summed from there.
            if (texts.get(i).matches("\\d+\\. .*")) {
                steps.add(texts.get(i));
                stepTotal += Long.parseLong(texts.get(i + 2).substring("Relics: ".length()));
            }
        }
        assertEquals("1. Overseer's Lotion", steps.get(0));
        assertTrue(steps.size() > 10);
        // The total is the text just before the Steps heading; it must equal the summed step costs
        // and stay within 1500.
        String total = texts.get(texts.indexOf("Steps") - 1);
        assertTrue(total, stepTotal <= 1500 && total.equals("Total Relics: " + stepTotal));

        // An empty field counts as 0 and shows 0.
        relics.setText("");
        AppTestSupport.tap(screen, "Calculate All Damage");
        waitForTotal(screen, "Total Relics: 0");
        assertEquals("0", relics.getText().toString());

        // W2 lists World 2's artifacts with World 2's relics.
        AppTestSupport.find(screen.getWindow().getDecorView(), Spinner.class, null).setSelection(1);
        // Spinner position 1 is World 2. The field is looked up again after settling and then
        // holds World 2's relics.
        AppTestSupport.settle();
        relics = AppTestSupport.find(screen.getWindow().getDecorView(), EditText.class, null);
        assertEquals("800", relics.getText().toString());
        AppTestSupport.tap(screen, "Calculate All Damage");
        texts = waitForTotal(screen, "Total Relics: ");
        // The first step directly follows the Steps heading.
        assertEquals("1. Demon Horns", texts.get(texts.indexOf("Steps") + 1));
    }

    /**
     * A customisation that the table doesn't hold is passed over; the others still count.
     */
    @Test
    public void unknownCustomisationIsPassedOver() throws Exception {
        JSONObject save = AppTestSupport.sampleJson();
        // Adds an entry the table doesn't hold to the save's unlocked customisations; the first
        // step must stay the same as for the unchanged sample.
        save.getJSONArray("unlockedCustomizations").put("3_950");
        SequencerActivity hub = AppTestSupport.tapAndFollow(AppTestSupport.dashboard(AppTestSupport.writeSave(save.toString())), "Sequencers", SequencerActivity.class);
        SequencerArtifactCalculator screen = AppTestSupport.tapAndFollow(hub, "Relic Calculator (Offline)", SequencerArtifactCalculator.class);
        AppTestSupport.tap(screen, "Calculate Damage Equivalent");
        List<String> texts = waitForTotal(screen, "Total Relics: ");
        assertEquals("1. Overseer's Lotion", texts.get(texts.indexOf("Steps") + 1));
    }
}
