/*
 * Enum whose single constant, NULL, is the only value an Ability can take.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

public enum Ability{NULL;
}
