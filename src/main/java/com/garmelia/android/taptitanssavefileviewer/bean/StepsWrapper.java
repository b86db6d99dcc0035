/*
 * Gson target holding two lists of Step under the JSON keys "steps" and "summary". Either list
 * stays null when its key is absent.
 */
package com.garmelia.android.taptitanssavefileviewer.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StepsWrapper {
    @SerializedName("steps")
    ArrayList<Step> steps;

    @SerializedName("summary")
    ArrayList<Step> summary;

    public ArrayList<Step> getSteps() {
        return steps;
    }

    public ArrayList<Step> getSummary() {
        return summary;
    }
}
