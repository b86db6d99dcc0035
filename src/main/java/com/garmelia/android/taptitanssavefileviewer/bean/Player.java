/*
 * Holds one player's parsed save data: a section-keyed properties map, raw encoded strings for
 * customizations and for artifact, hero and weapon levels, plus lookup maps and a Tournament
 * handed in by other code. The seed and relic getters read one section of propertiesMap, then one
 * label inside it, and return null when the map, the section or the label is missing. Each ...Map
 * getter re-parses the current raw string on every call into a new HashMap keyed by optimizer enum
 * constants. That map is pre-filled so every constant is present with 0 or false. The matching
 * setter must run first, or the result holds only those defaults.
 */
package com.garmelia.android.taptitanssavefileviewer.bean;

import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Customisation;
import com.garmelia.android.taptitanssavefileviewer.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONObject;

@SuppressWarnings("Duplicates")
public class Player {
    private static final String TAG = Player.class.getSimpleName();
    /**
     * Outer keys name sections ("seedsMap", "worldOneMap" and "worldTwoMap" are read here), and
     * inner maps go from a display label to its value as text. setPropertiesMap may replace it
     * with null, which the getters below treat as no data and answer with null.
     */
    private LinkedHashMap<String, HashMap<String, String>> propertiesMap = new LinkedHashMap<>();
    private JSONObject jsonObject;
    /**
     * Raw strings exactly as stored by the setters. The parsers below expect entries of the form
     * id_level joined by dots, for example "1_5.2_10". The customization string may also contain
     * slashes, which are read as dots.
     */
    private String unlockedPlayerCustomizations, artifactLevels, heroLevels, heroLevelsGirl, heroWeaponUpgrades;
    private boolean isLoggingEnabled = true;
    private HashMap<String, Artifact> artifactIdToArtifactMap;
    private HashMap<String, Hero> heroIdToHeroMap;
    private HashMap<String, Trophy> trophyIdToTrophyMap;
    private Tournament tournament;

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public LinkedHashMap<String, HashMap<String, String>> getPropertiesMap() {
        return propertiesMap;
    }

    public void setPropertiesMap(LinkedHashMap<String, HashMap<String, String>> propertiesMap) {
        this.propertiesMap = propertiesMap;
    }

    public void setArtifactsMap(HashMap<String, Artifact> artifactIdToArtifactMap) {
        this.artifactIdToArtifactMap = artifactIdToArtifactMap;
    }

    public void setHeroMap(HashMap<String, Hero> heroIdToHeroMap) {
        this.heroIdToHeroMap = heroIdToHeroMap;
    }

    public void setTrophyMap(HashMap<String, Trophy> trophyIdToTrophyMap) {
        this.trophyIdToTrophyMap = trophyIdToTrophyMap;
    }

    public void setTournament(Tournament tournament) {
        this.tournament = tournament;
    }

    public Tournament getTournament() {
        return tournament;
    }

    public void setJsonObject(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }


    /**
     * Reads the label "Hero Weapon Seed W1" from section "seedsMap" and returns it as stored text,
     * not as a number.
     */
    public String getWeaponSeed() {
        String weaponSeed = null;
        Log.d(isLoggingEnabled, TAG, " propertiesMap:" + propertiesMap);
        if (propertiesMap != null) {
            HashMap<String, String> seedsMap = propertiesMap.get("seedsMap");
            Log.d(isLoggingEnabled, TAG, " seedsMap:" + seedsMap);
            if (seedsMap != null) {
                weaponSeed = seedsMap.get("Hero Weapon Seed W1");
            }
        }
        return weaponSeed;
    }

    /**
     * Every slash becomes a dot, so "1_2/3_901" reads as "1_2.3_901" and getCustomizationsMap can
     * split the whole string on dots alone. Returns null when no string was set.
     */
    public String getCustomizationsString() {
        return unlockedPlayerCustomizations != null ? unlockedPlayerCustomizations.replaceAll("/", ".") : null;
    }

    public void setUnlockedPlayerCustomizations(String unlockedPlayerCustomizations) {
        this.unlockedPlayerCustomizations = unlockedPlayerCustomizations;
    }

    public void setArtifactLevels(String artlevels) {
        artifactLevels = artlevels;
    }

    public String getArtifactLevels() {
        return artifactLevels;
    }

    public void setHeroLevels(String heroLevels) {
        this.heroLevels = heroLevels;
    }

    public String getHeroLevels() {
        return heroLevels;
    }

    public void setHeroWeaponUpgrades(String heroWeaponUpgrades) {
        this.heroWeaponUpgrades = heroWeaponUpgrades;
    }

    public String getHeroWeaponUpgrades() {
        return heroWeaponUpgrades;
    }


