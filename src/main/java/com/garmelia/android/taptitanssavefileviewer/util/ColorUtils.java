/*
 * Works with colour resource ids: it resolves one to a drawable colour, picks the accent from the
 * stored colour style, and pairs a body colour with its header colour.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.garmelia.android.taptitanssavefileviewer.R;

/**
 * Colours are passed around as colour resource ids and resolved only where they are drawn.
 */
public class ColorUtils {

    public static int getResolvedColor(Context context, int colorResource) {
        // ContextCompat.getColor throws Resources.NotFoundException for an id that is not a colour
        // resource.
        return ContextCompat.getColor(context, colorResource);
    }

    /**
     * The stored custom colour when the colour style is "Custom Color", otherwise defaultColor.
     */
    public static int getAccentColor(Context context, int defaultColor) {
        // The string must match what StyleColorSelectionActivity stores; the custom value returned
        // is the colour resource id stored there.
        if (PrefUtils.getStyleColor().equals("Custom Color")) {
            return PrefUtils.getStyleColorCustomValue();
        }
        return defaultColor;
    }

    /**
     * The darker header colour that goes with a body colour. A colour without one is its own
     * header colour.
     */
    public static int getHeaderColor(int bodyColor) {
        // Compares resource ids, so only brown and the four body colours map; redbody gives
        // redHeader, for example, and any other id comes back unchanged.
        int headerColor = bodyColor;
        if (bodyColor == R.color.brown) {
            headerColor = R.color.brownHeader;
        } else if (bodyColor == R.color.redbody) {
            headerColor = R.color.redHeader;
        } else if (bodyColor == R.color.bluebody) {
            headerColor = R.color.blueHeader;
        } else if (bodyColor == R.color.greenbody) {
            headerColor = R.color.greenHeader;
        } else if (bodyColor == R.color.yellowbody) {
            headerColor = R.color.yellowHeader;
        }
        return headerColor;
    }
}
