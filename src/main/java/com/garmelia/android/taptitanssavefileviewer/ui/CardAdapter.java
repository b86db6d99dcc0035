package com.garmelia.android.taptitanssavefileviewer.ui;

import android.support.v7.widget.CardView;

/**
 * The Interface CardAdapter.
 */
public interface CardAdapter {

    /** The max elevation factor. */
    int MAX_ELEVATION_FACTOR = 8;

    /**
     * Gets the base elevation.
     *
     * @return the base elevation
     */
    float getBaseElevation();

    /**
     * Gets the card view at.
     *
     * @param position the position
     * @return the card view at
     */
    CardView getCardViewAt(int position);

    /**
     * Gets the count.
     *
     * @return the count
     */
    int getCount();
}