    public HashMap<String, String> ArtifactLevel;
    public HashMap<String, String> ArtifactRelicsSpent;
    private int maxStageSPM;


    public int getMaxStageSPM() {
        return maxStageSPM;
    }

    public void setMaxStageSPM(int maxStageSPM) {
        this.maxStageSPM = maxStageSPM;
    }


    /**
     * Returns the "Total Relics" label of section "worldOneMap" as unparsed text. getRelicsGirl
     * below does the same for "worldTwoMap".
     */
    public String getRelics() {
        String relics = null;
        Log.d(isLoggingEnabled, TAG, " propertiesMap:" + propertiesMap);
        if (propertiesMap != null) {
            HashMap<String, String> worldOneMap = propertiesMap.get("worldOneMap");
            Log.d(isLoggingEnabled, TAG, " worldOneMap:" + worldOneMap);
            if (worldOneMap != null) {
                relics = worldOneMap.get("Total Relics");
            }
        }
        return relics;
    }

    public String getRelicsGirl() {
        String relics = null;
        Log.d(isLoggingEnabled, TAG, " propertiesMap:" + propertiesMap);
        if (propertiesMap != null) {
            HashMap<String, String> worldTwoMap = propertiesMap.get("worldTwoMap");
            Log.d(isLoggingEnabled, TAG, " worldTwoMap:" + worldTwoMap);
            if (worldTwoMap != null) {
                relics = worldTwoMap.get("Total Relics");
            }
        }
        return relics;
    }


    /**
     * The W1 and W2 artifact seeds share section "seedsMap" and differ only in the label suffix.
     */
    public String getW1ArtifactSeed() {
        String seed = null;
        if (propertiesMap != null) {
            HashMap<String, String> seedMap = propertiesMap.get("seedsMap");
            if (seedMap != null) {
                seed = seedMap.get("Next Artifact Seed W1");
                Log.d(isLoggingEnabled, TAG, "seed: " + seed);
            }
        }
        return seed;
    }

    public String getW2ArtifactSeed() {
        String seed = null;
        if (propertiesMap != null) {
            HashMap<String, String> seedMap = propertiesMap.get("seedsMap");
            if (seedMap != null) {
                seed = seedMap.get("Next Artifact Seed W2");
                Log.d(isLoggingEnabled, TAG, "seed: " + seed);
            }
        }
        return seed;
    }

