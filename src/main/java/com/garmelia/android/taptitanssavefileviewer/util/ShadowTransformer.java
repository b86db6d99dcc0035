/*
 * Sets card elevation and scale from the pager's scroll callbacks. The constructor registers the
 * object with the pager, and each onPageScrolled call recomputes every card from the current
 * position and offset. No other callback does any work.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

import com.garmelia.android.taptitanssavefileviewer.ui.CardAdapter;

/**
 * Raises the card in front as the pager scrolls: from the adapter's base elevation up to
 * MAX_ELEVATION_FACTOR times it, and with scaling enabled also enlarges it.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE_GAIN = 0.1f;

    private final ViewPager viewPager;
    private final CardAdapter cardAdapter;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter cardAdapter) {
        this.viewPager = viewPager;
        this.cardAdapter = cardAdapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        scalingEnabled = enable;
        // Reapplies the current page at rest, so a change to scaling shows without waiting for a
        // scroll.
        onPageScrolled(viewPager.getCurrentItem(), 0, 0);
    }

    /**
     * The card at position is offset of the way out, the one after it as far in.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float baseElevation = cardAdapter.getBaseElevation();
        for (int i = 0; i < cardAdapter.getCount(); i++) {
            CardView card = cardAdapter.getCardViewAt(i);
            // Cards the adapter hasn't created yet are null and are skipped.
            if (card == null) {
                continue;
            }
            // At position 2 with offset 0.25, card 2 gets 0.75, card 3 gets 0.25, and every other
            // card gets 0.
            float front = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0;
            // A value of 1 gives baseElevation * MAX_ELEVATION_FACTOR, and 0 leaves the base
            // elevation.
            card.setCardElevation(baseElevation + baseElevation * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * front);
            // A card fully in front grows to 1.1 times its size; at 0.75 it is 1.075 times.
            float scale = scalingEnabled ? 1 + SCALE_GAIN * front : 1;
            card.setScaleX(scale);
            card.setScaleY(scale);
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
