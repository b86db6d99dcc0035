/*
 * Keeps no state: a null input calls an empty populateFromNull, and generateJson always returns a
 * new, empty JSON object.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import org.json.JSONObject;

public class Tournament {
    public Tournament(JSONObject json) {
        if (json == null) populateFromNull();
    }

    private void populateFromNull() {
    }

    public JSONObject generateJson() {
        JSONObject result = new JSONObject();
        return result;
    }
}
