/*
 * Unit tests of Calculator: the Hero enum's costs against the calculator's hero table, the DPS of
 * one hero, the gold multiplier, the chance of completing the weapon set, and that the
 * customisation list and a simulated run both end within their timeouts. Some tests need start()
 * first, through started(), while others use a calculator that was never started. A GameState is
 * an inner object of one Calculator, built here from arrays of 29, 33 (one per hero), 33 and 6
 * values plus two numbers.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.World;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The Calculator's rules that the relic calculator and its simulation rest on.
 */
public class CalculatorTest {

    private static Calculator started() {
        Calculator calculator = new Calculator();
        calculator.start();
        return calculator;
    }

    /**
     * World 1's base costs in Hero are those of Calculator's hero table, where level 0 costs the
     * base cost, and 10 times it in Hero.
     */
    @Test
    public void heroBaseCostsMatchTheCalculatorsTable() {
        Calculator calculator = new Calculator();
        for (Hero hero : Hero.values()) {
            // heroId counts from 1, so hero 1 is index 0 of hero_info.
            double baseCost = calculator.hero_info[hero.heroId - 1].get_upgrade_cost(0);
            // The tolerance is a billionth of the base cost, so large costs are compared relative
            // to their size.
            assertEquals(hero.name(), 10 * baseCost, hero.getUpgradeCost(World.WORLD_1, 0), baseCost * 1e-9);
        }
    }

    /**
     * Takeda alone at level 10: 0.904^9 * 0.981 * 50 * 1.075^9 * (1.075^10 - 1) / 0.75 = 53.64,
     * and his first skill adds 0.5 of it: 80.46.
     */
    @Test
    public void heroDpsOfOneHero() {
        int[] levels = new int[33];
        levels[0] = 10;
        // All arrays but the levels are zeros, so only the first hero's 10 levels add to the DPS.
        Calculator.GameState state = new Calculator().new GameState(new double[29], new double[33], levels, new double[6], 0, 0);
        assertEquals(80.46, state.get_hero_dps(), 0.01);
    }

    /**
     * The gold dropped skills of all heroes add up to 4.18, so level 0 gives ceil(5.18).
     */
    @Test
    public void goldMultiplierCountsTheHeroesGoldSkills() {
        // A delta of 0 asks for exactly 6.0.
        assertEquals(6, started().multiplier(0, 0), 0);
    }

    /**
     * 200 drops, and all 33 heroes without a weapon: the chance that each gets one is the sum over
     * i of (-1)^i C(33, i) (1 - i / 33)^200, 0.93183.
     */
    @Test
    public void setChanceCountsEveryMissingHero() {
        Calculator calculator = started();
        // updateWeaponInfo reads w_getting, so it is set first.
        calculator.w_getting = 200;
        calculator.updateWeaponInfo();
        assertEquals(33, calculator.w_tonexts, 0);
        // A delta of 0 means the computed double must equal 0.93183 exactly.
        assertEquals(0.93183, calculator.w_probset, 0);
    }

    /**
     * Only checks that the list is finished within 20 seconds.
     */
    @Test(timeout = 20000)
    public void customisationListEnds() {
        new Calculator().calculateCustomizationList();
    }

    /**
     * The run from the defaults hires and levels heroes, and ends.
     */
    @Test(timeout = 60000)
    public void simulatedRunLevelsHeroesAndEnds() {
        Calculator.GameState state = started().getGameState();
        state.calculate_rps_per_stage();
        assertTrue(state.get_hero_dps() > 0);
    }

    /**
     * Levels above 32 are levels, not hero indexes, also where the next skill is looked up. With
     * no gold nothing is bought.
     */
    @Test
    public void levelsAreNotHeroIndexes() {
        int[] levels = new int[33];
        // 1100 is far above the last hero index, 32, so a level mistaken for an index would fall
        // outside the 33 heroes.
        Arrays.fill(levels, 1100);
        Calculator.GameState state = started().new GameState(new double[29], new double[33], levels, new double[6], 0, 0);
        state.level_heroes();
        state.evolve_heroes();
        for (int i = 0; i < levels.length; i++) {
            assertEquals(1100, levels[i]);
            // Every hero at level 1100 passes the filter.
            assertTrue(state.filter(levels)[i]);
        }
    }
}
