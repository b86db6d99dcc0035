/*
 * Immutable description of one contribute card. icon and color are resource ids resolved by
 * ContributeCardAdapter, and the title also decides what a tap on the card does.
 */
package com.garmelia.android.taptitanssavefileviewer.ui;

/**
 * One card of the contribute screen: its title, text, icon drawable and colour resource.
 */
public class ContributeCardData {
    private final String title;
    private final String text;
    private final int icon;
    private final int color;

    public ContributeCardData(String title, String text, int icon, int color) {
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public int getIcon() {
        return icon;
    }

    public int getColor() {
        return color;
    }
}
