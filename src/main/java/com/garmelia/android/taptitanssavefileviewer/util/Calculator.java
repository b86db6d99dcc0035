/*
 * Estimates prestige relics from a save's JSON, and models upgrade costs, damage, gold and a
 * simulated run from built-in tables of artifacts, heroes and customization items. The static
 * getRelicsAtNextBreakpoint reads hero levels and one artifact level straight from the Player's
 * JSON, while everything else works on instance state. start() fills the pipe-separated state
 * string, the per-index artifact, hero and customization lists and the factorial table, and the
 * other methods read them. getGameState copies those lists into flat arrays for a GameState, whose
 * methods derive multipliers from them, and updateWeaponInfo needs the factorials through choose.
 * Instance fields are initialized top to bottom, so each lookup table and constant that the hero
 * and customization constructors read is declared above the table that calls them.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import com.garmelia.android.taptitanssavefileviewer.bean.Player;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the static save-file helpers and, per instance, the tables and mutable fields the inner
 * classes read; the inner classes are non-static, so each one reaches this instance's fields and
 * constants directly.
 */
public class Calculator {
    private static final String TAG = "Calculator";
    /**
     * Passed as the first argument of each Log.d call in getRelicsAtNextBreakpoint.
     */
    private static boolean isLoggingEnabled = false;

    /**
     * Returns two values: the relic reward at currentStage, then the reward at the next multiple
     * of 15 above it, for world 1 or 2. Any exception, such as a missing JSON key, a non-string
     * hero level or a world outside 1..2 indexing the two-slot arrays, is printed and the result
     * becomes null, so callers must check for null. Example for world 1, level 10 from getUDlevel,
     * hero levels totaling 5000, stage 200: multiplier 1.5, hero part ceil(7.5) = 8, stage part
     * ceil(8^1.7 * 1.5) = 52, reward 120; stage 210 then gives 63 and 142.
     */
    public static ArrayList<Long> getRelicsAtNextBreakpoint(Player player, int world, int currentStage, int nextRelicStage) {
        Log.d(isLoggingEnabled, TAG, "getRelicsAtNextBreakpoint() called with: world = [" + world + "], currentStage = [" + currentStage + "], nextRelicStage = [" + nextRelicStage + "]");

        ArrayList<Long> ret = new ArrayList<>();
        try {
            // Index 0 serves world 1 and index 1 world 2; world 2 always reads 0 here, so its
            // multiplier below is exactly 1 whatever uaPercent is.
            double[] r_undead = new double[]{getUDlevel(1, player), 0};
            // Both slots hold the same stage, so the world only changes which hero map and which
            // multiplier are used.
            double[] r_cstage = new double[]{currentStage, currentStage};

            double uaPercent = world == 1 ? 0.05 : 0.02;
            Log.d(isLoggingEnabled, TAG, " uaPercent:" + uaPercent);

            double uaMultiplier = (1 + r_undead[world - 1] * uaPercent);
            Log.d(isLoggingEnabled, TAG, " uaMultiplier:" + uaMultiplier);
            Log.d(isLoggingEnabled, TAG, " getTotalHeroLevels:" + getTotalHeroLevels(player, world));
            // Hero levels give one unit per thousand in double division; the ceiling comes only
            // after the multiplier, so 4100 levels at multiplier 1.5 give ceil(6.15) = 7.
            double heroRelics = getTotalHeroLevels(player, world) / 1000;
            Log.d(isLoggingEnabled, TAG, " heroRelics:" + heroRelics);
            heroRelics = Math.ceil(heroRelics * uaMultiplier);
            Log.d(isLoggingEnabled, TAG, " heroRelics:" + heroRelics);
            // floor(stage / 15) - 5 is negative below stage 75, and pow of a negative base to 1.7
            // is NaN; stages 75 to 89 give 0^1.7 = 0.
            double stageRelics = Math.pow((Math.floor(r_cstage[world - 1] / 15) - 5), 1.7);
            Log.d(isLoggingEnabled, TAG, " stageRelics:" + stageRelics);
            stageRelics = Math.ceil(stageRelics * uaMultiplier);

            // ceil keeps NaN, so it is replaced here; otherwise the NaN would spread into the sum
            // and Math.round(NaN) returns 0, dropping the hero part as well.
            if (Double.isNaN(stageRelics))
                stageRelics = 0.0;
            Log.d(isLoggingEnabled, TAG, " stageRelics:" + stageRelics);

            // Next multiple of 15 strictly above the current stage: 200 gives 210, and 195,
            // already a multiple, also gives 210.
            double r_nextbp = (Math.floor(r_cstage[world - 1] / 15.0) + 1.0) * 15.0;

            long r_reward = Math.round(2.0 * (stageRelics + heroRelics));
            Log.d(isLoggingEnabled, TAG, " r_reward2:" + r_reward);
            ret.add(r_reward);
            // Same stage formula at the breakpoint; heroRelics is reused unchanged, so hero levels
            // are taken as they are now.
            stageRelics = Math.ceil(Math.pow((Math.floor(r_nextbp / 15.0) - 5.0), 1.7) * uaMultiplier);
            // A breakpoint under 75, such as 60, still yields NaN, which becomes 0 as above.
            if (Double.isNaN(stageRelics))
                stageRelics = 0.0;
            Log.d(isLoggingEnabled, TAG, " stageRelics:" + stageRelics);
            long r_atnext = Math.round(2.0 * (stageRelics + heroRelics));
            Log.d(isLoggingEnabled, TAG, " r_atnext2:" + r_atnext);
            ret.add(r_atnext);
        } catch (Exception e) {
            e.printStackTrace();
            ret = null;
        }
        return ret;
    }


    /**
     * Reads playerLevel from the save JSON; getInt throws JSONException when the key is missing or
     * not numeric.
     */
    private static double getCurrentStage(Player player) throws JSONException {
        return player.getJsonObject().getInt("playerLevel");
    }


    /**
     * Reads the artifactLevels entry Artifact22 from the save JSON as an int;
     * getRelicsAtNextBreakpoint uses it to scale relics in world 1.
     */
    private static int getUDlevel(int world, Player player) throws JSONException {
        return player.getJsonObject().getJSONObject("artifactLevels").getInt("Artifact22");
    }

    /**
     * Sums every level in heroSave's heroLevels map for world 1, or heroLevelsGirl for any other
     * world. Each value must be a JSON string holding a whole number: a numeric value fails the
     * String cast with ClassCastException, and a decimal fails Long.parseLong. An empty map
     * returns 0.0. The sum is a double, so it stays exact only up to 2^53.
     */
    private static double getTotalHeroLevels(Player player, int world) throws JSONException {
        double totalLevels = 0.0;
        String mapKey;

        if (world == 1)
            mapKey = "heroLevels";
        else
            mapKey = "heroLevelsGirl";

        JSONObject heroObj = player.getJsonObject().getJSONObject("heroSave");
        JSONObject heroLevels = heroObj.getJSONObject(mapKey);

        Iterator<String> keys = heroLevels.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = (String) heroLevels.get(key);
            totalLevels += Long.parseLong(value);
        }
        return totalLevels;
    }

    /**
     * Same walk as getTotalHeroLevels, but each string is parsed into a BigDecimal, so decimal
     * strings are accepted and the addition is exact; values must still be strings for the cast.
     */
    private static BigDecimal getTotalHeroLevelsBD(Player player, int world) throws JSONException {
        BigDecimal totalLevels = new BigDecimal(0);
        String mapKey;

        if (world == 1)
            mapKey = "heroLevels";
        else
            mapKey = "heroLevelsGirl";

        JSONObject heroObj = player.getJsonObject().getJSONObject("heroSave");
        JSONObject heroLevels = heroObj.getJSONObject(mapKey);

        Iterator<String> keys = heroLevels.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = (String) heroLevels.get(key);
            BigDecimal levelInt = new BigDecimal(value);
            totalLevels = totalLevels.add(levelInt);
        }
        return totalLevels;
    }

    /**
     * One customization total: index is its slot in the array built by transformScopeArray, value
     * the current amount, and step and max the increment and upper bound given at creation; only
     * max is final.
     */
    class CustomizationIndex{
        public String name;
        public int index;
        public double value, step;
        public final double max;

        CustomizationIndex(String name, int index, double value, double step, double max) {
            this.name = name;
            this.index = index;
            this.value = value;
            this.step = step;
            this.max = max;
        }
    }

    /**
     * Six entries created by setDefaultsCalculateController with indexes 0 to 5, in the order
     * GameState reads them: all damage, critical damage, gold dropped, chest gold, critical hit,
     * tap damage.
     */
    private CustomizationIndex[] customizations;

    /**
     * Filled by setDefaultsCalculateController with one ArtifactIndex per artifact_info entry,
     * index i matching artifact_info position i, each at value 0.
     */
    ArrayList<ArtifactIndex> artifacts;
    /**
     * Current level of one artifact; index selects its slot in the array getGameState passes to
     * GameState, which reads fixed slots such as 25 for Undead Aura.
     */
    class ArtifactIndex{
        public String name;
        public int index;
        public double value;

        ArtifactIndex(String name, int index, double value) {
            this.name = name;
            this.index = index;
            this.value = value;
        }
    }
    /**
     * Scratch fields, all starting at 0. updateRelicInfo reads r_undead, r_levels and r_cstage and
     * writes the other r_ fields; updateWeaponInfo reads w_getting and writes w_totalwp, w_tonexts
     * and w_probset; critss and zerker go to GameState as cs and br.
     */
    double critss = 0.0, zerker = 0.0, w_chiprob = 0.0, w_totalwp = 0, w_tonexts = 0, w_getting = 0, w_probset = 0.0,
            r_cstage = 0.0, r_undead = 0.0, r_levels = 0.0, r_hbonus = 0.0, r_sbonus = 0.0, r_reward = 0.0, r_nextbp = 0.0, r_atnext = 0.0, all_damage = 0.0, dps_damage = 0.0, tap_damage = 0.0, twc_damage = 0.0;
    private double twa_damage;
    private String stepmessage;
    private Integer[] artifact_caps;

/**
 * One HeroIndex per hero_info entry after setDefaultsCalculateController and null before it, so
 * getWeapons and getLevels need that call first.
 */
