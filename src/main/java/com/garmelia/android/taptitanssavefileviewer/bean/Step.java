/*
 * One row of an upgrade plan, filled by Gson, which maps each JSON key named in @SerializedName to
 * its field. There are no setters, so values arrive only through deserialization or package code.
 * toString prints the name alone.
 */
package com.garmelia.android.taptitanssavefileviewer.bean;

import com.google.gson.annotations.SerializedName;

public class Step {
    @SerializedName("index")
    String index;
    @SerializedName("name")
    String name;
    @SerializedName("level")
    int level;
    @SerializedName("cost")
    long cost;
    @SerializedName("cumulative")
    long cumulative;

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getLevel() {
        return level;
    }

    public long getCost() {
        return cost;
    }

    public long getCumulative() {
        return cumulative;
    }

    @Override
    public String toString() {
        return "Step{" +
                "name='" + name + '\'' +
                '}';
    }
}
