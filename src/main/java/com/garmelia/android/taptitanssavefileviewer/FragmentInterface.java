/*
 * Contract for a view owner that can hand out its main LinearLayout.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.widget.LinearLayout;

public interface FragmentInterface {
    public LinearLayout getMainLayout();
}