    /**
     * Returns a level per artifact: every constant starts at 0 and each parsed entry overwrites
     * its artifact. For "1_5.2_10" the split gives "1_5" and "2_10", so id 1 gets 5 and id 2 gets
     * 10. A repeated id keeps the later level.
     */
    public HashMap<com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Artifact, Integer> getArtifactLevelsMap() {
        HashMap<com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Artifact, Integer> artLevels;
        artLevels = new HashMap<>();
        String artifactLevels = getArtifactLevels();

        for (com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Artifact artifact : com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Artifact.values()) {
            artLevels.put(artifact, 0);
        }
        // A string with no dot is skipped outright, so a lone entry such as "1_5" leaves every
        // level at 0.
        if (artifactLevels != null && artifactLevels.contains(".")) {
            String[] artifactToArtifactLevels = artifactLevels.split("\\.");
            for (String artifactToArtifactLevel : artifactToArtifactLevels) {
                if (artifactToArtifactLevel != null && artifactToArtifactLevel.contains("_")) {
                    String[] artifactStrings = artifactToArtifactLevel.split("_");
                    // split drops trailing empty pieces, so "7_" yields only "7" and is skipped
                    // here rather than failing on index 1.
                    if (artifactStrings.length > 1) {
                        String artifactIdString = artifactStrings[0];
                        String artifactLevelString = artifactStrings[1];
                        // A non-numeric id or level throws inside the try, which drops just that
                        // entry and keeps parsing the rest. The catch also covers any exception
                        // thrown by getFromId.
                        try {
                            int level = Integer.parseInt(artifactLevelString);
                            int artifactId = Integer.parseInt(artifactIdString);
                            artLevels.put(com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Artifact.getFromId(artifactId), level);
                        } catch (Exception e) {
                            //ignore this, not a parseable number
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return artLevels;
    }

    /**
     * Parses heroLevels in the same dot and underscore format as getArtifactLevelsMap, giving 0 to
     * heroes absent from the string.
     */
    public HashMap<com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero, Integer> getHeroLevelsMap() {
        HashMap<com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero, Integer> heroLevels;
        heroLevels = new HashMap<>();
        String heroLevelsString = getHeroLevels();

        // Pre-filling from Hero.values() lets callers read any hero without a null check. Only
        // heroes parsed from the string get a nonzero level.
        for (com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero hero : com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero.values()) {
            heroLevels.put(hero, 0);
        }
        if (heroLevelsString != null && heroLevelsString.contains(".")) {
            String[] levels = heroLevelsString.split("\\.");
            for (String heroLevel : levels) {
                if (heroLevel.contains("_")) {
                    String[] heroToHeroLevel = heroLevel.split("_");
                    // Unlike the artifact parser there is no length check here. An entry like "7_"
                    // makes index 1 throw inside the try, so it is dropped the same way as a
                    // non-numeric one.
                    String heroIdString = heroToHeroLevel[0];
                    try {
                        String heroLevelString = heroToHeroLevel[1];
                        int level = Integer.parseInt(heroLevelString);
                        int heroId = Integer.parseInt(heroIdString);
                        heroLevels.put(com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero.getHero(heroId), level);
                    } catch (Exception e) {
                        //ignore this, not a parseable number or no level
                        e.printStackTrace();
                    }
                }
            }
        }
        return heroLevels;
    }

    /**
     * Same parsing as getHeroLevelsMap, applied to heroWeaponUpgrades. Each hero maps to the
     * number after its id, or to 0 when unlisted.
     */
    public HashMap<com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero, Integer> getHeroWeaponsMap() {
        HashMap<com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero, Integer> heroWeapons;
        heroWeapons = new HashMap<>();
        String heroWeaponsString = getHeroWeaponUpgrades();

        for (com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero hero : com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero.values()) {
            heroWeapons.put(hero, 0);
        }
        if (heroWeaponsString != null && heroWeaponsString.contains(".")) {
            String[] levels = heroWeaponsString.split("\\.");
            for (String heroLevel : levels) {
                if (heroLevel.contains("_")) {
                    String[] heroToHeroLevel = heroLevel.split("_");
                    String heroIdString = heroToHeroLevel[0];
                    try {
                        String heroLevelString = heroToHeroLevel[1];
                        int level = Integer.parseInt(heroLevelString);
                        int heroId = Integer.parseInt(heroIdString);
                        heroWeapons.put(com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero.getHero(heroId), level);
                    } catch (Exception e) {
                        //ignore this, not a parseable number or no level
                        e.printStackTrace();
                    }
                }
            }
        }
        return heroWeapons;
    }

    /**
     * Marks each Customisation true if its number appears in the customization string; all others
     * stay false. Each entry selects the constant named "C" plus the entry, so "3_901" selects
     * C3_901. An entry with no matching constant is skipped.
     */
    public HashMap<Customisation, Boolean> getCustomizationsMap() {
        HashMap<Customisation, Boolean> custMap;
        custMap = new HashMap<>();
        String customizationsString = getCustomizationsString();

        for (Customisation cust : Customisation.values()) {
            custMap.put(cust, false);
        }
        // The dot test comes after slash replacement, so "1_2/3_901" counts as two entries, while
        // a single entry with neither separator is skipped and everything stays false.
        if (customizationsString != null && customizationsString.contains(".")) {
            String[] custs = customizationsString.split("\\.");
            // A duplicate entry just sets the same constant to true again.
            for (String cust : custs) {
                try {
                    Customisation customisation = Customisation.valueOf("C" + cust);
                    custMap.put(customisation, true);
                } catch (IllegalArgumentException e) {
                    //ignore this, not a known customisation
                    e.printStackTrace();
                }
            }
        }
        return custMap;
    }

    /**
     * Same parsing as getHeroLevelsMap but over heroLevelsGirl. The two hero level sets share one
     * Hero enum yet are returned as separate maps.
     */
    public HashMap<com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero, Integer> getHeroLevelsGirlMap() {
        HashMap<com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero, Integer> heroLevels;
        heroLevels = new HashMap<>();
        String heroLevelsString = getHeroLevelsGirl();

        for (com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero hero : com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero.values()) {
            heroLevels.put(hero, 0);
        }
        if (heroLevelsString != null && heroLevelsString.contains(".")) {
            String[] levels = heroLevelsString.split("\\.");
            for (String heroLevel : levels) {
                if (heroLevel.contains("_")) {
                    String[] heroToHeroLevel = heroLevel.split("_");
                    String heroIdString = heroToHeroLevel[0];
                    try {
                        String heroLevelString = heroToHeroLevel[1];
                        int level = Integer.parseInt(heroLevelString);
                        int heroId = Integer.parseInt(heroIdString);
                        heroLevels.put(com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero.getHero(heroId), level);
                    } catch (Exception e) {
                        //ignore this, not a parseable number or no level
                        e.printStackTrace();
                    }
                }
            }
        }
        return heroLevels;
    }

    public String getHeroLevelsGirl() {
        return heroLevelsGirl;
    }

    public void setHeroLevelsGirl(String heroLevelsGirl) {
        this.heroLevelsGirl = heroLevelsGirl;
    }
}
