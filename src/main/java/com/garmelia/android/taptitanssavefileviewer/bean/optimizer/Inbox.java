/*
 * Ignores its JSON argument, and generateJson returns a new, empty JSON object on each call.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import org.json.JSONObject;

public class Inbox {
    public Inbox(JSONObject json) {}

    public JSONObject generateJson() {
        JSONObject result = new JSONObject();
        return result;
    }
}