private ArrayList<HeroIndex> heroes;
    /**
     * Weapon count and level for one hero; index is the hero's position in hero_info and in the
     * arrays that getWeapons and getLevels build.
     */
    class HeroIndex{
        public String name;
        public int index;
        private int weapons;
        public double level;

        HeroIndex(String name, int index, int weapons, double level) {
            this.name = name;
            this.index = index;
            this.weapons = weapons;
            this.level = level;
        }
    }


    /**
     * Scatters each entry's value into the slot named by its index, so the array follows index
     * order, not list order. Indexes must be a permutation of 0..length-1: a repeated index
     * overwrites and leaves another slot at 0, and one out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    private double[] transformScopeArray(CustomizationIndex[] customizations) {
        double[] newArray = new double[customizations.length];
        for (CustomizationIndex hero : customizations) {
            newArray[hero.index] = hero.value;
        }
        return newArray;
    }

    /**
     * Same scatter for the artifact list; with the defaults it yields 29 levels, one per
     * artifact_info entry, which GameState's fixed reads up to slot 28 require.
     */
    private double[] transformScopeArray(ArrayList<ArtifactIndex> artifacts) {
        double[] newArray = new double[artifacts.size()];
        for (ArtifactIndex hero : artifacts) {
            newArray[hero.index] = hero.value;
        }
        return newArray;
    }

    /**
     * Builds a fresh array of weapon counts by hero index, widened to double; because it is new on
     * each call, sorting it later leaves the HeroIndex list untouched.
     */
    public double[] getWeapons(){
        double[] newArray = new double[heroes.size()];
        for (HeroIndex hero : heroes) {
            newArray[hero.index] = hero.weapons;
        }
        return newArray;
    }
    /**
     * Same scatter for levels; the cast truncates, so a level of 12.9 becomes 12.
     */
    public int[] getLevels(){
        int[] newArray = new int[heroes.size()];
        for (HeroIndex hero : heroes) {
            newArray[hero.index] = (int) hero.level;
        }
        return newArray;
    }

    /**
     * Instance-field counterpart of getRelicsAtNextBreakpoint, with 0.05 per r_undead level and
     * the scaled hero part rounded instead of ceiled. With r_undead 10, r_levels 4100 and r_cstage
     * 200: multiplier 1.5, hero part round(6.15) = 6, stage part 52, so r_reward is 116, r_nextbp
     * 210 and r_atnext round(2 * (63 + 6)) = 138.
     */
    public void updateRelicInfo() {
        double uaMultiplier = 1 + 0.05 * r_undead;
        double heroRelics = r_levels / 1000.0;
        // Negative below stage 75, which gives NaN; the check after the ceiling replaces it with 0
        // so r_reward and r_sbonus stay numeric.
        double stageRelics = Math.pow(Math.floor(r_cstage / 15.0) - 5.0, 1.7);
        heroRelics = Math.round(heroRelics * uaMultiplier);
        stageRelics = Math.ceil(stageRelics * uaMultiplier);
        if (Double.isNaN(stageRelics))
            stageRelics = 0.0;
        // r_hbonus and r_sbonus keep the two scaled parts for the current stage before stageRelics
        // is overwritten with the breakpoint value.
        r_hbonus = heroRelics;
        r_sbonus = stageRelics;
        r_nextbp = (Math.floor(r_cstage / 15.0) + 1.0) * 15.0;
        r_reward = Math.round(2.0 * (stageRelics + heroRelics));
        stageRelics = Math.ceil(Math.pow(Math.floor(r_nextbp / 15.0) - 5.0, 1.7) * uaMultiplier);
        if (Double.isNaN(stageRelics))
            stageRelics = 0.0;
        r_atnext = Math.round(2.0 * (stageRelics + heroRelics));
    }

    /**
     * Totals all weapons, finds how many heroes share the lowest weapon count, and stores the
     * chance, rounded to five decimals, that w_getting more drops reach each of those heroes at
     * least once. Needs heroes from setDefaultsCalculateController for getWeapons, and the
     * factorial table from the same call for choose.
     */
    public void updateWeaponInfo() {
        double[] weapons = getWeapons();
        w_totalwp = reduce(weapons);
        // Starts from hero 0, so an empty hero list would throw; one pass then keeps the minimum
        // and how many entries equal it. For counts {2, 1, 1, 3} the minimum is 1 and toNextSet is
        // 2.
        double min = weapons[0];
        int toNextSet = 1;
        for (int i = 1; i < weapons.length; i++) {
            if (weapons[i] == min) {
                toNextSet++;
            } else if (weapons[i] < min) {
                toNextSet = 1;
                min = weapons[i];
            }
        }
        w_tonexts = toNextSet;
        double getting = w_getting;
        // Fewer drops than heroes still short cannot reach them all, so the chance is exactly 0
        // without running the sum.
        if (getting < toNextSet) {
            w_probset = 0.0;
        } else {
            // inclusion-exclusion over the heroes still missing a weapon
            double summation = 0.0;
            // One term for each number, 0 to toNextSet, of the missing heroes that no drop reaches.
            // 33 is the hero count.
            for (int i = 0; i <= toNextSet; i++) {
                summation += Math.pow(-1, i) * choose(toNextSet, i) * Math.pow(33 - i, getting);
            }
            // Divides by the number of equally likely drop sequences. For toNextSet 1 and getting
            // 1 the sum is 33 - 32 = 1, so p = 1/33 and w_probset = 0.0303.
            double p = summation / Math.pow(33, getting);
            w_probset = Math.round(100000.0 * p) / 100000.0;
        }
    }

    /**
     * Builds a GameState from the current artifact, weapon, level and customization lists plus
     * critss and zerker; the lists come from setDefaultsCalculateController, so that must run
     * first. The arrays are fresh copies, so later edits to the lists do not reach an existing
     * GameState.
     */
    public GameState getGameState() {
        return new GameState(transformScopeArray(artifacts), getWeapons(), getLevels(),
                transformScopeArray(customizations), critss, zerker);
    }

    /**
     * Six lists, one per category index from cMapping, rebuilt by initCalculateCustomizationList
     * on each calculateCustomizationList call.
     */
    private ArrayList<ArrayList<Customization>> allCustomizations;
    /**
     * Six MethodIndex entries set by setDefaultsCalculateController.
     */
    private MethodIndex[] methods;

    public Calculator() {
    }

    /**
     * Rebuilds the item lists, gathers the not-owned diamond items (CTYPE_D) by category with
     * their total cost, sums owned values by category, sorts each category by value per cost, and
     * then drafts a purchase order of costs into shopping.
     */
    public void calculateCustomizationList(){
        // Must come first: it replaces allCustomizations and sets every item's coste, owned and
        // myclass before they are read.
        initCalculateCustomizationList();


        long diamonds = 0;

        ArrayList<Number> shopping = new ArrayList<>();
        // Indexed by Customization.type, 0 to 5, the values cMapping produces.
        long[] shopping_totals = new long[6];
        // Six lists so that tempC.get(i) lines up with allCustomizations.get(i), which holds while
        // no category has been removed.
        ArrayList<ArrayList<Customization>> tempC = new ArrayList<>();
        tempC.add(new ArrayList<Customization>());
        tempC.add(new ArrayList<Customization>());
        tempC.add(new ArrayList<Customization>());
        tempC.add(new ArrayList<Customization>());
        tempC.add(new ArrayList<Customization>());
        tempC.add(new ArrayList<Customization>());

        for (int i = 0; i < allCustomizations.size(); i++) {
            ArrayList<Customization> type = allCustomizations.get(i);

            for (Customization c : type) {
                // Only items not owned that cost diamonds go into the draft, and their costs add
                // up to diamonds.
                if (!c.owned && c.ctype == CTYPE_D) {
                    tempC.get(i).add(c);
                    diamonds += c.cost;
                }

                if (c.owned) {
                    int typeIndex = c.type;
                    shopping_totals[typeIndex] += c.value;
                }
            }
        }

        // remove empty elements
        for (Iterator<ArrayList<Customization>> iterator = allCustomizations.iterator(); iterator.hasNext();) {
            ArrayList<Customization> next = iterator.next();
            if (next.size() == 0) {
                iterator.remove();
            }
        }


        // Orders each remaining category by ascending value per cost.
        for (int i = 0; i < allCustomizations.size(); i++) {
            ArrayList<Customization> type = allCustomizations.get(i);
            Collections.sort(type, new Comparator<Customization>() {
                @Override
                public int compare(Customization c1, Customization c2) {
                    return c1.coste - c2.coste > 0 ? 1 : -1;
                }
            });
        }


        // Takes, one at a time, the item with the best value per cost among the categories' first
        // items, and drops each category once it is empty, until one category is left.
        while (tempC.size() > 1) {
            // Starts from the first list; an empty best is replaced by the next list in order, so
            // a list with items wins over an empty one met earlier.
            ArrayList<Customization> best = tempC.get(0);
            for (ArrayList<Customization> category : tempC) {
                if (best.isEmpty() || !category.isEmpty() && category.get(0).coste > best.get(0).coste) {
                    best = category;
                }
            }
            if (!best.isEmpty()) {
                // Only the cost is recorded, in the order items are taken.
                shopping.add(best.remove(0).cost);
            }
            // ArrayList.remove(Object) matches by equals and all empty lists are equal, so this
            // drops the first empty list; each pass removes an item or a list, which keeps the
            // loop finite.
            if (best.isEmpty()) {
                tempC.remove(best);
            }
        }

    }

    public void getArtifacts() {
    }

    /**
     * Builds a fresh copy of the item table, sets coste (value per cost), owned = false and
     * myclass on each item, and sorts them into six lists by type. Each call creates new
     * Customization objects, so owned flags from earlier calls are not carried over.
     */
    private void initCalculateCustomizationList() {
        // Indexed by ctype, 0 to 4; a ctype outside that range would throw when myclass is set.
        String[] customizationClass = {"skill-td", "skill-dps", "skill-gd", "skill-ad", "skill-cc"};
        Customization[] customization_info = new Customization[]{
                new Customization("Hero Sword", 0, 0, CTYPE_N, "3_0"),
                new Customization("Knight Sword", 2, 1, CTYPE_P, "3_901"),
                new Customization("Charlemagne", 2, 3, CTYPE_P, "3_902"),
                new Customization("Ice Sword", 3, 7, CTYPE_P, "3_903"),
                new Customization("Fire Sword", 3, 15, CTYPE_P, "3_904"),
                new Customization("Mad Max", 4, 25, CTYPE_P, "3_905"),
                new Customization("Purple Dragon", 4, 30, CTYPE_P, "3_906"),
                new Customization("Warrior Blade", 5, 40, CTYPE_P, "3_907"),
                new Customization("Skull Blade", 5, 50, CTYPE_P, "3_19"),
                new Customization("Goofy Hammer", 6, 70, CTYPE_P, "3_3"),
                new Customization("Carrot", 6, 100, CTYPE_P, "3_4"),
                new Customization("Kunai", 7, 200, CTYPE_P, "3_29"),
                new Customization("Colossus", 7, 300, CTYPE_P, "3_909"),
                new Customization("Balloon", 7, 400, CTYPE_P, "3_22"),
                new Customization("Spiky Sword", 7, 500, CTYPE_P, "3_12"),
                new Customization("Laser Dagger", 6, 620, CTYPE_D, "3_30"),
                new Customization("Broom", 3, 270, CTYPE_D, "3_26"),
                new Customization("Curved Blade", 1, 110, CTYPE_D, "3_1"),
                new Customization("Umbrella", 9, 880, CTYPE_D, "3_13"),
                new Customization("Fencing Sword", 5, 500, CTYPE_D, "3_5"),
                new Customization("Meat Hook", 1, 80, CTYPE_D, "3_15"),
                new Customization("Popsicle", 2, 100, CTYPE_D, "3_10"),
                new Customization("Golf Stick", 2, 150, CTYPE_D, "3_25"),
                new Customization("Sai", 2, 200, CTYPE_D, "3_20"),
                new Customization("Guitar", 3, 350, CTYPE_D, "3_21"),
                new Customization("Wooden Sword", 5, 500, CTYPE_D, "3_14"),
                new Customization("Scythe", 6, 666, CTYPE_D, "3_11"),
                new Customization("Hola Sword", 8, 860, CTYPE_D, "3_7"),
                new Customization("Poop", 9, 1000, CTYPE_D, "3_18"),
                new Customization("Wisdom Sword", 12, 1500, CTYPE_D, "3_17"),
                new Customization("Pixel Sword", 12, 1500, CTYPE_D, "3_28"),

                new Customization("Red", 0, 0, CTYPE_N, "1_0"),
                new Customization("Shimmering", 3, 2, CTYPE_P, "1_9"),
                new Customization("Blue", 5, 5, CTYPE_P, "1_1"),
                new Customization("Blue Wrap", 7, 10, CTYPE_P, "1_3"),
                new Customization("Green", 10, 20, CTYPE_P, "1_2"),
                new Customization("Metallic", 10, 50, CTYPE_P, "1_11"),
                new Customization("Red Wrap", 1, 30, CTYPE_D, "1_8"),
                new Customization("Green Wrap", 4, 85, CTYPE_D, "1_4"),
                new Customization("Yellow", 4, 75, CTYPE_D, "1_5"),
                new Customization("Yellow Wrap", 19, 380, CTYPE_D, "1_6"),
                new Customization("Purple", 22, 435, CTYPE_D, "1_7"),
                new Customization("Brown", 6, 110, CTYPE_D, "1_10"),

                new Customization("None", 0, 0, CTYPE_N, "0_0"),
                new Customization("Top Hat", 5, 50, CTYPE_S, "0_14"),
                new Customization("Blue Knight", 5, 300, CTYPE_S, "0_2"),
                new Customization("Cat Hood", 5, 400, CTYPE_S, "0_3"),
                new Customization("Ninja Mask", 5, 700, CTYPE_S, "0_6"),
                new Customization("Astronaut Helmet", 5, 1000, CTYPE_S, "0_1"),
                new Customization("Cowboy Hat", 5, 1500, CTYPE_S, "0_4"),
                new Customization("Ice Cream Cone", 5, 1600, CTYPE_S, "0_5"),
                new Customization("Witch Hat", 10, 500, CTYPE_D, "0_8"),
                new Customization("Pixel Helmet", 10, 550, CTYPE_D, "0_7"),
                new Customization("Robot Helmet", 13, 650, CTYPE_D, "0_9"),
                new Customization("Snowman Head", 6, 310, CTYPE_D, "0_10"),
                new Customization("Water Melon", 7, 770, CTYPE_D, "0_13"),
                new Customization("Bat", 5, 250, CTYPE_D, "0_11"),

                new Customization("None", 0, 0, CTYPE_N, "5_0"),
                new Customization("Stars", 5, 100, CTYPE_S, "5_1"),
                new Customization("Thunderbolt", 7, 200, CTYPE_S, "5_2"),
                new Customization("Electric", 10, 500, CTYPE_S, "5_3"),
                new Customization("Eminence Light", 10, 600, CTYPE_S, "5_5"),
                new Customization("Flame", 10, 1300, CTYPE_S, "5_4"),
                new Customization("Spiky", 10, 2000, CTYPE_S, "5_8"),
                new Customization("Leaf Shield", 50, 990, CTYPE_D, "5_6"),
                new Customization("Resurrection Light", 15, 340, CTYPE_D, "5_7"),
                new Customization("Skulls", 40, 620, CTYPE_D, "5_9"),
                new Customization("Bubbles", 20, 380, CTYPE_D, "5_10"),

                new Customization("Hero Suit", 0, 0, CTYPE_N, "2_0"),
                new Customization("Casual", 0.5, 10, CTYPE_T, "2_3"),
                new Customization("Astronaut", 0.5, 150, CTYPE_T, "2_1"),
                new Customization("Blue Knight", 0.5, 200, CTYPE_T, "2_2"),
                new Customization("Cat Suit", 0.5, 500, CTYPE_T, "2_4"),
                new Customization("Ninja", 0.5, 700, CTYPE_T, "2_6"),
                new Customization("Purple Wizard", 0.5, 1000, CTYPE_T, "2_14"),
                new Customization("Saiyan", 0.5, 1300, CTYPE_T, "2_10"),
                new Customization("Pyjamas", 1, 400, CTYPE_D, "2_13"),
                new Customization("Renaissance", 0.5, 50, CTYPE_D, "2_8"),
                new Customization("Robot", 1, 450, CTYPE_D, "2_9"),
                new Customization("Snowman", 3, 1000, CTYPE_D, "2_11"),
                new Customization("Storm Armor", 0.5, 250, CTYPE_D, "2_12"),
                new Customization("Green Knight", 1, 430, CTYPE_D, "2_17"),
                new Customization("White and Gold", 1, 310, CTYPE_D, "2_16"),
                new Customization("Grey Knight", 2, 800, CTYPE_D, "2_5"),
                new Customization("Casual2", 1, 350, CTYPE_D, "2_15"),

                new Customization("White", 0, 0, CTYPE_N, "4_0"),
                new Customization("Cool Blue", 4, 50, CTYPE_T, "4_1"),
                new Customization("Rainbow", 4, 100, CTYPE_T, "4_2"),
                new Customization("Dirt", 4, 300, CTYPE_T, "4_3"),
                new Customization("Flame", 4, 400, CTYPE_T, "4_4"),
                new Customization("Ice", 4, 410, CTYPE_D, "4_5"),
                new Customization("Lightning Blue", 6, 700, CTYPE_D, "4_6"),
                new Customization("Fiery Red", 2, 140, CTYPE_D, "4_7"),
                new Customization("Passion", 8, 620, CTYPE_D, "4_8"),
                new Customization("Shadow", 2, 290, CTYPE_D, "4_9"),
                new Customization("Water", 6, 490, CTYPE_D, "4_10")
        };
        allCustomizations = new ArrayList<>();
        allCustomizations.add(new ArrayList<Customization>());
        allCustomizations.add(new ArrayList<Customization>());
        allCustomizations.add(new ArrayList<Customization>());
        allCustomizations.add(new ArrayList<Customization>());
        allCustomizations.add(new ArrayList<Customization>());
        allCustomizations.add(new ArrayList<Customization>());
        for (Customization c : customization_info) {
            double ce = 0.0;
            try {
                // Double division does not throw: Knight Sword gives 2 / 1 = 2.0, Wisdom Sword 12
                // / 1500 = 0.008, and a zero value over a zero cost gives NaN.
                ce = c.value / c.cost;
            } catch (Exception e) {
            }
            // free items divide 0 by 0
            if (Double.isNaN(ce))
                ce = 0.0;
            c.coste = ce;
            c.owned = false;
            c.myclass = customizationClass[c.ctype];
            // type comes from the label prefix through cMapping, so an item labeled "3_..." lands
            // in list 0.
            allCustomizations.get(c.type).add(c);
        }
    }

    /**
     * Item kinds 0 to 4, which double as indexes into customizationClass; declared above the
     * customization_info field, which reads them while the instance is initialized.
     */
    int CTYPE_D = 0, CTYPE_P = 1, CTYPE_T = 2, CTYPE_S = 3, CTYPE_N = 4;

    /**
     * One shop item with value and cost as given in the tables, a kind ctype and a category type 0
     * to 5; coste, owned and myclass are filled later by initCalculateCustomizationList.
     */
    class Customization{
        private String name;
        private String label;
        private double value;
        private double cost;
        private int type;
        private int ctype;
        double coste;
        public boolean owned;
        public String myclass;

        Customization(String name, double value, double cost, int ctype, String label) {
            this.name = name;
            this.label = label;
            this.value = value;
            this.cost = cost;
            this.ctype = ctype;
            // Splits the label at "_" and maps the first part through cMapping; a prefix missing
            // from cMapping yields null, and unboxing it throws NullPointerException. cMapping
            // must already be filled, which field order ensures for the customization_info field.
            this.type = cMapping.get(label.split("_")[0]);
        }
    }

    /**
     * Label prefix to category index; the instance initializer below fills it before the
     * customization_info field further down is built, which the Customization constructor needs.
     */
    HashMap<String, Integer> cMapping = new HashMap<>();
    {
        cMapping.put("0", 2);
        cMapping.put("1", 1);
        cMapping.put("2", 4);
        cMapping.put("3", 0);
        cMapping.put("4", 5);
        cMapping.put("5", 3);
    }

    /**
     * Table data for one artifact plus its formulas: level cost x * level^y, a damage value ad0 +
     * adpl * (level - 1), and an effect per level; a levelcap of 0 means uncapped.
     */
    class Artifact{
        private String name;
        private double ad0;
        private double adpl;
        private double effect;
        private String description;
        private double levelcap;
        private double x;
        private double y;
        private double level;

        Artifact(String name, double ad0, double adpl, double levelcap, double x, double y, double effect, String desc) {
            this.name = name;
            this.ad0 = ad0;
            this.adpl = adpl;
            this.levelcap = levelcap;
            // A cap of 0 becomes Double.MAX_VALUE, so costToLevel treats such artifacts as having
            // no cap.
            if (levelcap == 0)
                this.levelcap = Double.MAX_VALUE;
            this.x = x;
            this.y = y;
            this.effect = effect;
            this.description = desc;
        }

        public double cost(double level) {
            return x * Math.pow(level, y);
        }

        /**
         * Amulet of the Valrunes at level 3 gives 50 + 25 * 2 = 100; level 0 gives 0 rather than
         * ad0 - adpl.
         */
        public double getAD(double level) {
            if(level != 0)
                return ad0 + adpl * (level - 1);
            else
                return 0;
        }

        /**
         * Price of the step from level to level + 1, rounded to a whole number; level 0 and any
         * level at or past the cap return Double.MAX_VALUE, so a budget comparison rejects the
         * step. Amulet at level 1: 0.7 * 2^2 = 2.8, rounded to 3.
         */
        public double costToLevel(double level) {
            if (level == 0 || level >= levelcap) {
                return Double.MAX_VALUE;
            } else {
                return  Math.round(cost(1 + level));
            }
        }

        /**
         * Sums costToLevel for levels 1 to level - 1, the total from level 1 up to level; the loop
         * compares with !=, so level must be a whole number of at least 1. Amulet to level 3: 3 +
         * 6 = 9.
         */
        public double costToLevelTo(double level) {
            double c = 0;
            for (double l = 1; l != level; l++) c += costToLevel(l);
            return c;
        }

        /**
         * Clamps the level into 0..levelcap and multiplies by the effect per level; Amulet at
         * level 3 gives "30.0%gold from monsters", since String.valueOf prints the double with a
         * decimal part and no space is added.
         */
        public String getDescription(double level) {
            level = Math.max(0, Math.min(level, levelcap));
            return String.valueOf(effect * level) + "%" + description;
        }
    }

    /**
     * Twenty-nine artifacts whose list position is the index used by ArtifactIndex, artifact_caps,
     * getOrderList and GameState's fixed slots, so entries must not be reordered. Arguments are
     * name, ad0, adpl, levelcap (0 for none), x, y, effect and description.
     */
    ArrayList<Artifact> artifact_info = new ArrayList<>(Arrays.asList(new Artifact[]{
            new Artifact("Amulet of the Valrunes", 50, 25, 0, 0.7, 2, 10, "gold from monsters"),
            new Artifact("Axe of Resolution", 70, 35, 0, 0.5, 1.7, 10, "Berserker Rage duration"),
            new Artifact("Barbarian's Mettle", 70, 35, 10, 0.4, 1.5, -5, "Berserker Rage cooldown"),
            new Artifact("Chest of Contentment", 40, 20, 0, 1, 1.5, 20, "Chesterson gold"),
            new Artifact("Crafter's Elixir", 40, 20, 0, 0.5, 1.8, 15, "gold from all sources"),
            new Artifact("Crown Egg", 40, 20, 0, 1, 1.5, 20, "base Chesterson chance"),
            new Artifact("Dark Cloak of Life", 30, 15, 25, 0.5, 2, -2, "boss health"),
            new Artifact("Death Seeker", 30, 15, 25, 0.8, 2.5, 10, "base crit chance"),
            new Artifact("Divine Chalice", 30, 15, 0, 0.7, 1.7, 0.5, "chance for 10x gold"),
            new Artifact("Drunken Hammer", 60, 30, 0, 0.6, 1.7, 2, "tap damage"),
            new Artifact("Future's Fortune", 30, 15, 0, 0.7, 2, 5, "gold from all sources"),
            new Artifact("Hero's Thrust", 30, 15, 0, 0.7, 1.7, 20, "crit damage"),
            new Artifact("Hunter's Ointment", 120, 60, 10, 0.4, 1.5, -5, "War Cry cooldown"),
            new Artifact("Knight's Shield", 60, 30, 0, 0.7, 1.5, 100, "gold from bosses"),
            new Artifact("Laborer's Pendant", 70, 35, 10, 0.7, 1.5, -5, "Hand of Midas cooldown"),
            new Artifact("Ogre's Gauntlet", 70, 35, 0, 0.5, 1.7, 10, "Shadow Clone duration"),
            new Artifact("Otherworldly Armor", 70, 35, 10, 1, 2.2, -5, "hero death chance"),
            new Artifact("Overseer's Lotion", 70, 35, 10, 0.4, 1.5, -5, "Shadow Clonse cooldown"),
            new Artifact("Parchment of Importance", 70, 35, 0, 0.5, 1.7, 10, "Critical Strike duration"),
            new Artifact("Ring of Opulence", 70, 35, 0, 0.7, 1.7, 10, "Hand of Midas duration"),
            new Artifact("Ring of Wondrous Charm", 30, 15, 25, 0.5, 1.7, -2, "hero upgrade cost"),
            new Artifact("Sacred Scroll", 70, 35, 10, 0.4, 1.5, -5, "Critical Strike cooldown"),
            new Artifact("Saintly Shield", 70, 35, 10, 0.3, 1.5, -5, "Heavenly Strike cooldown"),
            new Artifact("Savior Shield", 30, 15, 25, 0.5, 1.7, 10, "boss time"),
            new Artifact("Tincture of the Maker", 10, 5, 0, 0.6, 2.5, 5, "overall all damage"),
            new Artifact("Undead Aura", 30, 15, 0, 0.7, 2, 5, "relics from prestige"),
            new Artifact("Universal Fissure", 120, 60, 0, 0.5, 1.7, 10, "War Cry duration"),
            new Artifact("Warrior's Revival", 70, 35, 10, 1, 2.2, -5, "hero revive time"),
            new Artifact("Worldly Illuminator", 300, 150, 5, 0.6, 3, -100, "monsters per stage")
    }));

    /**
     * Size of each skill_bonuses array; the STYPE_ values below are its indexes 0 to 8 and must
     * stay below it.
     */
    int numSkillTypes = 9;
    int STYPE_HERO_DPS = 0;
    int STYPE_ALL_DAMAGE = 1;
    int STYPE_CRIT_DAMAGE = 2;
    int STYPE_TAP_DAMAGE = 3;
    int STYPE_PERCENT_DPS = 4;
    int STYPE_CHEST_GOLD = 5;
    int STYPE_GOLD_DROPPED = 6;
    int STYPE_BOSS_DAMAGE = 7;
    int STYPE_CRIT_CHANCE = 8;

    /**
     * Ascending thresholds used by get_cost_to_next_skill; 1800 is the highest, so
     * cost_to_next_skill covers levels 0 to 1799. Declared above hero_info because the Hero
     * constructor reads it during field initialization.
     */
    int[] SKILL_LEVELS = new int[]{10, 25, 50, 100, 200, 400, 800 ,1010, 1025, 1050, 1100, 1200, 1400, 1800};
    /**
     * Number of upgrade costs cached per hero; higher levels are computed on demand. Also read by
     * the Hero constructor, hence declared above hero_info.
     */
    int precompute_upgrade_cost = 6000;

    /**
     * One hero's base cost, skill table and cached costs. Each skills row is {amount, STYPE
     * index}, and rows are counted from the front as the hero passes thresholds.
     */
    class Hero{
        private String name;
        private int id;
        private double base_cost, base_cost10, evolve_cost;
        private ArrayList<Double> upgrade_costs;
        private double[][] skills;
        ArrayList<Double> cost_to_next_skill = new ArrayList<>();

        /**
         * Caches 6000 upgrade costs, base times 1.075^i with a tenfold base from level 1000, the
         * evolve cost, and the cost from each level below 1800 to the next SKILL_LEVELS threshold.
         * For Takeda, base 50, level 1 costs 53.75.
         */
        public Hero(String name, int id, double baseCost, double[][] skills) {
            this.name = name;
            this.id = id;
            this.base_cost = baseCost;
            this.base_cost10 = 10.0 * baseCost;
            this.skills = skills;

            upgrade_costs = new ArrayList<>(Arrays.asList(new Double[]{baseCost}));
            for(int i = 1; i < precompute_upgrade_cost; i++){
                upgrade_costs.add((i < 1000 ? baseCost : base_cost10)  * Math.pow(1.075, i));
            }
            // Based on the cost of level 999, the last one at the lower base.
            this.evolve_cost = 10.75 * upgrade_costs.get(999);

            // The inner loop stops at the first threshold above i and adds one entry per level;
            // levels from 1800 add none, so entry i is the cost for level i.
            for(int i = 0; i < 2000; i++){
                for (int idx = 0; idx < SKILL_LEVELS.length; idx++) {
                    if (i < SKILL_LEVELS[idx]) {
                        cost_to_next_skill.add(cost_to_level(i, SKILL_LEVELS[idx]));
                        break;
                    }
                }
            }
        }

        /**
         * Uses the cache below 6000 and otherwise recomputes with the same formula, which picks
         * the tenfold base since such levels are past 1000. A negative level throws from the list.
         */
        public Double get_upgrade_cost(int level){
            return level < precompute_upgrade_cost ? upgrade_costs.get(level) : (level < 1000 ? base_cost : base_cost10) * Math.pow(1.075, level);
        }

        /**
         * Total cost from start_level to end_level: one step reads the cache; otherwise a closed
         * geometric sum base * (1.075^end - 1.075^start) / 0.075, equal to summing base * 1.075^i
         * for i from start to end - 1. A range crossing 1000 is split into the part below, the
         * evolve cost and the part above. Takeda from 0 to 10: 50 * (2.0610 - 1) / 0.075, about
         * 707.
         */
        public Double cost_to_level(int start_level, double end_level){
            if(end_level == start_level + 1)
                return get_upgrade_cost(start_level);
            else if(end_level <= 1000)
                return (base_cost * (Math.pow(1.075, end_level) - Math.pow(1.075, start_level)) / .075);
            else if(start_level >= 1000)
                return (base_cost10 * (Math.pow(1.075, end_level) - Math.pow(1.075, start_level)) / .075);
            else
                return (cost_to_level(start_level, 1000.0) + evolve_cost) + cost_to_level(1000, end_level);
        }

        /**
         * Five times the next level's cost below level 1000, half of it from 1000 on.
         */
        public double cost_to_buy_skill(int level){
            return level < 1000 ? 5.0 * get_upgrade_cost(level + 1) : 0.5 * get_upgrade_cost(level + 1);
        }

        /**
         * Returns {next threshold, cached cost to reach it}; from 1800 on there is none and it
         * returns {0, Double.MAX_VALUE}, which no finite gold amount exceeds.
         */
        public double[] get_cost_to_next_skill(int level){
            for (int idx = 0; idx < SKILL_LEVELS.length; idx++) {
                if (level < SKILL_LEVELS[idx]) {
                    return new double[]{SKILL_LEVELS[idx], cost_to_next_skill.get(level)};
                }
            }
            return new double[]{0, Double.MAX_VALUE};
        }

        /**
         * Sums the amounts of the first level_to_skills(level) rows whose type is stype. Takeda at
         * level 60 has 3 rows counted, of which the first two are hero DPS, giving 1.5 for
         * STYPE_HERO_DPS.
         */
        public double get_bonuses(int level, int stype){
            double bonus = 0;
            for(int i = 0; i < level_to_skills(level); i++){
                if(skills[i][1] == stype)
                    bonus += skills[i][0];
            }
            return bonus;
        }

        /**
         * Damage is the previous level's upgrade cost times (1.075^level - 1) times a decay
         * 0.904^(level - 1) scaled by hero id; from level 1001 the exponents count from 1000 with
         * a separate id factor. The decay is floored at 1e-308 so it cannot underflow to 0. Level
         * must be at least 1, since level 0 reads index -1. Takeda at level 1: 0.981 * 50 * 0.075
         * / 0.75 = 4.905.
         */
        public double get_base_damage(int level){
            double c = get_upgrade_cost(level - 1);
            double n, m;
            if(level >= 1001){
                n = Math.max(Math.pow(0.904, level - 1001) * Math.pow(0.715, id + 33), 1e-308);
                m = Math.pow(1.075, level - 1000) - 1;
            }else{
                n = Math.max(Math.pow(0.904, level - 1) * Math.pow(1 - 0.019 * Math.min(id, 15), id), 1e-308);
                m = Math.pow(1.075, level) - 1;
            }
            return n * c * m / 0.75;
        }

    }

    /**
     * stage_hp at stage 156, where stage_hp switches from 1.57 to 1.17 growth, so health is
     * continuous there.
     */
    double stage_constant = 18.5 * Math.pow(1.57, 156);

    /**
     * Counts thresholds passed, 0 to 7; levels above 1000 count from 1000 again. Level 9 gives 0,
     * level 10 gives 1, and 1025 counts as 25 and gives 2. Each hero_info skill table has 7 rows,
     * so get_bonuses stays in range.
     */
    public int level_to_skills(int level){
        int eqLevel = level > 1000? (level - 1000) : level;

        int[] slevels = new int[] {10, 25, 50, 100, 200, 400, 800};
        for(int i = 0; i < slevels.length; i++){
            if(eqLevel < slevels[i]) return i;
        }
        return 7;
    }

    /**
     * Natural logs of the two growth rates, used by health_to_stage to turn a health value back
     * into a stage.
     */
    double log117 = Math.log(1.17);
    double log157 = Math.log(1.57);

    /**
     * A permutation of the 29 artifact indexes 0 to 28; a new array is built on each call, so a
     * caller may change it freely.
     */
    public int[] getOrderList() {
        return new int[]{13, 0, 6, 7, 23, 17, 21, 12, 14, 2, 22, 15, 18, 26, 19, 1, 11, 5, 3, 10, 8, 25, 27, 20, 28, 24, 4, 16, 9};
    }

    /**
     * Reads the table built by setDefaultsCalculateController, which is null before that call; a
     * must be 0 to 99.
     */
    public double factorial(int a){
        return factorials[a];
    }

    /**
     * Plain sum; an empty array gives 0.
     */
    private double reduce(double[] array) {
        double sum = 0;
        for (double i : array) {
            sum += i;
        }
        return sum;
    }

    /**
     * Accumulates into a double, so large level totals do not overflow int.
     */
    private double reduce(int[] heroes) {
        double sum = 0;
        for (int i : heroes) {
            sum += i;
        }
        return sum;
    }

    /**
     * Puts sSep between elements only, not at the ends; an empty array yields an empty string, and
     * a null element is appended as "null".
     */
    public String strJoin(String[] aArr, String sSep) {
        StringBuilder sbStr = new StringBuilder();
        for (int i = 0, il = aArr.length; i < il; i++) {
            if (i > 0)
                sbStr.append(sSep);
            sbStr.append(aArr[i]);
        }
        return sbStr.toString();
    }

    /**
     * The ratio evaluates to about 6.30; GameState multiplies it by 1 plus the Knight's Shield
     * level for boss gold.
     */
    double BOSS_CONSTANT = (6.56 + 6 * Math.pow(1.14, 2) + 7 * Math.pow(1.14, 3) + 10 * Math.pow(1.14, 4))/ (1+1.14+Math.pow(1.14, 2) + Math.pow(1.14, 3) + Math.pow(1.14, 4));

    double BASE_CRIT_CHANCE = 0.02;
    double BASE_CHEST_CHANCE = 0.02;
    /**
     * Sum of every gold-dropped skill amount across all heroes, recomputed by setDefaultCalculate;
     * multiplier() adds it to each result.
     */
    private double TOTAL_STYPE_GOLD_DROPPED = 0;
    /**
     * Nine totals, one per STYPE index, read by the outer get_total_bonus; GameState keeps its own
     * array.
     */
    double[] skill_bonuses = new double[numSkillTypes];

    double relics = 0.0;
    double nsteps = 0.0;
    double greedy = 1.0;
    boolean active = false;

    /**
     * A named option with a tab label and a boolean value, set in setDefaultsCalculateController.
     */
    class MethodIndex {
        public String name;
        public int index;
        public String tabname;
        private boolean value;

        MethodIndex(String name, int index, boolean value, String tabname) {            this.name = name;            this.index = index;            this.tabname = tabname;
            this.value = value;
        }
    }

    /**
     * Stage health times a rate that grows by 0.00045 per stage and stops growing at stage 150.
     * Stage 10: about 1683 * 0.0245, roughly 41.2.
     */
    public double base_stage_gold(int stage){
        return stage_hp(stage) * (0.02 + 0.00045 * Math.min(stage, 150));
    }

    public double get_total_bonus(int stype) {
        return skill_bonuses[stype];
    }

    /**
     * The ceiling makes the result whole, so it changes only when the sum crosses an integer;
     * next_ff_level relies on that.
     */
    public double multiplier(double l, double c_gd) {
        return Math.ceil(1 + 0.05 * l + TOTAL_STYPE_GOLD_DROPPED + c_gd);
    }

    /**
     * Steps l up by 1 from ff until multiplier changes and returns that l, which is always above
     * ff. With TOTAL_STYPE_GOLD_DROPPED and c_gd both 0 and ff 0, the value goes from ceil(1) = 1
     * to ceil(1.05) = 2, so it returns 1.
     */
    public double next_ff_level(double ff, double c_gd) {
        double new_level = ff;
        while (multiplier(new_level, c_gd) == multiplier(ff, c_gd)) {
            new_level += 1;
        }
        return new_level;
    }

    /**
     * Thirty-three heroes in id order 1 to 33, so array position is id - 1. Built during field
     * initialization, which is why the STYPE constants, SKILL_LEVELS and precompute_upgrade_cost
     * sit above it; each Hero caches its 6000 costs here.
     */
    Hero[] hero_info = new Hero[]{
            new Hero("Takeda the Blade Assassin", 1, 50, new double[][]{{0.5, STYPE_HERO_DPS}, {1, STYPE_HERO_DPS}, {0.1, STYPE_ALL_DAMAGE}, {0.1, STYPE_CRIT_DAMAGE}, {10, STYPE_HERO_DPS}, {0.25, STYPE_ALL_DAMAGE}, {100, STYPE_HERO_DPS}}),
            new Hero("Contessa the Torch Wielder", 2, 175, new double[][]{{0.05, STYPE_TAP_DAMAGE}, {1, STYPE_HERO_DPS}, {10, STYPE_HERO_DPS}, {0.004, STYPE_PERCENT_DPS}, {0.1, STYPE_ALL_DAMAGE}, {0.1, STYPE_GOLD_DROPPED}, {100, STYPE_HERO_DPS}}),
            new Hero("Hornetta, Queen of the Valrunes", 3, 674, new double[][]{{1.5, STYPE_HERO_DPS}, {0.1, STYPE_GOLD_DROPPED}, {0.1, STYPE_ALL_DAMAGE}, {0.004, STYPE_PERCENT_DPS}, {0.2, STYPE_CHEST_GOLD}, {0.01, STYPE_CRIT_CHANCE}, {0.3, STYPE_ALL_DAMAGE}}),
            new Hero("Mila the Hammer Stomper", 4, 2850, new double[][]{{1, STYPE_HERO_DPS}, {8, STYPE_HERO_DPS}, {0.06, STYPE_GOLD_DROPPED}, {5, STYPE_HERO_DPS}, {0.05, STYPE_CRIT_DAMAGE}, {0.2, STYPE_ALL_DAMAGE}, {0.2, STYPE_CHEST_GOLD}}),
            new Hero("Terra the Land Scorcher", 5, 13300, new double[][]{{3, STYPE_HERO_DPS}, {0.1, STYPE_GOLD_DROPPED}, {0.004, STYPE_PERCENT_DPS}, {0.15, STYPE_GOLD_DROPPED}, {0.2, STYPE_CHEST_GOLD}, {0.05, STYPE_TAP_DAMAGE}, {100, STYPE_HERO_DPS}}),
            new Hero("Inquisireaux the Terrible", 6, 68100, new double[][]{{2, STYPE_HERO_DPS}, {7, STYPE_HERO_DPS}, {0.1, STYPE_ALL_DAMAGE}, {0.2, STYPE_ALL_DAMAGE}, {0.05, STYPE_CRIT_DAMAGE}, {0.02, STYPE_CRIT_CHANCE}, {100, STYPE_HERO_DPS}}),
            new Hero("Charlotte the Special", 7, 384000, new double[][]{{2, STYPE_HERO_DPS}, {0.05, STYPE_BOSS_DAMAGE}, {0.07, STYPE_BOSS_DAMAGE}, {6, STYPE_HERO_DPS}, {0.05, STYPE_TAP_DAMAGE}, {0.2, STYPE_CHEST_GOLD}, {0.3, STYPE_ALL_DAMAGE}}),
            new Hero("Jordaan, Knight of Mini", 8, 2380000, new double[][]{{2, STYPE_HERO_DPS}, {0.1, STYPE_ALL_DAMAGE}, {0.004, STYPE_PERCENT_DPS}, {0.15, STYPE_GOLD_DROPPED}, {0.2, STYPE_CHEST_GOLD}, {19, STYPE_HERO_DPS}, {0.2, STYPE_ALL_DAMAGE}}),
            new Hero("Jukka, Master of Axes", 9, 23800000, new double[][]{{1.5, STYPE_HERO_DPS}, {0.05, STYPE_BOSS_DAMAGE}, {0.3, STYPE_ALL_DAMAGE}, {0.05, STYPE_CRIT_DAMAGE}, {50, STYPE_HERO_DPS}, {0.25, STYPE_ALL_DAMAGE}, {100, STYPE_HERO_DPS}}),
            new Hero("Milo and Clonk-Clonk", 10, 143000000, new double[][]{{1.5, STYPE_HERO_DPS}, {0.01, STYPE_CRIT_CHANCE}, {0.05, STYPE_BOSS_DAMAGE}, {0.15, STYPE_GOLD_DROPPED}, {0.2, STYPE_CHEST_GOLD}, {0.25, STYPE_CHEST_GOLD}, {0.15, STYPE_ALL_DAMAGE}}),
            new Hero("Macelord the Ruthless", 11, 943000000, new double[][]{{2, STYPE_HERO_DPS}, {8.5, STYPE_HERO_DPS}, {0.05, STYPE_TAP_DAMAGE}, {0.004, STYPE_PERCENT_DPS}, {0.15, STYPE_GOLD_DROPPED}, {0.05, STYPE_TAP_DAMAGE}, {38, STYPE_HERO_DPS}}),
            new Hero("Gertrude the Goat Rider", 12, 6.84E09, new double[][]{{2.5, STYPE_HERO_DPS}, {13, STYPE_HERO_DPS}, {0.07, STYPE_BOSS_DAMAGE}, {0.05, STYPE_CRIT_DAMAGE}, {0.004, STYPE_PERCENT_DPS}, {0.05, STYPE_TAP_DAMAGE}, {0.2, STYPE_GOLD_DROPPED}}),
            new Hero("Twitterella the Tweeter", 13, 5.47E10, new double[][]{{1.5, STYPE_HERO_DPS}, {8.5, STYPE_HERO_DPS}, {0.05, STYPE_TAP_DAMAGE}, {0.2, STYPE_ALL_DAMAGE}, {0.3, STYPE_ALL_DAMAGE}, {0.05, STYPE_CRIT_DAMAGE}, {120, STYPE_HERO_DPS}}),
            new Hero("Master Hawk, Lord of Luft", 14, 8.2E11, new double[][]{{2, STYPE_HERO_DPS}, {11, STYPE_HERO_DPS}, {0.004, STYPE_PERCENT_DPS}, {4, STYPE_HERO_DPS}, {0.1, STYPE_GOLD_DROPPED}, {0.1, STYPE_CRIT_DAMAGE}, {0.2, STYPE_GOLD_DROPPED}}),
            new Hero("Elpha, Wielder of Gems", 15, 8.2E12, new double[][]{{3, STYPE_HERO_DPS}, {0.4, STYPE_ALL_DAMAGE}, {0.05, STYPE_BOSS_DAMAGE}, {0.02, STYPE_CRIT_CHANCE}, {0.15, STYPE_CRIT_DAMAGE}, {0.2, STYPE_CHEST_GOLD}, {100, STYPE_HERO_DPS}}),
            new Hero("Poppy, Daughter of Ceremony", 16, 1.64E14, new double[][]{{3.5, STYPE_HERO_DPS}, {0.25, STYPE_CHEST_GOLD}, {0.2, STYPE_GOLD_DROPPED}, {0.05, STYPE_BOSS_DAMAGE}, {0.07, STYPE_BOSS_DAMAGE}, {0.15, STYPE_ALL_DAMAGE}, {0.2, STYPE_ALL_DAMAGE}}),
            new Hero("Skulptor, Protector of Bridges", 17, 1.64E15, new double[][]{{1.5, STYPE_HERO_DPS}, {9, STYPE_HERO_DPS}, {0.1, STYPE_GOLD_DROPPED}, {0.1, STYPE_GOLD_DROPPED}, {0.05, STYPE_TAP_DAMAGE}, {0.1, STYPE_CRIT_DAMAGE}, {0.25, STYPE_GOLD_DROPPED}}),
            new Hero("Sterling the Enchantor", 18, 4.92E16, new double[][]{{4, STYPE_HERO_DPS}, {5, STYPE_HERO_DPS}, {0.05, STYPE_BOSS_DAMAGE}, {4.5, STYPE_HERO_DPS}, {0.05, STYPE_TAP_DAMAGE}, {0.2, STYPE_CHEST_GOLD}, {0.15, STYPE_ALL_DAMAGE}}),
            new Hero("Orba the Foreseer", 19, 2.46E18, new double[][]{{2, STYPE_HERO_DPS}, {10, STYPE_HERO_DPS}, {0.005, STYPE_PERCENT_DPS}, {0.05, STYPE_TAP_DAMAGE}, {0.1, STYPE_ALL_DAMAGE}, {0.1, STYPE_GOLD_DROPPED}, {0.1, STYPE_ALL_DAMAGE}}),
            new Hero("Remus the Noble Archer", 20, 7.38E19, new double[][]{{2.5, STYPE_HERO_DPS}, {6, STYPE_HERO_DPS}, {0.2, STYPE_CRIT_DAMAGE}, {4.5, STYPE_HERO_DPS}, {0.004, STYPE_PERCENT_DPS}, {0.1, STYPE_TAP_DAMAGE}, {0.1, STYPE_GOLD_DROPPED}}),
            new Hero("Mikey the Magician Apprentice", 21, 2.44E21, new double[][]{{2, STYPE_HERO_DPS}, {0.05, STYPE_TAP_DAMAGE}, {0.3, STYPE_ALL_DAMAGE}, {0.02, STYPE_CRIT_CHANCE}, {0.1, STYPE_ALL_DAMAGE}, {0.2, STYPE_CHEST_GOLD}, {100, STYPE_HERO_DPS}}),
            new Hero("Peter Pricker the Prickly Poker", 22, 2.44E23, new double[][]{{2.5, STYPE_HERO_DPS}, {7.5, STYPE_HERO_DPS}, {0.1, STYPE_ALL_DAMAGE}, {5, STYPE_HERO_DPS}, {0.1, STYPE_ALL_DAMAGE}, {0.3, STYPE_CRIT_DAMAGE}, {0.2, STYPE_ALL_DAMAGE}}),
            new Hero("Teeny Tom, Keeper of the Castle", 23, 4.87E25, new double[][]{{3, STYPE_HERO_DPS}, {8, STYPE_HERO_DPS}, {0.004, STYPE_PERCENT_DPS}, {0.2, STYPE_CRIT_DAMAGE}, {0.1, STYPE_TAP_DAMAGE}, {0.02, STYPE_CRIT_CHANCE}, {100, STYPE_HERO_DPS}}),
            new Hero("Deznis the Cleanser", 24, 1.95E28, new double[][]{{2.0, STYPE_HERO_DPS}, {5.0, STYPE_HERO_DPS}, {12.0, STYPE_HERO_DPS}, {0.15, STYPE_GOLD_DROPPED}, {0.2, STYPE_CHEST_GOLD}, {90.0, STYPE_HERO_DPS}, {0.15, STYPE_ALL_DAMAGE}}),
            new Hero("Hamlette, Painter of Skulls", 25, 2.14E31, new double[][]{{0.05, STYPE_TAP_DAMAGE}, {0.05, STYPE_TAP_DAMAGE}, {0.004, STYPE_PERCENT_DPS}, {0.1, STYPE_ALL_DAMAGE}, {0.15, STYPE_GOLD_DROPPED}, {0.02, STYPE_CRIT_CHANCE}, {150, STYPE_HERO_DPS}}),
            new Hero("Eistor the Banisher", 26, 2.36E36, new double[][]{{3.5, STYPE_HERO_DPS}, {6.5, STYPE_HERO_DPS}, {0.004, STYPE_PERCENT_DPS}, {0.05, STYPE_BOSS_DAMAGE}, {0.1, STYPE_ALL_DAMAGE}, {0.05, STYPE_BOSS_DAMAGE}, {0.12, STYPE_GOLD_DROPPED}}),
            new Hero("Flavius and Oinksbjorn", 27, 2.59E46, new double[][]{{3, STYPE_HERO_DPS}, {7, STYPE_HERO_DPS}, {0.1, STYPE_ALL_DAMAGE}, {0.05, STYPE_BOSS_DAMAGE}, {0.02, STYPE_CRIT_CHANCE}, {0.3, STYPE_CRIT_DAMAGE}, {0.2, STYPE_CHEST_GOLD}}),
            new Hero("Chester the Beast Tamer", 28, 2.85E61, new double[][]{{3.5, STYPE_HERO_DPS}, {0.01, STYPE_ALL_DAMAGE}, {4, STYPE_HERO_DPS}, {6, STYPE_HERO_DPS}, {0.2, STYPE_CRIT_DAMAGE}, {0.02, STYPE_CRIT_CHANCE}, {0.15, STYPE_ALL_DAMAGE}}),
            new Hero("Mohacas the Wind Warrior", 29, 3.14E81, new double[][]{{3.3, STYPE_HERO_DPS}, {5.5, STYPE_HERO_DPS}, {0.1, STYPE_GOLD_DROPPED}, {0.1, STYPE_TAP_DAMAGE}, {0.2, STYPE_GOLD_DROPPED}, {0.1, STYPE_ALL_DAMAGE}, {0.3, STYPE_GOLD_DROPPED}}),
            new Hero("Jaqulin the Unknown", 30, 3.14E96, new double[][]{{10.0, STYPE_HERO_DPS}, {0.1, STYPE_TAP_DAMAGE}, {0.04, STYPE_PERCENT_DPS}, {0.2, STYPE_GOLD_DROPPED}, {0.1, STYPE_ALL_DAMAGE}, {0.2, STYPE_ALL_DAMAGE}, {0.3, STYPE_ALL_DAMAGE}}),
            new Hero("Pixie the Rebel Fairy", 31, 3.76E116, new double[][]{{9.0, STYPE_HERO_DPS}, {20.0, STYPE_HERO_DPS}, {0.01, STYPE_CRIT_CHANCE}, {0.6, STYPE_TAP_DAMAGE}, {0.25, STYPE_CHEST_GOLD}, {0.1, STYPE_ALL_DAMAGE}, {0.15, STYPE_GOLD_DROPPED}}),
            new Hero("Jackalope the Fireballer", 32, 4.14E136, new double[][]{{0.4, STYPE_HERO_DPS}, {0.2, STYPE_HERO_DPS}, {0.25, STYPE_GOLD_DROPPED}, {0.6, STYPE_TAP_DAMAGE}, {0.02, STYPE_CRIT_CHANCE}, {0.3, STYPE_ALL_DAMAGE}, {0.1, STYPE_BOSS_DAMAGE}}),
            new Hero("Dark Lord, Punisher of All", 33, 4.56E156, new double[][]{{20.0, STYPE_HERO_DPS}, {0.2, STYPE_TAP_DAMAGE}, {0.01, STYPE_PERCENT_DPS}, {0.25, STYPE_GOLD_DROPPED}, {0.2, STYPE_ALL_DAMAGE}, {0.3, STYPE_ALL_DAMAGE}, {0.4, STYPE_ALL_DAMAGE}}),
    };

    /**
     * Label to value / 100, filled by setDefaultCalculate.
     */
    HashMap<String, Double> customizationValues = new HashMap<>();
    /**
     * Per-category total of value / 100 over all table items, indexed by type 0 to 5.
     * setDefaultCalculate only adds to it, so calling start twice doubles each total.
     */
    double[] customizationMax = {0, 0, 0, 0, 0, 0};

    /**
     * Short name by hero id 1 to 33, the ids hero_info uses, not array positions.
     */
    HashMap<Integer, String> heroToName = new HashMap<Integer, String>() {{
        put(1, "Takeda");
        put(2, "Contessa");
        put(3, "Hornetta");
        put(4, "Mila");
        put(5, "Terra");
        put(6, "Inquisireaux");
        put(7, "Charlotte");
        put(8, "Jordaan");
        put(9, "Jukka");
        put(10, "Milo");
        put(11, "Macelord");
        put(12, "Gertrude");
        put(13, "Twitterella");
        put(14, "Master Hawk");
        put(15, "Elpha");
        put(16, "Poppy");
        put(17, "Skulptor");
        put(18, "Sterling");
        put(19, "Orba");
        put(20, "Remus");
        put(21, "Mikey");
        put(22, "Peter");
        put(23, "Teeny Tom");
        put(24, "Deznis");
        put(25, "Hamlette");
        put(26, "Eistor");
        put(27, "Flavius");
        put(28, "Chester");
        put(29, "Mohacas");
        put(30, "Jaqulin");
        put(31, "Pixie");
        put(32, "Jackalope");
        put(33, "Dark Lord");
    }};

    /**
     * Same items as the local table in initCalculateCustomizationList, built once per instance for
     * setDefaultCalculate; it relies on cMapping and the CTYPE constants being initialized above
     * it.
     */
    Customization[] customization_info = new Customization[]{
            new Customization("Hero Sword", 0, 0, CTYPE_N, "3_0"),
            new Customization("Knight Sword", 2, 1, CTYPE_P, "3_901"),
            new Customization("Charlemagne", 2, 3, CTYPE_P, "3_902"),
            new Customization("Ice Sword", 3, 7, CTYPE_P, "3_903"),
            new Customization("Fire Sword", 3, 15, CTYPE_P, "3_904"),
            new Customization("Mad Max", 4, 25, CTYPE_P, "3_905"),
            new Customization("Purple Dragon", 4, 30, CTYPE_P, "3_906"),
            new Customization("Warrior Blade", 5, 40, CTYPE_P, "3_907"),
            new Customization("Skull Blade", 5, 50, CTYPE_P, "3_19"),
            new Customization("Goofy Hammer", 6, 70, CTYPE_P, "3_3"),
            new Customization("Carrot", 6, 100, CTYPE_P, "3_4"),
            new Customization("Kunai", 7, 200, CTYPE_P, "3_29"),
            new Customization("Colossus", 7, 300, CTYPE_P, "3_909"),
            new Customization("Balloon", 7, 400, CTYPE_P, "3_22"),
            new Customization("Spiky Sword", 7, 500, CTYPE_P, "3_12"),
            new Customization("Laser Dagger", 6, 620, CTYPE_D, "3_30"),
            new Customization("Broom", 3, 270, CTYPE_D, "3_26"),
            new Customization("Curved Blade", 1, 110, CTYPE_D, "3_1"),
            new Customization("Umbrella", 9, 880, CTYPE_D, "3_13"),
            new Customization("Fencing Sword", 5, 500, CTYPE_D, "3_5"),
            new Customization("Meat Hook", 1, 80, CTYPE_D, "3_15"),
            new Customization("Popsicle", 2, 100, CTYPE_D, "3_10"),
            new Customization("Golf Stick", 2, 150, CTYPE_D, "3_25"),
            new Customization("Sai", 2, 200, CTYPE_D, "3_20"),
            new Customization("Guitar", 3, 350, CTYPE_D, "3_21"),
            new Customization("Wooden Sword", 5, 500, CTYPE_D, "3_14"),
            new Customization("Scythe", 6, 666, CTYPE_D, "3_11"),
            new Customization("Hola Sword", 8, 860, CTYPE_D, "3_7"),
            new Customization("Poop", 9, 1000, CTYPE_D, "3_18"),
            new Customization("Wisdom Sword", 12, 1500, CTYPE_D, "3_17"),
            new Customization("Pixel Sword", 12, 1500, CTYPE_D, "3_28"),

            new Customization("Red", 0, 0, CTYPE_N, "1_0"),
            new Customization("Shimmering", 3, 2, CTYPE_P, "1_9"),
            new Customization("Blue", 5, 5, CTYPE_P, "1_1"),
            new Customization("Blue Wrap", 7, 10, CTYPE_P, "1_3"),
            new Customization("Green", 10, 20, CTYPE_P, "1_2"),
            new Customization("Metallic", 10, 50, CTYPE_P, "1_11"),
            new Customization("Red Wrap", 1, 30, CTYPE_D, "1_8"),
            new Customization("Green Wrap", 4, 85, CTYPE_D, "1_4"),
            new Customization("Yellow", 4, 75, CTYPE_D, "1_5"),
            new Customization("Yellow Wrap", 19, 380, CTYPE_D, "1_6"),
            new Customization("Purple", 22, 435, CTYPE_D, "1_7"),
            new Customization("Brown", 6, 110, CTYPE_D, "1_10"),

            new Customization("None", 0, 0, CTYPE_N, "0_0"),
            new Customization("Top Hat", 5, 50, CTYPE_S, "0_14"),
            new Customization("Blue Knight", 5, 300, CTYPE_S, "0_2"),
            new Customization("Cat Hood", 5, 400, CTYPE_S, "0_3"),
            new Customization("Ninja Mask", 5, 700, CTYPE_S, "0_6"),
            new Customization("Astronaut Helmet", 5, 1000, CTYPE_S, "0_1"),
            new Customization("Cowboy Hat", 5, 1500, CTYPE_S, "0_4"),
            new Customization("Ice Cream Cone", 5, 1600, CTYPE_S, "0_5"),
            new Customization("Witch Hat", 10, 500, CTYPE_D, "0_8"),
            new Customization("Pixel Helmet", 10, 550, CTYPE_D, "0_7"),
            new Customization("Robot Helmet", 13, 650, CTYPE_D, "0_9"),
            new Customization("Snowman Head", 6, 310, CTYPE_D, "0_10"),
            new Customization("Water Melon", 7, 770, CTYPE_D, "0_13"),
            new Customization("Bat", 5, 250, CTYPE_D, "0_11"),

            new Customization("None", 0, 0, CTYPE_N, "5_0"),
            new Customization("Stars", 5, 100, CTYPE_S, "5_1"),
            new Customization("Thunderbolt", 7, 200, CTYPE_S, "5_2"),
            new Customization("Electric", 10, 500, CTYPE_S, "5_3"),
            new Customization("Eminence Light", 10, 600, CTYPE_S, "5_5"),
            new Customization("Flame", 10, 1300, CTYPE_S, "5_4"),
            new Customization("Spiky", 10, 2000, CTYPE_S, "5_8"),
            new Customization("Leaf Shield", 50, 990, CTYPE_D, "5_6"),
            new Customization("Resurrection Light", 15, 340, CTYPE_D, "5_7"),
            new Customization("Skulls", 40, 620, CTYPE_D, "5_9"),
            new Customization("Bubbles", 20, 380, CTYPE_D, "5_10"),

            new Customization("Hero Suit", 0, 0, CTYPE_N, "2_0"),
            new Customization("Casual", 0.5, 10, CTYPE_T, "2_3"),
            new Customization("Astronaut", 0.5, 150, CTYPE_T, "2_1"),
            new Customization("Blue Knight", 0.5, 200, CTYPE_T, "2_2"),
            new Customization("Cat Suit", 0.5, 500, CTYPE_T, "2_4"),
            new Customization("Ninja", 0.5, 700, CTYPE_T, "2_6"),
            new Customization("Purple Wizard", 0.5, 1000, CTYPE_T, "2_14"),
            new Customization("Saiyan", 0.5, 1300, CTYPE_T, "2_10"),
            new Customization("Pyjamas", 1, 400, CTYPE_D, "2_13"),
            new Customization("Renaissance", 0.5, 50, CTYPE_D, "2_8"),
            new Customization("Robot", 1, 450, CTYPE_D, "2_9"),
            new Customization("Snowman", 3, 1000, CTYPE_D, "2_11"),
            new Customization("Storm Armor", 0.5, 250, CTYPE_D, "2_12"),
            new Customization("Green Knight", 1, 430, CTYPE_D, "2_17"),
            new Customization("White and Gold", 1, 310, CTYPE_D, "2_16"),
            new Customization("Grey Knight", 2, 800, CTYPE_D, "2_5"),
            new Customization("Casual2", 1, 350, CTYPE_D, "2_15"),

            new Customization("White", 0, 0, CTYPE_N, "4_0"),
            new Customization("Cool Blue", 4, 50, CTYPE_T, "4_1"),
            new Customization("Rainbow", 4, 100, CTYPE_T, "4_2"),
            new Customization("Dirt", 4, 300, CTYPE_T, "4_3"),
            new Customization("Flame", 4, 400, CTYPE_T, "4_4"),
            new Customization("Ice", 4, 410, CTYPE_D, "4_5"),
            new Customization("Lightning Blue", 6, 700, CTYPE_D, "4_6"),
            new Customization("Fiery Red", 2, 140, CTYPE_D, "4_7"),
            new Customization("Passion", 8, 620, CTYPE_D, "4_8"),
            new Customization("Shadow", 2, 290, CTYPE_D, "4_9"),
            new Customization("Water", 6, 490, CTYPE_D, "4_10")
    };

    /**
     * Snapshot of artifact levels, weapons, hero levels and customization values, with gold and
     * damage multipliers fixed at construction; hero levels, skills, stage, gold and time change
     * and drive a simulated run. Artifacts are read from fixed slots up to 28, so the array needs
     * at least 29 entries, and customizations needs 6.
     */
    class GameState {
        private final double[] artifacts;
        private final double a_ad;
        private final double l_amulet;
        private final double l_axe;
        private final double l_chest;
        private final double l_elixir;
        private final double l_egg;
        private final double l_dseeker;
        private final double l_chalice;
        private final double l_hammer;
        private final double l_fortune;
        private final double l_hthrust;
        private final double l_kshield;
        private final double l_parchment;
        private final double l_charm;
        private final double l_ua;
        private final double l_world;

        private final double main_dmg;

        private final double[] weapons;
        private final double[] w_bh;
        private final double w_sb;

        private final double[] customizations;
        private final double c_ad;
        private final double c_cd;
        private final double c_gd;
        private final double c_cg;
        private final double c_cc;
        private final double c_td;

        private final double c_chance;
        private final double n_chance;
        private final double n_gold;
        private final double d_chance;
        private final double d_multiplier;
        private final double m_multiplier;

        private final double boss_gold;

        private final double other_total;
        private int[] heroes;
        private int[] hero_skills;
        private double[] skill_bonuses;
        private int current_stage;
        private double current_gold;
        private int time;

        /**
         * Passed in as critss and zerker by getGameState; tap_damage uses them to scale two timed
         * bonuses.
         */
        private final double cs, br;

        GameState(double[] artifacts, double[] weapons, int[] levels, double[] customizations, double cs, double br) {
            this.artifacts = artifacts;
            // all_damage returns a whole number, and 0.01 turns it into a fraction, so 127 becomes
            // 1.27.
            this.a_ad = 0.01 * all_damage(this.artifacts);
            this.l_amulet = artifacts[0];
            l_axe = artifacts[1];
            l_chest = artifacts[3];
            l_elixir = artifacts[4];
            l_egg = artifacts[5];
            l_dseeker = artifacts[7];
            l_chalice = artifacts[8];
            l_hammer = artifacts[9];
            l_fortune = artifacts[10];
            l_hthrust = artifacts[11];
            l_kshield = artifacts[13];
            l_parchment = artifacts[18];
            l_charm = artifacts[20];
            l_ua = artifacts[25];
            l_world = artifacts[28];
            // Independent of stage and level; tap_damage scales it by the all-damage skill total.
            main_dmg = 600 * Math.pow(1.05, 600);


            this.weapons = weapons;
            // Computed before set_bonus because number_of_sets sorts this.weapons in place, which
            // would otherwise misalign per-hero bonuses with hero indexes.
            w_bh = get_hero_weapon_bonuses(this.weapons);
            w_sb = set_bonus(this.weapons);

            this.customizations = customizations;
            c_ad = customizations[0];
            c_cd = customizations[1];
            c_gd = customizations[2];
            c_cg = customizations[3];
            c_cc = customizations[4];
            c_td = customizations[5];

            // Chest chance per mob, capped at 1; with no egg levels it is BASE_CHEST_CHANCE, 0.02.
            c_chance = Math.min(1, BASE_CHEST_CHANCE + 0.004 * l_egg);
            n_chance = 1 - c_chance;
            n_gold = 1 + 0.1 * l_amulet;
            d_chance = Math.min(1, 0.005 * l_chalice);
            // Expected gold factor when a share d_chance of mobs pays 10 times: 1 - d + 10d. At
            // chalice level 20, d = 0.1 and the factor is 1.9.
            d_multiplier = (1 - d_chance) + 10 * d_chance;
            // Expected non-chest gold per mob; with all artifact levels at 0 it is 0.98 * 1 * 1 =
            // 0.98.
            m_multiplier = n_chance * n_gold * d_multiplier;
            boss_gold = BOSS_CONSTANT * (1 + l_kshield);

            // The charm term is 1 / (1 - 0.02 * level), which reaches 2 at level 25; artifact_caps
            // lists 25 for that slot.
            other_total = (1 + 0.15 * l_elixir) * (1 / (1 - 0.02 * l_charm));
            // Keeps the caller's level array itself, not a copy; level_heroes and evolve_heroes
            // write into it until new_run replaces it.
            heroes = levels;
            // Skills start empty even for the given levels; get_all_skills adds them.
            hero_skills = new int[hero_info.length];
            skill_bonuses = new double[numSkillTypes];
            current_stage = 1;
            current_gold = 0.0;
            time = 0;
            this.cs = cs;
            this.br = br;
        }

        /**
         * Restarts a run: all heroes at level 0 with no skills, stage 1, no gold, time 0;
         * artifacts, weapons and customizations are kept.
         */
        public void new_run() {
            heroes = new int[hero_info.length];
            hero_skills = new int[hero_info.length];
            skill_bonuses = new double[numSkillTypes];
            current_stage = 1;
            current_gold = 0.0;
            time = 0;
        }

        /**
         * Adds skill s of the hero at position h to the total for that skill's type; calling it
         * twice for the same skill counts it twice.
         */
        public void add_skill(int h, int s) {
            double[] skill = hero_info[h].skills[s];
            skill_bonuses[(int)skill[1]] += skill[0];
        }

        /**
         * For each hero, adds the skills its level unlocks; hero_skills[i] ends as the index of
         * the last skill added and stays 0 for a hero with none. It adds on top of existing
         * totals, so it belongs right after construction or new_run.
         */
        public void get_all_skills() {
            for (int i = 0; i < heroes.length; i++) {
                int skills = level_to_skills(heroes[i]);

                for (int s = 0; s < skills; s++) {
                    add_skill(i, s);
                    hero_skills[i] = s;
                }
            }
        }

        /**
         * Nothing below stage 90. The integer division already floors the stage, and hero levels
         * give one per thousand. Stage 200, levels totaling 5000, Undead Aura level 10: (34.30 +
         * 5) * 3 = 117.9, floored to 117.
         */
        public double total_relics() {
            if (current_stage < 90)
                return 0;
            double stage_relics = Math.pow(Math.floor(current_stage / 15) - 5, 1.7);
            double hero_relics = Math.floor(reduce(heroes) / 1000);

            double multiplier = 2 + 0.1 * l_ua;

            return Math.floor((stage_relics + hero_relics) * multiplier);
        }

        public double get_total_bonus(int stype) {
            return skill_bonuses[stype];
        }

        /**
         * Average gold per kill over one stage of mobs plus one boss, times the gold-drop and
         * other multipliers; mobs is 10 minus the Worldly Illuminator level. With everything at 0:
         * chest gold 10, m_gold = 10 * (0.2 + 0.98) = 11.8, (6.30 + 11.8) / 11 ≈ 1.645, and the
         * second factor is 1.
         */
        public double gold_multiplier() {
            double mobs = 10 - l_world;

            double h_cg = get_total_bonus(STYPE_CHEST_GOLD);
            double h_gd = get_total_bonus(STYPE_GOLD_DROPPED);

            double c_gold = 10 * (1 + 0.2 * l_chest) * (1 + c_cg) * (1 + h_cg);
            double m_gold = mobs * (c_chance * c_gold + m_multiplier);
            double multiplier_gold = (boss_gold + m_gold) / (1 + mobs);

            // The ceiling rounds the additive gold-drop terms up to a whole multiplier, so 1.3
            // counts as 2.
            double multiplier_total = Math.ceil(1 + 0.05 * l_fortune + h_gd + c_gd) * other_total;

            return multiplier_gold * multiplier_total;
        }

        /**
         * Gold multiplier for one mob kill, with no boss share; its ceiling term adds h_gd but not
         * c_gd.
         */
        public double mob_multiplier() {
            double h_cg = get_total_bonus(STYPE_CHEST_GOLD);
            double h_gd = get_total_bonus(STYPE_GOLD_DROPPED);

            double c_gold = 10 * (1 + 0.2 * l_chest) * (1 + c_cg) * (1 + h_cg);
            double multiplier_mob = c_chance * c_gold + m_multiplier;

            double multiplier_total = Math.ceil(1 + 0.05 * l_fortune + h_gd) * other_total;

            return multiplier_mob * multiplier_total;
        }

        /**
         * Gold for one stage: mobs plus the boss, each at base_stage_gold times the average
         * multiplier.
         */
        public double gold_for_stage(int stage) {
            double mobs = 10 - l_world + 1;
            double base = base_stage_gold(stage);
            double mult = gold_multiplier();

            return mobs * base * mult;
        }

        /**
         * gold_for_stage summed over start_stage to end_stage - 1, so equal stages give 0; the
         * multiplier is taken once, from the current skills.
         */
        public double gold_between_stages(int start_stage, int end_stage) {
            double total = 0;

            for (int i = start_stage; i < end_stage; i++) {
                total += base_stage_gold(i);
            }

            double mobs = 10 - l_world + 1;
            double mult = gold_multiplier();

            return mobs * mult * total;
        }

        /**
         * 10 plus crit-damage skills, scaled by Hero's Thrust and the crit-damage customization;
         * 10 with everything at 0.
         */
        public double get_crit_multiplier() {
            double h_cd = get_total_bonus(STYPE_CRIT_DAMAGE);
            return (10 + h_cd) * (0.2 * l_hthrust + 1) * (c_cd + 1);
        }

        /**
         * Capped at 1; Death Seeker at its cap of 25 alone gives 0.02 + 0.5 = 0.52.
         */
        public double get_crit_chance() {
            double h_cc = get_total_bonus(STYPE_CRIT_CHANCE);
            return Math.min(1, BASE_CRIT_CHANCE + 0.02 * l_dseeker + c_cc + h_cc);
        }

        /**
         * Sums each owned hero's base damage times its hero-DPS skills plus all-damage skills, the
         * artifact and customization all-damage terms, its weapon factor and the set bonus. Heroes
         * at level 0 are skipped, which also keeps get_base_damage from reading level -1.
         */
        public double get_hero_dps() {
            double dps = 0;

            double h_ad = get_total_bonus(STYPE_ALL_DAMAGE);

            for (int heroIndex = 0; heroIndex < heroes.length; heroIndex++) {
                int level = heroes[heroIndex];

                if (level != 0) {
                    double hero_dps = hero_info[heroIndex].get_base_damage(level);

                    double m_hero = 1 + hero_info[heroIndex].get_bonuses(level, STYPE_HERO_DPS) + h_ad;
                    double m_artifact = 1 + a_ad;
                    double m_customization = 1 + c_ad;
                    double m_weapon = w_bh[heroIndex];
                    double m_set = w_sb;

                    hero_dps = hero_dps * m_hero * m_artifact * m_customization * m_weapon * m_set;
                    dps += hero_dps;

                }
            }

            return dps;
        }

        /**
         * Returns {raw tap damage, expected damage with normal crits, expected damage with the
         * timed crit and tap bonuses averaged in}. Tap damage is a fixed main part plus a share of
         * hero DPS set by percent-DPS skills.
         */
        public double[] tap_damage() {
            double h_ad = get_total_bonus(STYPE_ALL_DAMAGE);
            double h_td = get_total_bonus(STYPE_TAP_DAMAGE);
            double h_pd = get_total_bonus(STYPE_PERCENT_DPS);
            double h_cd = get_total_bonus(STYPE_CRIT_DAMAGE);
            double h_cc = get_total_bonus(STYPE_CRIT_CHANCE);

            double hero_total_dps = get_hero_dps();

            double from_main = main_dmg * (1 + h_ad);
            double from_hero = h_pd * hero_total_dps * (1 + h_td + c_td) * (1 + a_ad) * (1 + 0.02 * l_hammer) * (1 + c_ad);
            double total_tap = from_main + from_hero;

            double crit_multiplier = get_crit_multiplier();
            double crit_chance = get_crit_chance();

            // Expected factor per tap, a crit paying 0.65 of the crit multiplier: at chance 0.02
            // and multiplier 10 it is 0.98 + 0.13 = 1.11.
            double overall_crit_multiplier = 1 - crit_chance + 0.65 * crit_chance * crit_multiplier;
            double total_tapping = total_tap * overall_crit_multiplier;

            // Share of time the parchment effect runs, (30 + 3 * level) / 900, capped at 1; the
            // chance below blends the normal and the raised chance by that share.
            double a_crit_uptime = l_parchment > 0 ? Math.min((30 + 3 * l_parchment) / 900.0, 1) : 0;
            double a_crit_bonus = cs > 0 ? Math.min(0.17 + (cs - 1) * 0.03, 1) : 0;
            double a_crit_chance = Math.min((1 - a_crit_uptime) * crit_chance + Math.min(1, crit_chance + a_crit_bonus) * a_crit_uptime, 1);

            double a_overall_crit_multiplier = 1 - a_crit_chance + 0.65 * a_crit_chance * crit_multiplier;
            // Same idea with an 1800 divisor: axe level 10 gives 60 / 1800 ≈ 0.033, and with br 1
            // damage grows by 0.033 * 0.7, about 2.3%.
            double a_tap_uptime = l_axe > 0 ? Math.min((30 + 3 * l_axe) / 1800.0, 1) : 0;
            double a_total_tapping = total_tap * a_overall_crit_multiplier * (1 + a_tap_uptime * (br > 0 ? 0.7 + (br - 1) * 0.3 : 0));

            return new double[]{total_tap, total_tapping, a_total_tapping};
        }

        /**
         * Turns the gold multiplier into a damage factor by counting it as log base 1.075 levels
         * and raising 1.044685 to that count, then adds the expected tap damage. A gold multiplier
         * of 1.075 counts as one level and gives 1.044685.
         */
        public double get_dmg_equivalent(int game_state) {
            double gold_multiplier = gold_multiplier();
            double dmg_multiplier = tap_damage()[1];

            double gold_dmg_equivalent = Math.pow(1 + 4.4685 / 100, (Math.log(gold_multiplier) / Math.log(1.075)));
            double dmg_equivalent = dmg_multiplier + gold_dmg_equivalent;

            return dmg_equivalent;
        }

        /**
         * True for each nonzero level, with the same length and order as the input.
         */
        public boolean[] filter(int[] heroes_after) {
            boolean[] result = new boolean[heroes_after.length];
            for (int i = 0; i < heroes_after.length; i++) {
                result[i] = heroes_after[i] != 0;
            }

            return result;
        }

        /**
         * Spends current_gold in three passes: buy each unowned hero whose base cost is below the
         * gold, in order; level the hero at the last index in chunks of 100, 10, then 1; then for
         * each owned hero under level 800, buy up to the next threshold plus its skill while
         * affordable. heroes_after is the same array as heroes, so changes land in place. Every
         * comparison is strict, so gold equal to a cost buys nothing.
         */
        public void level_heroes() {
            int[] heroes_after = heroes;

            for (int i = 0; i < heroes_after.length; i++) {
                int level = heroes_after[i];

                if (level == 0 && hero_info[i].base_cost < current_gold) {
                    heroes_after[i] += 1;
                    current_gold -= hero_info[i].base_cost;
                }
            }

            boolean[] owned = filter(heroes_after);
            int last_owned = owned.length - 1;
            int level_last = heroes_after[last_owned];

            if (last_owned != -1) {
                int[] steps = new int[]{100, 10, 1};
                for (int i = 0; i < steps.length; i++) {
                    // k is 100, 10 and 1 in turn; each size repeats while affordable before the
                    // next smaller one is tried.
                    double k = Math.pow(10, (2 - i));

                    Double cost = hero_info[last_owned].cost_to_level(level_last, (level_last + k));
                    while (cost < current_gold) {
                        // k is a double, and the compound assignment casts the sum back to int.
                        heroes_after[last_owned] += k;
                        level_last = heroes_after[last_owned];
                        current_gold -= cost;
                        cost = hero_info[last_owned].cost_to_level(level_last, (level_last + k));
                    }
                }
            }

            for (int i = 0; i < heroes_after.length; i++) {
                if (heroes_after[i] != 0) {
                    int level = heroes_after[i];

                    double[] temp = hero_info[i].get_cost_to_next_skill(level);
                    int next_skill_level = (int)temp[0];
                    double cost = temp[1];

                    // The threshold and the skill are bought together, so both costs must fit in
                    // the gold at once.
                    cost += hero_info[i].cost_to_buy_skill(next_skill_level);

                    while (cost < current_gold && level < 800) {
                        heroes_after[i] = next_skill_level;
                        // hero_skills[i] serves as the index of the skill bought next and is then
                        // advanced.
                        add_skill(i, hero_skills[i]);
                        hero_skills[i] += 1;
                        level = next_skill_level;
                        current_gold -= cost;

                        temp = hero_info[i].get_cost_to_next_skill(level);
                        next_skill_level = (int)temp[0];
                        cost = temp[1];

                        cost += hero_info[i].cost_to_buy_skill(next_skill_level);
                    }
                }
            }

            heroes = heroes_after;
        }

        /**
         * Levels the hero at the last index the same way as level_heroes, then moves each hero
         * sitting exactly at 1000 to 1001 when its evolve cost is below the gold.
         */
        public void evolve_heroes() {
            int[] heroes_after = heroes;
            boolean[] owned = filter(heroes_after);
            int last_owned = owned.length - 1;
            int level_last = heroes_after[last_owned];

            if (last_owned != -1) {
                int[] steps = new int[]{100, 10, 1};
                for (int i = 0; i < steps.length; i++) {
                    double k = Math.pow(10, (2 - i));

                    Double cost = hero_info[last_owned].cost_to_level(level_last, (level_last + k));
                    while (cost < current_gold) {
                        heroes_after[last_owned] += k;
                        level_last = heroes_after[last_owned];
                        current_gold -= cost;
                        cost = hero_info[last_owned].cost_to_level(level_last, (level_last + k));
                    }
                }
            }

            for (int i = 0; i < heroes_after.length; i++) {
                if (heroes_after[i] == 1000 && hero_info[i].evolve_cost < current_gold) {
                    heroes_after[i] += 1;
                    current_gold -= hero_info[i].evolve_cost;
                }
            }

            heroes = heroes_after;
        }

        /**
         * Simulates a run from new_run at 10 taps per second. While the boss dies within 5 seconds
         * it clears whole stages, collects their gold, levels heroes every fifth stage and records
         * relics per time and boss time for the new stage. Otherwise it grinds mob gold toward the
         * next purchase, spends it once reached, and stops when the purchase would take 10000 or
         * more mob kills.
         */
        public void calculate_rps_per_stage() {
            final int TAPS_PER_SECOND = 10;
            new_run();

            boolean done = false;
            HashMap<Integer, Double[]> rps = new HashMap<>();
            double mobs = 10 - l_world;

            while (!done) {
                double tapping = tap_damage()[1];
                double d = TAPS_PER_SECOND * tapping;

                double mobs_health = stage_hp(current_stage);
                double boss_health = boss_hp(current_stage);

                double base_time = 0.75;

                // Each kill takes 0.75 s plus the taps needed, rounded up to whole taps, at 10 per
                // second.
                double mobs_time = base_time + Math.ceil(mobs_health / tapping) / TAPS_PER_SECOND;
                double boss_time = base_time + Math.ceil(boss_health / tapping) / TAPS_PER_SECOND;
                double total_time = mobs * mobs_time + boss_time;

                if (boss_time > 5) {
                    boolean[] owned_heroes = filter(heroes);
                    int next_hero = owned_heroes.length;

                    double grind_target;
                    String grind;
                    // The target is the last hero's evolve cost while it is below 1001; otherwise
                    // it is the base cost of the hero at position next_hero.
                    if (next_hero == 33 && heroes[33 - 1] < 1000 + 1) {
                        grind_target = hero_info[33 - 1].evolve_cost;
                        grind = "evolve";
                    } else if (next_hero == 33) {
                        continue;
                    } else {
                        grind_target = hero_info[next_hero].base_cost;
                        grind = "hero";
                    }

                    double gold_needed = grind_target - current_gold;

                    // Target already affordable: buy, then re-evaluate the stage with the new
                    // damage.
                    if (gold_needed < 0) {
                        if (grind == "evolve") {
                            evolve_heroes();
                        }
                        if (grind == "hero") {
                            level_heroes();
                        }

                        continue;
                    }

                    double mob_gold = mob_multiplier() * base_stage_gold(current_stage);

                    // Grinding goes on one mob at a time only while the target is within 10000 mob
                    // kills; otherwise the run ends.
                    if (gold_needed < 10000 * mob_gold) {
                        current_gold += mob_gold;
                        time += mobs_time;
                    } else {
                        done = true;
                    }
                } else {
                    current_gold += gold_for_stage(current_stage);

                    // While advancing, heroes are bought only on stages divisible by 5.
                    if (current_stage % 5 == 0) {
                        level_heroes();
                    }

                    time += total_time;
                    current_stage += 1;

                    // Keyed by the stage just reached, after the increment.
                    rps.put(current_stage, new Double[]{total_relics() / time, boss_time});
                }
            }
        }
    }


    /**
     * Each weapon adds 0.5 to a base of 1, so two weapons give 2.0; writes a new array and leaves
     * weapons unchanged.
     */
    public double[] get_hero_weapon_bonuses(double[] weapons) {
        double[] newArr = new double[weapons.length];

        for (int i =0; i < weapons.length ;i++) {
            newArr[i] = 1 + 0.5 * weapons[i];
        }

        return newArr;
    }

    /**
     * Complete sets equal the lowest weapon count. Sorts the caller's array in place to find it,
     * and throws on an empty array.
     */
    public double number_of_sets(double[] weapons) {
        Arrays.sort(weapons);

        return weapons[0];
    }

    /**
     * 1 with no full set, else 10 per set: a lowest count of 3 gives 30.
     */
    public double set_bonus(double[] weapons) {
        double sets = number_of_sets(weapons);

        return sets == 0 ? 1 : 10 * sets;
    }

    /**
     * Adds getAD for each artifact by position, scales by 5% per Tincture of the Maker level (slot
     * 24) and rounds. With only Amulet at 3 (100) and Tincture at 2 (15): 115 * 1.1 = 126.5,
     * rounded to 127. artifacts must not be longer than artifact_info.
     */
    public long all_damage(double[] artifacts) {
        double total_ad = 0.0;

        for (int i = 0; i < artifacts.length; i++) {
            total_ad += artifact_info.get(i).getAD(artifacts[i]);
        }

        return Math.round(total_ad * (1 + 0.05 * artifacts[24]));
    }

    /**
     * First multiple of 5 at or above stage: 7 gives ceil(1.4) * 5 = 10, 12 gives 15, and 10 stays
     * 10.
     */
    double next_boss_stage(int stage){
        return Math.floor(Math.ceil(stage * 0.2)) * 5;
    }

    /**
     * 18.5 * 1.57^stage up to stage 156, then 1.17 growth from the stage-156 value; stage 1 gives
     * 29.045.
     */
    public double stage_hp(int stage) {
        return stage <= 156 ? 18.5 * Math.pow(1.57, stage) : stage_constant * Math.pow(1.17, stage - 156);
    }

    /**
     * Stage health times a factor set by the last digit: 10 on multiples of 5, then 2, 4, 6 and 7
     * for the digits after. A negative stage gives a negative remainder, matches no case and
     * returns 0.
     */
    double boss_hp(int stage) {
        switch (stage % 10) {
            case 0:
            case 5:
                return 10 * stage_hp(stage);
            case 1:
            case 6:
                return 2 * stage_hp(stage);
            case 2:
            case 7:
                return 4 * stage_hp(stage);
            case 3:
            case 8:
                return 6 * stage_hp(stage);
            case 4:
            case 9:
                return 7 * stage_hp(stage);
        }

        return 0;
    }

    /**
     * Inverse of stage_hp, rounded: health 29.045 gives ln(1.57) / ln(1.57) = 1. Values above
     * stage_constant use the 1.17 branch offset by 156.
     */
    double health_to_stage(double health) {
        return health > stage_constant ? Math.round(Math.log(health / stage_constant) / log117 + 156.0) : Math.round(Math.log(health / 18.5) / log157);
    }


    /**
     * Builds the default state string of 20 fields joined by "|": field 0 is the version, 1 lists
     * each artifact index as "i.0", 2 and 3 hold one 0 per hero, 4 six zeros, 5 "1,1,1,1,0,0", 16
     * one 0 per artifact, and the rest single 0s. Each trailing comma is cut with substring, which
     * needs each loop to add at least one item.
     */
    public void setDefaultsMainController() {
        versionS = "v3.0.0";
        String defaultA = "";
        for (int i = 0; i < artifact_info.size(); i++) {
            defaultA += i + ".0,";
        }
        defaultA = defaultA.substring(0, defaultA.length() - 1);
        String defaultW = "";
        for (int i = 0; i < hero_info.length; i++) {
            defaultW += "0,";
        }
        defaultW = defaultW.substring(0, defaultW.length() - 1);
        String defaultL = "";
        for (int i = 0; i < hero_info.length; i++) {
            defaultL += "0,";
        }
        defaultL = defaultL.substring(0, defaultL.length() - 1);
        String defaultC = "0,0,0,0,0,0";
        String defaultM = "1,1,1,1,0,0";
        String defaultP = "";
        for (int i = 0; i < artifact_info.size(); i++) {
            defaultP += "0,";
        }
        defaultP = defaultP.substring(0, defaultP.length() - 1);


        state = strJoin(new String[]{versionS, defaultA, defaultW, defaultL, defaultC, defaultM, String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), String.valueOf(0), defaultP, String.valueOf(0), String.valueOf(0), String.valueOf(0)}, "|");
    }

    private String versionS;
    private String state;
    private String url;

    /**
     * Splits on a literal | (escaped, since split takes a regex) and returns field i; state must
     * be set by setDefaultsMainController first. split drops trailing empty fields, so an empty
     * last field shortens the array.
     */
    public String getSS(int i) {
        return state.split("\\|")[i];
    }

    /**
     * Replaces field i and rejoins; a value containing | would create extra fields and shift every
     * later index.
     */
    public void updateSS(int i, String value) {
        String[] t = state.split("\\|");
        t[i] = value;
        state = strJoin(t, "|");
    }

    /**
     * Resets the calculation inputs: artifacts at 0, heroes with 0 weapons and level 0, six
     * customization totals at 0 with their steps and maxima, six methods, and the factorial table
     * for choose.
     */
    public void setDefaultsCalculateController() {
        stepmessage = "Click calculate to get steps!";
        // One cap per artifact_info position, null where that artifact's levelcap is 0; the
        // numbers repeat the caps given in artifact_info.
        artifact_caps = new Integer[]{null, null, 10, null, null, null, 25, 25, null, null, null, null, 10, null, 10, null, 10, 10, null, null, 25, 10, 10, 25, null, null, null, 10, 5};
        artifacts = new ArrayList<>();
        for (int i = 0; i < artifact_info.size(); i++) {
            Artifact a = artifact_info.get(i);
            artifacts.add(new ArtifactIndex(a.name, i, 0));
        }
        heroes = new ArrayList<>();
        for (int i = 0; i < hero_info.length; i++) {
            Hero h = hero_info[i];
            heroes.add(new HeroIndex(h.name, i, 0, 0));
        }
        customizations = new CustomizationIndex[]{new CustomizationIndex("All Damage", 0, 0, 0.01, 1.54), new CustomizationIndex("Critical Damage", 1, 0, 0.01, 0.91),
                new CustomizationIndex("Gold Dropped", 2, 0, 0.01, 0.86), new CustomizationIndex("Chest Gold", 3, 0, 0.01, 1.77),
                new CustomizationIndex("Critical Hit", 4, 0, 0.005, 0.145), new CustomizationIndex("Tap Damage", 5, 0, 0.01, 0.44)};

        methods = new MethodIndex[]{
                new MethodIndex("Gold", 0, true, "Gold"),
                new MethodIndex("All Damage", 1, true, "ADmg"),
                new MethodIndex("Tap Damage", 2, true, "TDmg"),
                new MethodIndex("Dmg Equivalent", 3, true, "DmgE"),
                new MethodIndex("Relics/second", 4, false, " R/s "),
                new MethodIndex("Stages/second", 5, false, " S/s ")};
        // 100 entries because choose reads factorial(a) for a up to 99; 99! is about 9.3e155,
        // within double range.
        factorials = new double[100];
        double f = 1;
        factorials[0] = factorials[1] = 1;
        for (int i = 2; i < 100; i++) {
            f *= i;
            factorials[i] = f;
        }
    }

    private double[] factorials;

    /**
     * Order matters. Main defaults come first, then calculate defaults, then the skill totals and
     * customization values.
     */
    public void start() {
        setDefaultsMainController();
        setDefaultsCalculateController();
        setDefaultCalculate();
    }

    /**
     * Resets and recomputes TOTAL_STYPE_GOLD_DROPPED over every hero skill, then records each
     * customization_info item's value / 100 by label and adds it to its category maximum.
     */
    private void setDefaultCalculate() {
        TOTAL_STYPE_GOLD_DROPPED = 0;
        for (int i = 0; i < hero_info.length; i++) {
            Hero h = hero_info[i];
            for (int j = 0; j < h.skills.length; j++) {
                if (h.skills[j][1] == STYPE_GOLD_DROPPED) {
                    TOTAL_STYPE_GOLD_DROPPED += h.skills[j][0];
                }
            }
        }
        for (Customization info : customization_info) {
            double v = info.value / 100.0;
            customizationValues.put(info.label, info.value / 100.0);
            customizationMax[info.type] += v;
        }
    }

    /**
     * Binomial coefficient from the factorial table; b above a gives 0, and a must be 0 to 99 with
     * b not negative. choose(4, 2) = 24 / (2 * 2) = 6.
     */
    public double choose(int a, int b) {
        return b > a ? 0.0 :  factorial(a) / (factorial(b) * factorial(a - b));
    }

}
