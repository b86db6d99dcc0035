/*
 * Skill pairs a percentage with one of these; the names tell per-hero damage, all damage, crit,
 * tap, gold, chest and boss bonuses apart.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

/**
 * What a hero skill's bonus applies to.
 */
public enum Effect {
    INDIVIDUAL_HERO_DAMAGE,
    ALL_DAMAGE_HEROSKILLS,
    CRIT_DAMAGE_HEROSKILLS,
    CRIT_CHANCE,
    TAP_DAMAGE_HEROSKILLS,
    TAP_DAMAGE_DPS,
    GOLD_HEROSKILLS,
    CHEST_HEROSKILLS,
    BOSS_DAMAGE
}
