/*
 * Wraps a map from integer keys to StepsWrapper. It has no setter, so the field stays null until
 * package code or a reflective deserializer assigns it.
 */
package com.garmelia.android.taptitanssavefileviewer.bean;

import java.util.HashMap;

public class StepsWrapperParent {
    HashMap<Integer, StepsWrapper> stepsWrapperParent;

    public HashMap<Integer, StepsWrapper> getStepsWrapperParent() {
        return stepsWrapperParent;
    }
}
