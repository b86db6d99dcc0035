/*
 * Holds a single private static View reference and declares no methods.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.view.View;

public class TipUtil {
    private static View tipContainer;
}
