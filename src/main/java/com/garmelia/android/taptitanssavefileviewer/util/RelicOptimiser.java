/*
 * Runs a greedy search over artifact upgrades on a background thread. getBestAsync builds a
 * private optimiser. The optimiser copies the artifact levels and turns the hero levels, weapons
 * and unlocked customisations into the arrays that Calculator's game state reads. fill then raises
 * one artifact level per step. It scores each candidate by calling measure() with that artifact's
 * level raised by one and then restored. levels is the only state that changes during a run, and
 * each chosen step goes into the shared output list as soon as it is made.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Artifact;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.CalculationType;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Customisation;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.PurchaseStep;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.World;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Picks, one level at a time, the artifact upgrades that the relics at hand buy best.
 */
public class RelicOptimiser {

    /**
     * Returns at once. The output fills on a background thread and may be read while it grows;
     * done is set at the end. A caller that sets done first stops the run at its next step.
     */
    public static LiveUpdate<List<PurchaseStep>> getBestAsync(final CalculationType method, final World world,
                                                              final HashMap<Artifact, Integer> artifactLevels,
                                                              final HashMap<Hero, Integer> heroLevels,
                                                              final HashMap<Hero, Integer> heroWeapons,
                                                              final HashMap<Customisation, Boolean> customisations,
                                                              final int relicLimit, final int stepLimit, final boolean active) {
        final LiveUpdate<List<PurchaseStep>> liveUpdate = new LiveUpdate<>();
        // A CopyOnWriteArrayList lets another thread iterate the output while fill appends to it,
        // without a ConcurrentModificationException.
        liveUpdate.output = new CopyOnWriteArrayList<>();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new RelicOptimiser(method, world, artifactLevels, heroLevels, heroWeapons, customisations, active)
                            .fill(liveUpdate, relicLimit, stepLimit);
                } finally {
                    // The finally block sets done even when the calculation throws, so a caller
                    // polling done still sees the run end.
                    liveUpdate.done = true;
                }
            }
        }).start();
        return liveUpdate;
    }

    private final CalculationType method;
    private final World world;
    private final Map<Artifact, Integer> levels;
    private final boolean active;
    private final Calculator calculator = new Calculator();
    /**
     * Maps artifactId - 1 to the artifact's index in Calculator's own ordering. Both nextCost and
     * measure translate ids through it.
     */
    private final int[] orderList;
    /**
     * This array and heroLevelArray are indexed by heroId - 1. A hero missing from the input maps
     * keeps 0.
     */
    private final double[] weapons = new double[33];
    private final int[] heroLevelArray = new int[33];
    /**
     * Holds the summed values of the unlocked customisations, one slot per category index taken
     * from Calculator's cMapping.
     */
    private final double[] customisationTotals = new double[6];

    private RelicOptimiser(CalculationType method, World world, Map<Artifact, Integer> artifactLevels,
                           Map<Hero, Integer> heroLevels, Map<Hero, Integer> heroWeapons,
                           Map<Customisation, Boolean> customisations, boolean active) {
        this.method = method;
        this.world = world;
        // Working on a copy lets fill raise levels without touching the caller's map.
        this.levels = new HashMap<>(artifactLevels);
        this.active = active;
        // Calculator is started before its order list and its lookup maps are read below.
        calculator.start();
        orderList = calculator.getOrderList();
        for (Hero hero : Hero.values()) {
            heroLevelArray[hero.heroId - 1] = heroLevels.get(hero) == null ? 0 : heroLevels.get(hero);
            weapons[hero.heroId - 1] = heroWeapons.get(hero) == null ? 0 : heroWeapons.get(hero);
        }
        for (Map.Entry<Customisation, Boolean> entry : customisations.entrySet()) {
            // The Boolean is unboxed, so every value in the map must be non-null.
            if (entry.getValue()) {
                // The enum name loses its first character, and the text before the first
                // underscore picks the category. For a constant named XABC_5, the label is ABC_5,
                // the category key is ABC, and the value added is
                // customizationValues.get("ABC_5").
                String label = entry.getKey().name().substring(1);
                customisationTotals[calculator.cMapping.get(label.split("_")[0])] += calculator.customizationValues.get(label);
            }
        }
    }

    /**
     * Each step takes the artifact whose next level gives the largest relative gain of the measure
     * per relic. The run ends after stepLimit steps, when the next pick would take the relics spent
     * past relicLimit, or when no pick gains.
     */
    private void fill(LiveUpdate<List<PurchaseStep>> liveUpdate, int relicLimit, int stepLimit) {
        // The total relics of the steps taken so far, checked against relicLimit before each
        // purchase.
        double spent = 0;
        // Checking done lets a caller stop the run early; steps already added stay in the output.
        for (int step = 0; step < stepLimit && !liveUpdate.done; step++) {
            // The measure at the current levels; every candidate's gain in this step is taken
            // relative to it.
            double before = measure();
            Artifact best = null;
            double bestGain = 0;
            double bestCost = 0;
            for (Artifact artifact : Artifact.values()) {
                int level = level(artifact);
                double cost = nextCost(artifact, level);
                // Artifacts not yet owned (level 0) are never bought, and those with no next level
                // are skipped. If every artifact is skipped, best stays null and the run ends.
                if (level < 1 || cost == Double.MAX_VALUE) {
                    continue;
                }
                // Raise, measure, restore: the level must go back before the next candidate so
                // every gain is measured from the same state. For example, before = 100, raised =
                // 103 and cost = 6 give (1.03 - 1) / 6 = 0.005.
                levels.put(artifact, level + 1);
                double gain = (measure() / before - 1) / cost;
                levels.put(artifact, level);
                // The strict > keeps the first artifact in Artifact.values() order on a tie.
                // Because bestGain starts at 0, a gain of zero or less is never picked.
                if (gain > bestGain) {
                    best = artifact;
                    bestGain = gain;
                    bestCost = cost;
                }
            }
            // The run stops at the first best pick it can't afford; it does not fall back to a
            // cheaper artifact.
            if (best == null || spent + bestCost > relicLimit) {
                break;
            }
            spent += bestCost;
            // The step records the level just reached and the relics it cost.
            levels.put(best, level(best) + 1);
            liveUpdate.output.add(new PurchaseStep(best, level(best), bestCost));
        }
    }

    private int level(Artifact artifact) {
        Integer level = levels.get(artifact);
        return level == null ? 0 : level;
    }

    /**
     * Relics for the artifact's next level, or Double.MAX_VALUE where it has no next level in this
     * world. The first commit holds no figures for World 2's artifacts, so each of them takes the
     * commonest World 1 figures: the next level costs round(0.7 * (level + 1)^2), with no cap.
     */
    private double nextCost(Artifact artifact, int level) {
        if (world == World.WORLD_1) {
            // Brew of Absorption (30) has no figures in Calculator and isn't offered
            if (artifact.artifactId >= 30) {
                return Double.MAX_VALUE;
            }
            // A World 1 cost comes from Calculator's per-artifact data, found through orderList.
            return calculator.artifact_info.get(orderList[artifact.artifactId - 1]).costToLevel(level);
        }
        // Only ids above 30 are offered. Going from level 3 to 4 costs round(0.7 * 16) =
        // round(11.2) = 11. Math.round returns a long, which widens to double.
        return artifact.artifactId > 30 ? Math.round(0.7 * Math.pow(level + 1, 2)) : Double.MAX_VALUE;
    }

    /**
     * World 1: Calculator's all damage for DMG, and a GameState's gold, tap damage or damage
     * equivalent for the other methods. World 2 has no such figures: every method measures its
     * artifacts' total all damage, 30 and 15 more a level after the first, the commonest World 1
     * figures.
     */
    private double measure() {
        if (world == World.WORLD_2) {
            double total = 0;
            for (Artifact artifact : Artifact.values()) {
                int level = level(artifact);
                if (artifact.artifactId > 30 && level > 0) {
                    // An artifact above 30 at level 4 adds 30 + 15 * 3 = 75.
                    total += 30 + 15 * (level - 1);
                }
            }
            return total;
        }
        // The array is laid out in Calculator's order: slot orderList[id - 1] holds the level of
        // artifact id.
        double[] artifacts = new double[orderList.length];
        for (int id = 1; id <= orderList.length; id++) {
            artifacts[orderList[id - 1]] = level(Artifact.getFromId(id));
        }
        if (method == CalculationType.DMG) {
            return calculator.all_damage(artifacts);
        }
        // Each GameState gets its own copy of weapons, so the array built in the constructor stays
        // as it was. heroLevelArray and customisationTotals are passed without copying.
        Calculator.GameState gameState = calculator.new GameState(artifacts, weapons.clone(), heroLevelArray, customisationTotals, 0, 0);
        gameState.get_all_skills();
        if (method == CalculationType.GOLD) {
            return gameState.gold_multiplier();
        } else if (method == CalculationType.TDMG) {
            // Index 2 of tap_damage's result is read when active is set, index 1 otherwise.
            return gameState.tap_damage()[active ? 2 : 1];
        }
        // Every method other than DMG, GOLD and TDMG lands here.
        return gameState.get_dmg_equivalent(0);
    }
}
