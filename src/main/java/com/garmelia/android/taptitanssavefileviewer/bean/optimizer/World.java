/*
 * Pairs each of its two constants with a label stored in the worldName field.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

public enum World {
    WORLD_1("World 1"),
    WORLD_2("World 2");

    public String worldName;
    World(String worldName) {
        this.worldName = worldName;
    }
}
