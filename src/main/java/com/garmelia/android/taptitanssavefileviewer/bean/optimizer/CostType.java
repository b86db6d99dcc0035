/*
 * Enumerates five cost type constants that carry no fields or behaviour.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

public enum CostType
{
    CTYPE_D,
    CTYPE_P,
    CTYPE_T,
    CTYPE_S,
    CTYPE_N,
}
