/*
 * Holds a fixed table of 33 heroes, each pairing a numeric id with a base cost and a seven-entry
 * skill list for WORLD_1 and WORLD_2, and turns a hero level into upgrade costs, damage and
 * unlocked skills. Costs and damage both grow by the factor 1.075 per level, and levels above 1000
 * are counted again from 1000 when skills are unlocked and when evolved damage is computed.
 * getUpgradeCost feeds getBaseDPS, while unlockedSkills decides how long a prefix of the ordered
 * skill list getSkills hands out and getHeroDamageBonus sums from. getLevelCap finds the highest
 * level whose cost still fits in a double. The table is built once when the enum loads, and no
 * method shown here changes it.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Class defining all the heroes, and functions related to scoring them outside
 * the scope of other game mechanics such as artifacts and clan boosts
 *
 *
 */
public enum Hero {
    /**
     * Takeda, id 1: base cost 50 in WORLD_1 and 36 in WORLD_2. Every skill list in this table
     * holds seven entries in unlock order, one per threshold in unlockedSkills, so slot n opens at
     * the nth threshold (WORLD_1: 10, 25, 50, 100, 200, 400, 800). With all seven open,
     * getHeroDamageBonus gives (50+100+1000+10000)/100 = 111.5 in WORLD_1 and
     * (100+200+1000+50000)/100 = 513 in WORLD_2.
     */
    Takeda(1,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 50d).add(World.WORLD_2, 36d)
                    .getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(50, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(100, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(10, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(1000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(25, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(10000, Effect.INDIVIDUAL_HERO_DAMAGE)).getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(100, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(10, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(1000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(50000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList()).getMap()),
    /**
     * Contessa, id 2: base cost 175 in WORLD_1 and 140 in WORLD_2. Slot 1 is
     * TAP_DAMAGE_HEROSKILLS, not INDIVIDUAL_HERO_DAMAGE, so getHeroDamageBonus stays 0 until the
     * second threshold (level 25 in WORLD_1, 30 in WORLD_2). Full totals are (100+1000+10000)/100
     * = 111 and (200+1200+30000)/100 = 314.
     */
    Contessa(2,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 175d).add(World.WORLD_2, 140d)
                    .getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(100, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(1000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(10000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(6, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(1200, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(30000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList()).getMap()),
    /**
     * Hornetta, id 3: base cost 674 in WORLD_1 and 1120 in WORLD_2. Only slot 1 carries
     * INDIVIDUAL_HERO_DAMAGE, so the hero damage bonus is 1.5 (WORLD_1) or 2.5 (WORLD_2) from
     * level 10 on and never grows after that. Apart from that first value, the two world lists
     * match entry for entry.
     */
    Hornetta(3,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 674d).add(World.WORLD_2, 1120d)
                    .getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(150, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(1, Effect.CRIT_CHANCE))
                                    .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(250, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(1, Effect.CRIT_CHANCE))
                                    .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .getList()).getMap()),
    /**
     * Mila, id 4: base cost 2850 in WORLD_1 and 6720 in WORLD_2. INDIVIDUAL_HERO_DAMAGE sits in
     * slots 1, 2 and 4, adding to 14 in WORLD_1 and 16.5 in WORLD_2. For example, WORLD_1 level 60
     * passes thresholds 10, 25 and 50, opens three slots and yields (100+800)/100 = 9, since slot
     * 3 is a gold entry.
     */
    Mila(4,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 2850d).add(World.WORLD_2, 6720d)
                    .getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(100, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(800, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(6, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(500, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(20, Effect.CHEST_HEROSKILLS)).getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(150, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(900, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(600, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(25, Effect.CHEST_HEROSKILLS))
                                    .getList()).getMap()),
    /**
     * Terra, id 5: base cost 13300 in WORLD_1 and 60630 in WORLD_2. It has two separate
     * GOLD_HEROSKILLS slots (10 and 15, or 10 and 17 in WORLD_2); getSkills returns both as
     * distinct entries without merging. The hero damage bonus is 3 until slot 7 opens at level
     * 800, then 103 in WORLD_1 or 883 in WORLD_2.
     */
    Terra(5,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 13300d)
                    .add(World.WORLD_2, 60630d).getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(300, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(10000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(300, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(17, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(88000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList()).getMap()),
    /**
     * Inquisireaux, id 6: base cost 68100 in WORLD_1 and 423000 in WORLD_2. Two
     * ALL_DAMAGE_HEROSKILLS slots appear back to back (10 and 20, or 15 and 15). Full
     * INDIVIDUAL_HERO_DAMAGE totals are (200+700+10000)/100 = 109 and (230+777+65000)/100 =
     * 660.07.
     */
    Inquisireaux(6,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 68100d)
                    .add(World.WORLD_2, 423000d).getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(700, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(5, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(2, Effect.CRIT_CHANCE))
                                    .add(new Skill(10000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(230, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(777, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(5, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(2, Effect.CRIT_CHANCE))
                                    .add(new Skill(65000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList()).getMap()),
    /**
     * Charlotte, id 7: base cost 384000 in WORLD_1 and 5080000 in WORLD_2, with two BOSS_DAMAGE
     * slots of 5 and 7. Its INDIVIDUAL_HERO_DAMAGE entries are all in the first four slots, so the
     * full bonus is reached at level 100: 8 in WORLD_1 and (550+1600)/100 = 21.5 in WORLD_2.
     */
    Charlotte(7,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 384000d)
                    .add(World.WORLD_2, 5080000d).getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.BOSS_DAMAGE))
                                    .add(new Skill(7, Effect.BOSS_DAMAGE))
                                    .add(new Skill(600, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(550, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.BOSS_DAMAGE))
                                    .add(new Skill(7, Effect.BOSS_DAMAGE))
                                    .add(new Skill(1600, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .getList()).getMap()),
    /**
     * Jordaan, id 8: base cost 2380000 in WORLD_1 and 20290000 in WORLD_2. The larger
     * INDIVIDUAL_HERO_DAMAGE entry is slot 6, which opens at level 400, so the bonus jumps from 2
     * to 21 in WORLD_1 and from 4.8 to 89.8 in WORLD_2 at that level.
     */
    Jordaan(8,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 2380000d)
                    .add(World.WORLD_2, 20290000d).getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(1900, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(480, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(25, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(8500, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .getList()).getMap()),
    /**
     * Jukka, id 9: base cost 23800000 in WORLD_1 and 102000000 in WORLD_2. WORLD_1 level 200 opens
     * five slots and gives (150+5000)/100 = 51.5; all seven give 151.5. In WORLD_2 the full total
     * is (250+9000+58000)/100 = 672.5.
     */
    Jukka(9,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 23800000d)
                    .add(World.WORLD_2, 102000000d).getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(150, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.BOSS_DAMAGE))
                                    .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(5, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(5000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(25, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(10000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(250, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.BOSS_DAMAGE))
                                    .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(5, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(9000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(25, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(58000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList()).getMap()),
    /**
     * Milo, id 10: base cost 143000000 in WORLD_1 and 610000000 in WORLD_2. The WORLD_1 list has
     * two CHEST_HEROSKILLS slots (20, 25) and only one INDIVIDUAL_HERO_DAMAGE entry, so its bonus
     * stays 1.5. In WORLD_2, slot 6 is INDIVIDUAL_HERO_DAMAGE 9900, which lifts the bonus to 101.2
     * from level 400.
     */
    Milo(10,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 143000000d)
                    .add(World.WORLD_2, 610000000d).getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(150, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(1, Effect.CRIT_CHANCE))
                                    .add(new Skill(5, Effect.BOSS_DAMAGE))
                                    .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(25, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(220, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(1, Effect.CRIT_CHANCE))
                                    .add(new Skill(5, Effect.BOSS_DAMAGE))
                                    .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                                    .add(new Skill(9900, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .getList()).getMap()),
    /**
     * Macelord, id 11: base cost 943000000 in WORLD_1 and 6090000000 in WORLD_2. Slot 6 differs
     * between worlds (TAP_DAMAGE_HEROSKILLS in WORLD_1, CRIT_CHANCE in WORLD_2). Full
     * INDIVIDUAL_HERO_DAMAGE totals are (200+850+3800)/100 = 48.5 and (200+1400+67600)/100 = 692.
     */
    Macelord(11,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 943000000d)
                    .add(World.WORLD_2, 6090000000d).getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(850, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(3800, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(1400, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                                    .add(new Skill(1, Effect.CRIT_CHANCE))
                                    .add(new Skill(67600, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList()).getMap()),
    /**
     * Gertrude, id 12: base cost 6.84E9 in WORLD_1 and 1.829E10 in WORLD_2. Both world lists hold
     * the same values, so only cost depends on the world here. The bonus is 2.5 from level 10 and
     * 15.5 once slot 2 opens (level 25 in WORLD_1, 30 in WORLD_2).
     */
    Gertrude(12,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 6.84E9d)
                    .add(World.WORLD_2, 1.829E10d).getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(250, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(1300, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(7, Effect.BOSS_DAMAGE))
                                    .add(new Skill(5, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(250, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(1300, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(7, Effect.BOSS_DAMAGE))
                                    .add(new Skill(5, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                                    .getList()).getMap()),
    /**
     * Twitterella, id 13: base cost 5.47E10 in WORLD_1 and 7.32E10 in WORLD_2. Two
     * ALL_DAMAGE_HEROSKILLS slots (20 and 30) appear in both worlds. Full INDIVIDUAL_HERO_DAMAGE
     * totals are (150+850+12000)/100 = 130 and (280+1000+55500)/100 = 567.8.
     */
    Twitterella(13,
            new HashMapConstructor<World, Double>()
                    .add(World.WORLD_1, 5.47E10d)
                    .add(World.WORLD_2, 7.32E10d).getMap(),
            new HashMapConstructor<World, List<Skill>>()
                    .add(World.WORLD_1,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(150, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(850, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(5, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(12000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList())
                    .add(World.WORLD_2,
                            new ArrayListConstructor<Skill>()
                                    .add(new Skill(280, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(1000, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                                    .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                                    .add(new Skill(7, Effect.CRIT_DAMAGE_HEROSKILLS))
                                    .add(new Skill(55500, Effect.INDIVIDUAL_HERO_DAMAGE))
                                    .getList()).getMap()),
    /**
     * MasterHawk, id 14: base cost 8.2E11 in WORLD_1 and 1.1E12 in WORLD_2, with identical skill
     * lists in both worlds. INDIVIDUAL_HERO_DAMAGE fills slots 1, 2 and 4, so the full bonus of
     * (200+1100+400)/100 = 17 is reached at level 100. It has two GOLD_HEROSKILLS slots, 10 and
     * 20.
     */
    MasterHawk(14
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 8.2E11d)
            .add(World.WORLD_2, 1.1E12d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1100, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(400, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1100, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(400, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Elpha, id 15: base cost 8.2E12 in WORLD_1 and 1.1E13 in WORLD_2. This is the first id where
     * min(15, heroId) in getBaseDPS hits its limit, making the unevolved base 1 - 0.019*15 =
     * 0.715, the same base the evolved branch uses. From here on only the exponent heroId grows.
     * Bonus totals are 103 and 788.
     */
    Elpha(15
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 8.2E12d)
            .add(World.WORLD_2, 1.1E13d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(300, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(40, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(15, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(10000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(800, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(40, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(15, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(78000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .getList()).getMap()),
    /**
     * Poppy, id 16: base cost 1.64E14 in WORLD_1 and 2.74E14 in WORLD_2, with the same lists in
     * both worlds. Only slot 1 is INDIVIDUAL_HERO_DAMAGE, so the bonus is 3.5 from level 10 on. It
     * has two BOSS_DAMAGE slots (5, 7) and two ALL_DAMAGE_HEROSKILLS slots (15, 20).
     */
    Poppy(16
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 1.64E14d)
            .add(World.WORLD_2, 2.74E14d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(350, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(25, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(7, Effect.BOSS_DAMAGE))
                            .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(350, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(25, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(7, Effect.BOSS_DAMAGE))
                            .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Skulptor, id 17: base cost 1.64E15 in WORLD_1 and 2.19E15 in WORLD_2. Three GOLD_HEROSKILLS
     * slots (10, 10, 25) are listed separately, and two of them hold the same value and effect, so
     * they are equal-looking but distinct list entries. Bonus totals are (150+900)/100 = 10.5 and
     * (270+900)/100 = 11.7.
     */
    Skulptor(17
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 1.64E15d)
            .add(World.WORLD_2, 2.19E15d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(150, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(900, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(25, Effect.GOLD_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(270, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(900, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(25, Effect.GOLD_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Sterling, id 18: base cost 4.92E16 in WORLD_1 and 9.88E16 in WORLD_2. INDIVIDUAL_HERO_DAMAGE
     * sits in slots 1, 2 and 4, so the full bonus is reached at level 100: (400+500+450)/100 =
     * 13.5 in WORLD_1 and (400+1000+3500)/100 = 49 in WORLD_2.
     */
    Sterling(18
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 4.92E16d)
            .add(World.WORLD_2, 9.88E16d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(400, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(500, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(450, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(400, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(3500, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Orba, id 19: base cost 2.46E18 in WORLD_1 and 5.43E18 in WORLD_2. Its TAP_DAMAGE_DPS value
     * is 0.5, where many other heroes carry 0.4, and its last ALL_DAMAGE_HEROSKILLS slot is 10 in
     * WORLD_1 but 15 in WORLD_2. Bonus totals are 12 and 14.
     */
    Orba(19
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 2.46E18d)
            .add(World.WORLD_2, 5.43E18d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(0.5, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(400, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(0.5, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Remus, id 20: base cost 7.38E19 in WORLD_1 and 8.149E19 in WORLD_2. INDIVIDUAL_HERO_DAMAGE
     * in slots 1, 2 and 4 gives (250+600+450)/100 = 13 in WORLD_1 and (250+900+2800)/100 = 39.5 in
     * WORLD_2, both complete by level 100.
     */
    Remus(20
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 7.38E19d)
            .add(World.WORLD_2, 8.149E19d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(250, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(600, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(20, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(450, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(10, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(250, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(900, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(20, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(2800, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(10, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Mikey, id 21: base cost 2.44E21 in WORLD_1 and 2.6E21 in WORLD_2. The lists differ only in
     * slot 7, so the bonus is 2 until level 800, then (200+10000)/100 = 102 in WORLD_1 or
     * (200+73000)/100 = 732 in WORLD_2.
     */
    Mikey(21
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 2.44E21d)
            .add(World.WORLD_2, 2.6E21d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(10000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(73000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .getList()).getMap()),
    /**
     * Peter, id 22: base cost 2.44E23 in WORLD_1 and 2.89E23 in WORLD_2. It has three
     * ALL_DAMAGE_HEROSKILLS slots (10, 10, 20), which getHeroDamageBonus ignores. The
     * INDIVIDUAL_HERO_DAMAGE totals are 15 and (250+1050+4000)/100 = 53.
     */
    Peter(22
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 2.44E23d)
            .add(World.WORLD_2, 2.89E23d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(250, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(750, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(500, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(30, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(250, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1050, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(4000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(30, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Tom, id 23: base cost 4.87E25 in WORLD_1 and 6.42E25 in WORLD_2. Only slot 7 differs between
     * worlds. The bonus is 11 up to level 799, then (300+800+10000)/100 = 111 in WORLD_1 or
     * (300+800+75000)/100 = 761 in WORLD_2.
     */
    Tom(23
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 4.87E25d)
            .add(World.WORLD_2, 6.42E25d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(300, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(800, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(20, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(10000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(300, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(800, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(20, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(75000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .getList()).getMap()),
    /**
     * Deznis, id 24: base cost 1.95E28 in WORLD_1 and 2.14E28 in WORLD_2, with four
     * INDIVIDUAL_HERO_DAMAGE slots. For example, WORLD_2 level 200 opens five slots and gives
     * (200+1000+8000)/100 = 92; all seven give 972. In WORLD_1 the full total is 109.
     */
    Deznis(24
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 1.95E28d)
            .add(World.WORLD_2, 2.14E28d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(500, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1200, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(9000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(200, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(8000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(88000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Hamlette, id 25: base cost 2.14E31 in WORLD_1 and 2.349E31 in WORLD_2, with identical lists.
     * The only INDIVIDUAL_HERO_DAMAGE entry is slot 7, so getHeroDamageBonus returns 0 below level
     * 800 and 150 from there on. Slots 1 and 2 are both TAP_DAMAGE_HEROSKILLS 5.
     */
    Hamlette(25
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 2.14E31d)
            .add(World.WORLD_2, 2.349E31d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(15000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(5, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(15000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .getList()).getMap()),
    /**
     * Eistor, id 26: base cost 2.36E36 in WORLD_1 and 2.81E36 in WORLD_2. It holds two separate
     * BOSS_DAMAGE 5 slots in both worlds. Bonus totals are (350+650)/100 = 10 and (350+999)/100 =
     * 13.49, complete from level 25 in WORLD_1 or 30 in WORLD_2.
     */
    Eistor(26
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 2.36E36d)
            .add(World.WORLD_2, 2.81E36d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(350, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(650, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(12, Effect.GOLD_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(350, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(999, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(0.4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(12, Effect.GOLD_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Flavius, id 27: base cost 2.59E46 in WORLD_1 and 3.669E46 in WORLD_2. Only slot 2 differs
     * between worlds, giving bonus totals of 10 and 18, both reached as soon as slot 2 opens.
     */
    Flavius(27
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 2.59E46d)
            .add(World.WORLD_2, 3.669E46d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(300, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(700, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(30, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(300, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1500, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(5, Effect.BOSS_DAMAGE))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(30, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.CHEST_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Chester, id 28: base cost 2.85E61 in WORLD_1 and 4.409E61 in WORLD_2. Slot 2 is an
     * ALL_DAMAGE_HEROSKILLS entry of 1, and INDIVIDUAL_HERO_DAMAGE fills slots 1, 3 and 4:
     * (350+400+600)/100 = 13.5 in WORLD_1 and (350+1500+3200)/100 = 50.5 in WORLD_2.
     */
    Chester(28
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 2.85E61d)
            .add(World.WORLD_2, 4.409E61d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(350, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(400, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(600, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(20, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(350, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(1500, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(3200, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(20, Effect.CRIT_DAMAGE_HEROSKILLS))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(15, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Mohacas, id 29: base cost 3.14E81 in WORLD_1 and 4.84E81 in WORLD_2. Three GOLD_HEROSKILLS
     * slots (10, 20, 30) are returned separately by getSkills. Bonus totals are 8.8 and 9.3, both
     * reached at slot 2.
     */
    Mohacas(29
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 3.14E81d)
            .add(World.WORLD_2, 4.84E81d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(330, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(550, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(30, Effect.GOLD_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(330, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(600, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(30, Effect.GOLD_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Jaqulin, id 30: base cost 3.14E96 in WORLD_1 and 5.83E106 in WORLD_2, the first hero whose
     * two world costs differ by several powers of ten. Because getLevelCap divides by this cost,
     * the WORLD_2 cap is lower, about 6383 against about 6710. The lists match, with a
     * TAP_DAMAGE_DPS of 4 and a bonus of 10 from level 10.
     */
    Jaqulin(30
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 3.14E96d)
            .add(World.WORLD_2, 5.83E106d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(1000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(1000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(10, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(4, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(20, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Pixie, id 31: base cost 3.76E116 in WORLD_1 and 7.43E136 in WORLD_2. Only slot 2 differs
     * between worlds, so the bonus is 9 at level 10 and then (900+2000)/100 = 29 in WORLD_1 or
     * (900+5000)/100 = 59 in WORLD_2.
     */
    Pixie(31
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 3.76E116d)
            .add(World.WORLD_2, 7.43E136d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(900, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(2000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1, Effect.CRIT_CHANCE))
                            .add(new Skill(60, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(25, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(900, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(5000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(1, Effect.CRIT_CHANCE))
                            .add(new Skill(60, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(25, Effect.CHEST_HEROSKILLS))
                            .add(new Skill(10, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(15, Effect.GOLD_HEROSKILLS))
                            .getList()).getMap()),
    /**
     * Jackalope, id 32: base cost 4.14E136 in WORLD_1 and 9.07E176 in WORLD_2. Its WORLD_1
     * INDIVIDUAL_HERO_DAMAGE values are 40 and 20, for a bonus of only 0.6. In WORLD_2 the same
     * slots hold 990 and 2000, for a bonus of 29.9.
     */
    Jackalope(32
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 4.14E136d)
            .add(World.WORLD_2, 9.07E176d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(40, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(20, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(25, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(60, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.BOSS_DAMAGE))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(990, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(2000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(25, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(60, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(2, Effect.CRIT_CHANCE))
                            .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(10, Effect.BOSS_DAMAGE))
                            .getList()).getMap()),
    /**
     * DarkLord, id 33, is the last constant, and the semicolon after its list ends the enum
     * constants. Its base cost is 4.56E156 in WORLD_1 and 9.99E226 in WORLD_2, giving getLevelCap
     * results of about 4794 and 2555. The lists differ only in slot 1 (2000 against 2500), so the
     * bonus is 20 or 25. Three ALL_DAMAGE_HEROSKILLS slots of 20, 30 and 40 are listed.
     */
    DarkLord(33
            , new HashMapConstructor<World, Double>()
            .add(World.WORLD_1, 4.56E156d)
            .add(World.WORLD_2, 9.99E226d).getMap()
            , new HashMapConstructor<World, List<Skill>>()
            .add(World.WORLD_1,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(2000, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(20, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(1, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(25, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(40, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList())
            .add(World.WORLD_2,
                    new ArrayListConstructor<Skill>()
                            .add(new Skill(2500, Effect.INDIVIDUAL_HERO_DAMAGE))
                            .add(new Skill(20, Effect.TAP_DAMAGE_HEROSKILLS))
                            .add(new Skill(1, Effect.TAP_DAMAGE_DPS))
                            .add(new Skill(25, Effect.GOLD_HEROSKILLS))
                            .add(new Skill(20, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(30, Effect.ALL_DAMAGE_HEROSKILLS))
                            .add(new Skill(40, Effect.ALL_DAMAGE_HEROSKILLS))
                            .getList()).getMap());

    /**
     * Levels above this value are reduced by it in unlockedSkills and in the evolved branch of
     * getBaseDPS. getUpgradeCost instead tests level < EVOLVE, so at exactly 1000 the cost already
     * drops its factor of 10 while skills and damage still use the unevolved rules.
     */
    public static final int EVOLVE = 1000;
    /**
     * Per-level growth factor for both the cost and damage curves, and the log base in
     * getLevelCap. For example, 1.075^10 is about 2.061, so ten levels roughly double a cost.
     */
    public static final double HERO_UPGRADE_SCALING = 1.075;

    /**
     * Ids run 1 to 33 in declaration order and are unique; getHero matches on this value, and
     * getBaseDPS uses it as an exponent.
     */
    public int heroId;
    /**
     * Every constant has both WORLD_1 and WORLD_2 keys. getUpgradeCost and getLevelCap unbox the
     * result of get(world), so a world that is not a key yields null and unboxing throws
     * NullPointerException.
     */
    public Map<World, Double> cost;
    /**
     * The order of each list matters, because getSkills returns a prefix of it whose length comes
     * from unlockedSkills.
     */
    public Map<World, List<Skill>> skills;

    /**
     * Runs once per constant when the enum is initialized; it keeps the two map references exactly
     * as the builder calls produced them.
     */
    private Hero(int id, Map<World, Double> cost, Map<World, List<Skill>> skills) {
        this.heroId = id;
        this.cost = cost;
        this.skills = skills;
    }

    /**
     * @param id - the id of the hero to retrieve
     * @return the hero defined by the id
     */
    public static Hero getHero(int id) {
        // This is a linear scan of at most 33 constants. Because ids are unique, the first match
        // is the only match.
        for (Hero hero : values()) {
            if (hero.heroId == id) {
                return hero;
            }
        }

        // Any id outside 1 to 33, such as 0, a negative value or 34, reaches this point, so
        // callers receive null and have to test for it.
        return null;
    }

    /**
     * @param world - the world you have progressed to
     * @param level - the level of the hero to check
     * @return a list of skills unlocked by the hero at the
     * specified level in the specified world
     */
    public List<Skill> getSkills(World world, int level) {
        // The count is between 0 and 7, and at most seven entries can be taken, which is the
        // length of every skill list here.
        int skillLevels = unlockedSkills(world, level);
        // Per the List contract, subList returns a view over the stored per-world list rather than
        // a new list. Because the count never exceeds seven, the bounds stay valid. For example,
        // WORLD_2 level 75 gives a count of 3 and returns slots 1 to 3.
        List<Skill> unlockedSkills = skills.get(world).subList(0, skillLevels);
        return unlockedSkills;
    }

    /**
     * @param world - the world you have progressed to
     * @param level - the level of the hero to check
     * @return the hero dps gained from that level of the hero for the given world
     */
    public double getBaseDPS(World world, int level) {
        // get upgrade cost for level
        double cost = getUpgradeCost(world, level);
        // Both branches compute factor * (1.075^L - 1) * cost / 0.75, where L is the level or the
        // level minus 1000. For Takeda (id 1) at WORLD_1 level 1: cost = 50*10*1.075 = 537.5 and
        // factor = 0.904^0 * 0.981^1 = 0.981, giving 0.981*0.075*537.5/0.75 ≈ 52.73. At level 1001
        // the evolved branch uses exponents 0 and 1+33, with (1.075^1 - 1) = 0.075.
        double dps = level > EVOLVE ?
                // evolved heroes count their levels from the evolve point
                Math.min(Math.pow(0.904, level - EVOLVE - 1) * Math.pow(0.715, heroId + 33), Double.MAX_VALUE) *
                        (Math.pow(HERO_UPGRADE_SCALING, (level - EVOLVE)) - 1) * cost / 0.75
                :
                Math.min(Math.pow(0.904, level - 1) * Math.pow(1 - 0.019 * Math.min(15, heroId), heroId), Double.MAX_VALUE) *
                        (Math.pow(HERO_UPGRADE_SCALING, (level)) - 1) * cost / 0.75;
        // Level 0, and level 1000 in the evolved sense, make the (1.075^L - 1) term zero, so the
        // result is 0. Math.min only turns an infinite first factor into Double.MAX_VALUE; an
        // infinite cost still makes the product infinite.
        return dps;
    }

    /**
     * @param world - the world you have progressed to
     * @param level - the level of the hero to check
     * @return the upgrade cost to take the hero to the next level
     * in the given world
     */
    public double getUpgradeCost(World world, int level) {
        // Below 1000 the base cost is scaled by 10 and by 1.075^level; for example, Takeda in
        // WORLD_1 at level 10 costs 50*10*2.061 ≈ 1030.5. From 1000 on the factor 10 is dropped,
        // so cost(1000) = cost(999)*1.075/10, about 10.75% of the level-999 value.
        double cost = level < EVOLVE ?
                (this.cost.get(world) * 10 * Math.pow(HERO_UPGRADE_SCALING, level)) :
                (this.cost.get(world) * Math.pow(HERO_UPGRADE_SCALING, level));
        // Once base*1.075^level passes the double range, Math.pow makes the result Infinity;
        // getLevelCap marks where that happens for the factor-10 formula.
        return cost;
    }

    /**
     * @param world - the world you have progressed to
     * @return the maximum level you can level the hero to in the given world
     */
    public int getLevelCap(World world) {
        // This gives the largest value 1.075^level may reach before base*10*1.075^level exceeds
        // Double.MAX_VALUE.
        double dubCap = Double.MAX_VALUE / (this.cost.get(world) * 10);
        // The logarithm changes base to 1.075, and floor keeps the level inside the range. For
        // Takeda in WORLD_1: (ln(Double.MAX_VALUE) - ln 500) / ln 1.075 ≈ (709.78 - 6.21)/0.0723 ≈
        // 9728.4, so the cap is 9728.
        int cap = (int) Math.floor(Math.log(dubCap) / Math.log(HERO_UPGRADE_SCALING));
        // The cap always uses the factor-10 cost, even though getUpgradeCost drops that factor
        // from level 1000 on.
        return cap;
    }

    /**
     * @param world - the world you have progressed to
     * @param level - the level of the hero to check
     * @return the number of skills you have unlocked
     */
    public static int unlockedSkills(World world, int level) {
        // The list starts empty so that a World value outside the two cases leaves it empty and
        // returns 0 below.
        List<Integer> skillLevels = new ArrayList<Integer>();
        // Switching on an enum throws NullPointerException when world is null, before any
        // threshold is examined.
        switch (world) {
            case WORLD_1:
                // The WORLD_1 thresholds are seven ascending levels, one per skill slot.
                skillLevels = new ArrayListConstructor<Integer>()
                        .add(10)
                        .add(25)
                        .add(50)
                        .add(100)
                        .add(200)
                        .add(400)
                        .add(800).getList();
                // This break keeps control out of the WORLD_2 case, which would otherwise replace
                // the list just built.
                break;
            case WORLD_2:
                // The WORLD_2 thresholds differ from WORLD_1 only in the second and third levels
                // (30 and 60 instead of 25 and 50).
                skillLevels = new ArrayListConstructor<Integer>()
                        .add(10)
                        .add(30)
                        .add(60).add(100)
                        .add(200)
                        .add(400)
                        .add(800).getList();
                // This is the last case; any other World value falls out of the switch with the
                // empty list.
                break;
        }
        // if there are no skills, return 0
        if (skillLevels.size() == 0) {
            // Only a World value not handled by the switch reaches this point.
            return 0;
        }
        // The test is strict: level 1000 keeps all seven slots, while level 1001 drops to 1 and
        // unlocks none.
        if(level > EVOLVE) {

            // Only the local copy of the parameter changes; the caller's value is untouched.
            level -= EVOLVE;
        }
        // count how many skills you have
        int count = 0;
        // Thresholds are ascending, so the scan can stop at the first one above the level.
        for (int skillLevel : skillLevels) {
            // A threshold equal to the level counts as unlocked, so level 10 already opens slot 1.
            if (skillLevel <= level) {
                count++;
            } else {
                // Stopping here depends on the ascending order; an unsorted list would undercount.
                break;
            }
        }
        // The result runs from 0 to 7. For example, WORLD_1 level 1050 becomes 50 and returns 3,
        // while level 9 or any negative level returns 0.
        return count;
    }

    /**
     * @param world - the world you have progressed to
     * @param level - the level of the hero to check
     * @return the total individual hero damage bonus from unlocked skills
     */
    public double getHeroDamageBonus(World world, int level) {
        // Only the prefix of slots unlocked at this world and level is examined.
        List<Skill> skills = getSkills(world, level);
        double multiplier = 0.0;
        for (Skill skill : skills) {
            // Every other effect, including ALL_DAMAGE_HEROSKILLS, is skipped here.
            if (skill.effect == Effect.INDIVIDUAL_HERO_DAMAGE) {
                // Values are added, not multiplied, so 50 and 100 combine to 150.
                multiplier += skill.value;
            }
        }
        // This converts the summed percentages to a fraction. For example, Takeda in WORLD_1 at
        // level 100 has four slots open, INDIVIDUAL_HERO_DAMAGE 50 and 100 among them, giving
        // 150/100 = 1.5; with no matching slots the result is 0.0.
        return multiplier / 100;
    }
}
