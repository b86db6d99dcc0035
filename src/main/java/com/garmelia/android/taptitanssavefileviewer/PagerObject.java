/*
 * Immutable pair of a page title and a drawable resource id; StyleSelectionActivity stores the
 * title string itself as the chosen style.
 */
package com.garmelia.android.taptitanssavefileviewer;

/**
 * One page of HorizontalPagerAdapter: a choice's title and its preview drawable.
 */
public class PagerObject {
    private final String title;
    private final int res;

    public PagerObject(String title, int res) {
        this.title = title;
        this.res = res;
    }

    public String getTitle() {
        return title;
    }

    public int getRes() {
        return res;
    }
}
