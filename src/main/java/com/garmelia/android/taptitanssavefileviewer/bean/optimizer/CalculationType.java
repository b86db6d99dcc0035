package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

/**
 * Reordering these constants changes their ordinal() values and the order of values().
 */
public enum CalculationType
{
    DMG,     //damage
    GOLD,    //gold
    TDMG,    //tap damage
    DMGE
}
