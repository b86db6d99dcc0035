/*
 * Plain JUnit checks, without the Robolectric runner, of the save's sections and figures. Each
 * section class reads a JSON object and writes back its full key set through generateJson.
 * GenericHelpers reads and writes values without throwing. Hero's formulas are checked against
 * worked examples, and Calculator estimates relics at stage breakpoints for a parsed save. The
 * sample save from AppTestSupport is the input throughout: as JSON for the sections, and through
 * SaveFileJsonParser for the player.
 */
package com.garmelia.android.taptitanssavefileviewer;

import com.garmelia.android.taptitanssavefileviewer.bean.Player;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.AbilityCooldowns;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.AbilityLevels;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.ArtifactLevels;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.ArtifactRelics;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.GenericHelpers;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.HeroLevels;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.HeroWeapons;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.World;
import com.garmelia.android.taptitanssavefileviewer.util.Calculator;
import com.garmelia.android.taptitanssavefileviewer.util.SaveFileJsonParser;

import org.json.JSONObject;
import org.junit.Test;

import java.util.Arrays;
import java.util.Iterator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class SaveSectionsTest {

    /**
     * Each key of the section comes back with its value; every other key of the full set with 0.
     */
    private static void assertWritesBack(JSONObject section, JSONObject written, int keyCount) throws Exception {
        // The written object must hold the section's full key set, whatever the input held: 70
        // artifact keys, 33 hero keys and 253 ability keys.
        assertEquals(keyCount, written.length());
        Iterator<String> keys = written.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // Values compare as doubles with no tolerance. A key absent from the section, or any
            // key when the section is null, must be written as 0.
            assertEquals(key, section == null ? 0 : section.optDouble(key, 0), written.getDouble(key), 0);
        }
    }

    @Test
    public void sectionsWriteBackWhatTheyRead() throws Exception {
        JSONObject save = AppTestSupport.sampleJson();
        JSONObject heroSave = save.getJSONObject("heroSave");
        // Levels and relics spent share the 70-key artifact set.
        assertWritesBack(save.getJSONObject("artifactLevels"), new ArtifactLevels(save.getJSONObject("artifactLevels")).generateJson(), 70);
        assertWritesBack(save.getJSONObject("artifactRelicsSpent"), new ArtifactRelics(save.getJSONObject("artifactRelicsSpent")).generateJson(), 70);
        // Hero levels and weapon upgrades share the 33-key hero set.
        assertWritesBack(heroSave.getJSONObject("heroLevels"), new HeroLevels(heroSave.getJSONObject("heroLevels")).generateJson(), 33);
        assertWritesBack(heroSave.getJSONObject("heroWeaponUpgrades"), new HeroWeapons(heroSave.getJSONObject("heroWeaponUpgrades")).generateJson(), 33);
        // Ability levels and cooldowns share the 253-key set.
        assertWritesBack(save.getJSONObject("abilityLevels"), new AbilityLevels(save.getJSONObject("abilityLevels")).generateJson(), 253);
        assertWritesBack(save.getJSONObject("abilityCooldowns"), new AbilityCooldowns(save.getJSONObject("abilityCooldowns")).generateJson(), 253);
    }

    @Test
    public void nullSectionGivesZeros() throws Exception {
        // A null section doesn't throw; every key is written as 0.
        assertWritesBack(null, new ArtifactLevels(null).generateJson(), 70);
        assertWritesBack(null, new ArtifactRelics(null).generateJson(), 70);
        assertWritesBack(null, new HeroLevels(null).generateJson(), 33);
        assertWritesBack(null, new HeroWeapons(null).generateJson(), 33);
        assertWritesBack(null, new AbilityLevels(null).generateJson(), 253);
        assertWritesBack(null, new AbilityCooldowns(null).generateJson(), 253);
    }

    @Test
    public void absentOrNonNumberValuesReadAsZeroAndNoWriteThrows() throws Exception {
        // "12" is a numeric string and reads as 12. "many" and the absent key 4 read as 0, and 2.5
        // reads back as a double.
        JSONObject section = new JSONObject("{\"1\": \"12\", \"2\": \"many\", \"3\": 2.5}");
        assertEquals(Integer.valueOf(12), GenericHelpers.getIntSafe(section, "1"));
        assertEquals(Integer.valueOf(0), GenericHelpers.getIntSafe(section, "2"));
        assertEquals(Integer.valueOf(0), GenericHelpers.getIntSafe(section, "4"));
        assertEquals(2.5, GenericHelpers.getDoubleSafe(section, "3"), 0);
        assertEquals(0, GenericHelpers.getDoubleSafe(section, "2"), 0);
        // NaN is left out rather than written, and no exception escapes; org.json's put itself
        // rejects NaN.
        GenericHelpers.putDoubleSafe(section, "5", Double.NaN);
        assertFalse(section.has("5"));
    }

    /**
     * The worked examples in Hero's comments, for Takeda (id 1) in World 1 unless said otherwise.
     */
    @Test
    public void heroFiguresMatchTheWorkedExamples() {
        // Takeda at level 0 costs 500 in World 1; the tolerances allow for rounding in the
        // expected figures.
        assertEquals(500, Hero.Takeda.getUpgradeCost(World.WORLD_1, 0), 1e-9);
        assertEquals(1030.5, Hero.Takeda.getUpgradeCost(World.WORLD_1, 10), 0.05);
        assertEquals(577, Hero.Takeda.getBaseDPS(World.WORLD_1, 10), 0.5);
        // Going from level 1000 to 1001 raises base DPS from about 7.0e20 to about 1.5e27.
        assertEquals(7.0e20, Hero.Takeda.getBaseDPS(World.WORLD_1, 1000), 0.01e20);
        assertEquals(1.5e27, Hero.Takeda.getBaseDPS(World.WORLD_1, 1001), 0.05e27);
        assertEquals(9728, Hero.Takeda.getLevelCap(World.WORLD_1));
        // The unlocked skill count depends on world and level: 2 at World 2 level 45, 7 at World 1
        // level 1000, and 2 at World 1 level 1025.
        assertEquals(2, Hero.unlockedSkills(World.WORLD_2, 45));
        assertEquals(2, Hero.unlockedSkills(World.WORLD_1, 1025));
        assertEquals(7, Hero.unlockedSkills(World.WORLD_1, 1000));
        // The damage bonus is 1.5 at level 100 and 0 at level 1001.
        assertEquals(1.5, Hero.Takeda.getHeroDamageBonus(World.WORLD_1, 100), 1e-9);
        assertEquals(0, Hero.Takeda.getHeroDamageBonus(World.WORLD_1, 1001), 0);
    }

    /**
     * Undead Aura 12 gives 1 + 12 * 0.05 = 1.6. World 1's hero levels add up to 19965: ceil(19.965
     * * 1.6) = 32. Stage 612: ceil((40 - 5)^1.7 * 1.6) = 675, so 2 * (675 + 32) = 1414. The next
     * breakpoint, 615: ceil(36^1.7 * 1.6) = 708, so 2 * (708 + 32) = 1480.
     */
    @Test
    public void relicEstimateForTheSampleSave() throws Exception {
        Player player = SaveFileJsonParser.parseSaveFile(AppTestSupport.SAMPLE_SAVE);
        // Player level 612 with next breakpoint 615 gives the worked 1414 and 1480.
        assertEquals(Arrays.asList(1414L, 1480L), Calculator.getRelicsAtNextBreakpoint(player, 1, 612, 615));

        JSONObject save = AppTestSupport.sampleJson();
        // Removing the Artifact22 level makes the estimate null instead of a list.
        save.getJSONObject("artifactLevels").remove("Artifact22");
        player = SaveFileJsonParser.parseSaveFile(AppTestSupport.writeSave(save.toString()));
        assertNull(Calculator.getRelicsAtNextBreakpoint(player, 1, 612, 615));
    }
}
