/*
 * Maps a JSON object holding 33 integers to the h1 to h33 fields inherited from HeroData, and maps
 * those fields back to JSON. The constructor copies each value through GenericHelpers.getIntSafe
 * under the matching H1_KEY to H33_KEY constant. When given null, it instead sets every slot to 0
 * through populateFromNull. generateJson writes the same 33 keys from the same fields, so its
 * output uses exactly the key set the constructor reads. The code matches HeroWeapons line for
 * line apart from the class name.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import org.json.JSONObject;

public class HeroLevels extends HeroData<Integer> {
    public HeroLevels(JSONObject json) {
        // A null input skips every key lookup and takes the zeroing path, so each of the 33 fields
        // ends up set to 0 instead of being left unset.
        if (json == null) populateFromNull();
        else {
            // Each slot is read on its own, so whatever getIntSafe gives for an absent or
            // malformed key affects only that slot. Field hn must pair with Hn_KEY; a mismatch
            // here would silently swap two slots' values.
            h1 = GenericHelpers.getIntSafe(json, H1_KEY);
            h2 = GenericHelpers.getIntSafe(json, H2_KEY);
            h3 = GenericHelpers.getIntSafe(json, H3_KEY);
            h4 = GenericHelpers.getIntSafe(json, H4_KEY);
            h5 = GenericHelpers.getIntSafe(json, H5_KEY);
            h6 = GenericHelpers.getIntSafe(json, H6_KEY);
            h7 = GenericHelpers.getIntSafe(json, H7_KEY);
            h8 = GenericHelpers.getIntSafe(json, H8_KEY);
            h9 = GenericHelpers.getIntSafe(json, H9_KEY);
            h10 = GenericHelpers.getIntSafe(json, H10_KEY);
            h11 = GenericHelpers.getIntSafe(json, H11_KEY);
            h12 = GenericHelpers.getIntSafe(json, H12_KEY);
            h13 = GenericHelpers.getIntSafe(json, H13_KEY);
            h14 = GenericHelpers.getIntSafe(json, H14_KEY);
            h15 = GenericHelpers.getIntSafe(json, H15_KEY);
            h16 = GenericHelpers.getIntSafe(json, H16_KEY);
            h17 = GenericHelpers.getIntSafe(json, H17_KEY);
            h18 = GenericHelpers.getIntSafe(json, H18_KEY);
            h19 = GenericHelpers.getIntSafe(json, H19_KEY);
            h20 = GenericHelpers.getIntSafe(json, H20_KEY);
            h21 = GenericHelpers.getIntSafe(json, H21_KEY);
            h22 = GenericHelpers.getIntSafe(json, H22_KEY);
            h23 = GenericHelpers.getIntSafe(json, H23_KEY);
            h24 = GenericHelpers.getIntSafe(json, H24_KEY);
            h25 = GenericHelpers.getIntSafe(json, H25_KEY);
            h26 = GenericHelpers.getIntSafe(json, H26_KEY);
            h27 = GenericHelpers.getIntSafe(json, H27_KEY);
            h28 = GenericHelpers.getIntSafe(json, H28_KEY);
            h29 = GenericHelpers.getIntSafe(json, H29_KEY);
            h30 = GenericHelpers.getIntSafe(json, H30_KEY);
            h31 = GenericHelpers.getIntSafe(json, H31_KEY);
            h32 = GenericHelpers.getIntSafe(json, H32_KEY);
            h33 = GenericHelpers.getIntSafe(json, H33_KEY);
        }
    }

    /**
     * Autoboxes the int literal 0 into each Integer field; for example h1 becomes Integer 0, which
     * generateJson later writes as 0 under H1_KEY.
     */
    private void populateFromNull() {
        h1 = 0;
        h2 = 0;
        h3 = 0;
        h4 = 0;
        h5 = 0;
        h6 = 0;
        h7 = 0;
        h8 = 0;
        h9 = 0;
        h10 = 0;
        h11 = 0;
        h12 = 0;
        h13 = 0;
        h14 = 0;
        h15 = 0;
        h16 = 0;
        h17 = 0;
        h18 = 0;
        h19 = 0;
        h20 = 0;
        h21 = 0;
        h22 = 0;
        h23 = 0;
        h24 = 0;
        h25 = 0;
        h26 = 0;
        h27 = 0;
        h28 = 0;
        h29 = 0;
        h30 = 0;
        h31 = 0;
        h32 = 0;
        h33 = 0;
    }

    /**
     * Builds a new JSONObject on each call, so callers can change the result without affecting
     * this object. The put order does not matter for lookups, because JSONObject is keyed by name.
     */
    public JSONObject generateJson() {
        JSONObject result = new JSONObject();
        GenericHelpers.putIntSafe(result, H1_KEY, h1);
        GenericHelpers.putIntSafe(result, H2_KEY, h2);
        GenericHelpers.putIntSafe(result, H3_KEY, h3);
        GenericHelpers.putIntSafe(result, H4_KEY, h4);
        GenericHelpers.putIntSafe(result, H5_KEY, h5);
        GenericHelpers.putIntSafe(result, H6_KEY, h6);
        GenericHelpers.putIntSafe(result, H7_KEY, h7);
        GenericHelpers.putIntSafe(result, H8_KEY, h8);
        GenericHelpers.putIntSafe(result, H9_KEY, h9);
        GenericHelpers.putIntSafe(result, H10_KEY, h10);
        GenericHelpers.putIntSafe(result, H11_KEY, h11);
        GenericHelpers.putIntSafe(result, H12_KEY, h12);
        GenericHelpers.putIntSafe(result, H13_KEY, h13);
        GenericHelpers.putIntSafe(result, H14_KEY, h14);
        GenericHelpers.putIntSafe(result, H15_KEY, h15);
        GenericHelpers.putIntSafe(result, H16_KEY, h16);
        GenericHelpers.putIntSafe(result, H17_KEY, h17);
        GenericHelpers.putIntSafe(result, H18_KEY, h18);
        GenericHelpers.putIntSafe(result, H19_KEY, h19);
        GenericHelpers.putIntSafe(result, H20_KEY, h20);
        GenericHelpers.putIntSafe(result, H21_KEY, h21);
        GenericHelpers.putIntSafe(result, H22_KEY, h22);
        GenericHelpers.putIntSafe(result, H23_KEY, h23);
        GenericHelpers.putIntSafe(result, H24_KEY, h24);
        GenericHelpers.putIntSafe(result, H25_KEY, h25);
        GenericHelpers.putIntSafe(result, H26_KEY, h26);
        GenericHelpers.putIntSafe(result, H27_KEY, h27);
        GenericHelpers.putIntSafe(result, H28_KEY, h28);
        GenericHelpers.putIntSafe(result, H29_KEY, h29);
        GenericHelpers.putIntSafe(result, H30_KEY, h30);
        GenericHelpers.putIntSafe(result, H31_KEY, h31);
        GenericHelpers.putIntSafe(result, H32_KEY, h32);
        GenericHelpers.putIntSafe(result, H33_KEY, h33);
        return result;
    }
}
