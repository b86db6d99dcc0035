/*
 * Keys for the customisation entries whose values live in util/Calculator. Each name is C, a type
 * number, an underscore and an id, so C3_901 is type 3, id 901. Within a type the constants are
 * not in id order.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

/**
 * One constant per entry of util/Calculator's customisation table, named C and the entry's label
 * (type_id). The values stay in Calculator.
 */
public enum Customisation {
    C3_0, C3_901, C3_902, C3_903, C3_904, C3_905, C3_906, C3_907,
    C3_19, C3_3, C3_4, C3_29, C3_909, C3_22, C3_12, C3_30,
    C3_26, C3_1, C3_13, C3_5, C3_15, C3_10, C3_25, C3_20,
    C3_21, C3_14, C3_11, C3_7, C3_18, C3_17, C3_28, C1_0,
    C1_9, C1_1, C1_3, C1_2, C1_11, C1_8, C1_4, C1_5,
    C1_6, C1_7, C1_10, C0_0, C0_14, C0_2, C0_3, C0_6,
    C0_1, C0_4, C0_5, C0_8, C0_7, C0_9, C0_10, C0_13,
    C0_11, C5_0, C5_1, C5_2, C5_3, C5_5, C5_4, C5_8,
    C5_6, C5_7, C5_9, C5_10, C2_0, C2_3, C2_1, C2_2,
    C2_4, C2_6, C2_14, C2_10, C2_13, C2_8, C2_9, C2_11,
    C2_12, C2_17, C2_16, C2_5, C2_15, C4_0, C4_1, C4_2,
    C4_3, C4_4, C4_5, C4_6, C4_7, C4_8, C4_9, C4_10
}
