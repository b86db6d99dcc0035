package com.garmelia.android.taptitanssavefileviewer.bean;

/**
 * Value type of Player's hero map. Nothing reads it yet, so it carries no members.
 */
public class Hero {
}
