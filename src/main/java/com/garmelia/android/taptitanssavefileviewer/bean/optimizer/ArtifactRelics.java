/*
 * Holds one integer per artifact slot, seventy in all, read from a JSON object and turned back
 * into one. The constructor fills the inherited Artifact1 to Artifact70 fields in one of two ways.
 * Given an object, it reads each ARTIFACTn_KEY through GenericHelpers.getIntSafe. Given null, it
 * zeroes every field in populateFromNull. generateJson walks the same seventy fields in the same
 * order and writes each under its matching key through GenericHelpers.putIntSafe. Each slot number
 * must pair the same key and field in all three places, or a value read under one key is written
 * back under another.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import org.json.JSONObject;

/**
 * Binds ArtifactData to Integer, so the slot values handled here are whole numbers. The seventy
 * Artifact fields and the ARTIFACTn_KEY constants used below are inherited from ArtifactData's
 * hierarchy rather than declared in this class.
 */
public class ArtifactRelics extends ArtifactData<Integer>{

    /**
     * Every path through this constructor assigns all seventy fields, so once it returns no slot
     * keeps the value left by the implicit ArtifactData construction. A missing object and an
     * object lacking some keys are handled differently. The first gives zeros through
     * populateFromNull. In the second, getIntSafe alone decides what each absent key yields. The
     * instance keeps no reference to the argument after construction.
     */
    public ArtifactRelics(JSONObject artifactRelicsJson) {
        // A null argument is the only case sent to populateFromNull. An empty JSONObject is not
        // null, so it still goes through the seventy getIntSafe reads below.
        if (artifactRelicsJson == null) {
            populateFromNull();
        } else {
            // Each read looks up one key and stores the result in the field with the same number;
            // for example, ARTIFACT12_KEY fills Artifact12. A new slot needs a matching line here,
            // in populateFromNull and in generateJson.
            this.Artifact1 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT1_KEY);
            this.Artifact2 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT2_KEY);
            this.Artifact3 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT3_KEY);
            this.Artifact4 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT4_KEY);
            this.Artifact5 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT5_KEY);
            this.Artifact6 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT6_KEY);
            this.Artifact7 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT7_KEY);
            this.Artifact8 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT8_KEY);
            this.Artifact9 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT9_KEY);
            this.Artifact10 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT10_KEY);
            this.Artifact11 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT11_KEY);
            this.Artifact12 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT12_KEY);
            this.Artifact13 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT13_KEY);
            this.Artifact14 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT14_KEY);
            this.Artifact15 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT15_KEY);
            this.Artifact16 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT16_KEY);
            this.Artifact17 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT17_KEY);
            this.Artifact18 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT18_KEY);

            // The blank lines only split the list into groups. Each line reads its own key from
            // the same object and writes a different field, so the grouping carries no meaning.
            this.Artifact19 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT19_KEY);
            this.Artifact20 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT20_KEY);
            this.Artifact21 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT21_KEY);
            this.Artifact22 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT22_KEY);
            this.Artifact23 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT23_KEY);
            this.Artifact24 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT24_KEY);
            this.Artifact25 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT25_KEY);
            this.Artifact26 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT26_KEY);
            this.Artifact27 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT27_KEY);
            this.Artifact28 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT28_KEY);
            this.Artifact29 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT29_KEY);
            this.Artifact30 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT30_KEY);
            this.Artifact31 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT31_KEY);
            this.Artifact32 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT32_KEY);
            this.Artifact33 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT33_KEY);
            this.Artifact34 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT34_KEY);
            this.Artifact35 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT35_KEY);
            this.Artifact36 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT36_KEY);
            this.Artifact37 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT37_KEY);

            this.Artifact38 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT38_KEY);
            this.Artifact39 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT39_KEY);
            this.Artifact40 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT40_KEY);
            this.Artifact41 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT41_KEY);
            this.Artifact42 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT42_KEY);
            this.Artifact43 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT43_KEY);
            this.Artifact44 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT44_KEY);
            this.Artifact45 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT45_KEY);
            this.Artifact46 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT46_KEY);
            this.Artifact47 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT47_KEY);
            this.Artifact48 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT48_KEY);
            this.Artifact49 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT49_KEY);
            this.Artifact50 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT50_KEY);
            this.Artifact51 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT51_KEY);
            this.Artifact52 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT52_KEY);
            this.Artifact53 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT53_KEY);
            this.Artifact54 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT54_KEY);
            this.Artifact55 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT55_KEY);
            this.Artifact56 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT56_KEY);

            this.Artifact57 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT57_KEY);
            this.Artifact58 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT58_KEY);
            this.Artifact59 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT59_KEY);
            this.Artifact60 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT60_KEY);
            this.Artifact61 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT61_KEY);
            this.Artifact62 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT62_KEY);
            this.Artifact63 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT63_KEY);
            this.Artifact64 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT64_KEY);
            this.Artifact65 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT65_KEY);
            this.Artifact66 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT66_KEY);
            this.Artifact67 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT67_KEY);

            this.Artifact68 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT68_KEY);
            this.Artifact69 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT69_KEY);
            // Artifact70 is the last slot. populateFromNull and generateJson also stop at seventy,
            // so all three lists cover the same range of 1 to 70.
            this.Artifact70 = GenericHelpers.getIntSafe(artifactRelicsJson, ARTIFACT70_KEY);
        }
    }

    /**
     * Gives every slot the value 0, so an instance built without JSON still has a number in each
     * field and generateJson has a value to pass for every key. It is private, and its only call
     * is in the constructor's null branch.
     */
    private void populateFromNull() {
        // Zero is written to all seventy fields, 1 through 70, the same range the constructor
        // reads and generateJson writes.
        this.Artifact1 = 0;
        this.Artifact2 = 0;
        this.Artifact3 = 0;
        this.Artifact4 = 0;
        this.Artifact5 = 0;
        this.Artifact6 = 0;
        this.Artifact7 = 0;
        this.Artifact8 = 0;
        this.Artifact9 = 0;
        this.Artifact10 = 0;
        this.Artifact11 = 0;
        this.Artifact12 = 0;
        this.Artifact13 = 0;
        this.Artifact14 = 0;
        this.Artifact15 = 0;
        this.Artifact16 = 0;
        this.Artifact17 = 0;
        this.Artifact18 = 0;
        this.Artifact19 = 0;
        this.Artifact20 = 0;
        this.Artifact21 = 0;
        this.Artifact22 = 0;
        this.Artifact23 = 0;
        this.Artifact24 = 0;
        this.Artifact25 = 0;
        this.Artifact26 = 0;
        this.Artifact27 = 0;
        this.Artifact28 = 0;
        this.Artifact29 = 0;
        this.Artifact30 = 0;
        this.Artifact31 = 0;
        this.Artifact32 = 0;
        this.Artifact33 = 0;
        this.Artifact34 = 0;
        this.Artifact35 = 0;
        this.Artifact36 = 0;
        this.Artifact37 = 0;
        this.Artifact38 = 0;
        this.Artifact39 = 0;
        this.Artifact40 = 0;
        this.Artifact41 = 0;
        this.Artifact42 = 0;
        this.Artifact43 = 0;
        this.Artifact44 = 0;
        this.Artifact45 = 0;
        this.Artifact46 = 0;
        this.Artifact47 = 0;
        this.Artifact48 = 0;
        this.Artifact49 = 0;
        this.Artifact50 = 0;
        this.Artifact51 = 0;
        this.Artifact52 = 0;
        this.Artifact53 = 0;
        this.Artifact54 = 0;
        this.Artifact55 = 0;
        this.Artifact56 = 0;
        this.Artifact57 = 0;
        this.Artifact58 = 0;
        this.Artifact59 = 0;
        this.Artifact60 = 0;
        this.Artifact61 = 0;
        this.Artifact62 = 0;
        this.Artifact63 = 0;
        this.Artifact64 = 0;
        this.Artifact65 = 0;
        this.Artifact66 = 0;
        this.Artifact67 = 0;
        this.Artifact68 = 0;
        this.Artifact69 = 0;
        this.Artifact70 = 0;
    }

    /**
     * Builds a fresh JSONObject on each call and fills it by passing every field with its matching
     * key to GenericHelpers.putIntSafe, the counterpart of the getIntSafe reads in the
     * constructor. For an instance made from null, this means seventy putIntSafe calls each given
     * 0, one per key from ARTIFACT1_KEY to ARTIFACT70_KEY. Whether a key ends up in the object for
     * a given value is decided inside putIntSafe.
     */
    public JSONObject generateJson() {
        // Because this object is new on each call, editing the returned JSON does not change this
        // instance's fields or any earlier result.
        JSONObject json = new JSONObject();
        // Keys are written in slot order 1 to 70, each reading the inherited field directly.
        // Writing field N under key N is what lets a constructor given this output read each value
        // back into the same slot.
        GenericHelpers.putIntSafe(json, ARTIFACT1_KEY, Artifact1);
        GenericHelpers.putIntSafe(json, ARTIFACT2_KEY, Artifact2);
        GenericHelpers.putIntSafe(json, ARTIFACT3_KEY, Artifact3);
        GenericHelpers.putIntSafe(json, ARTIFACT4_KEY, Artifact4);
        GenericHelpers.putIntSafe(json, ARTIFACT5_KEY, Artifact5);
        GenericHelpers.putIntSafe(json, ARTIFACT6_KEY, Artifact6);
        GenericHelpers.putIntSafe(json, ARTIFACT7_KEY, Artifact7);
        GenericHelpers.putIntSafe(json, ARTIFACT8_KEY, Artifact8);
        GenericHelpers.putIntSafe(json, ARTIFACT9_KEY, Artifact9);
        GenericHelpers.putIntSafe(json, ARTIFACT10_KEY, Artifact10);
        GenericHelpers.putIntSafe(json, ARTIFACT11_KEY, Artifact11);
        GenericHelpers.putIntSafe(json, ARTIFACT12_KEY, Artifact12);
        GenericHelpers.putIntSafe(json, ARTIFACT13_KEY, Artifact13);
        GenericHelpers.putIntSafe(json, ARTIFACT14_KEY, Artifact14);
        GenericHelpers.putIntSafe(json, ARTIFACT15_KEY, Artifact15);
        GenericHelpers.putIntSafe(json, ARTIFACT16_KEY, Artifact16);
        GenericHelpers.putIntSafe(json, ARTIFACT17_KEY, Artifact17);
        GenericHelpers.putIntSafe(json, ARTIFACT18_KEY, Artifact18);
        GenericHelpers.putIntSafe(json, ARTIFACT19_KEY, Artifact19);
        GenericHelpers.putIntSafe(json, ARTIFACT20_KEY, Artifact20);
        GenericHelpers.putIntSafe(json, ARTIFACT21_KEY, Artifact21);
        GenericHelpers.putIntSafe(json, ARTIFACT22_KEY, Artifact22);
        GenericHelpers.putIntSafe(json, ARTIFACT23_KEY, Artifact23);
        GenericHelpers.putIntSafe(json, ARTIFACT24_KEY, Artifact24);
        GenericHelpers.putIntSafe(json, ARTIFACT25_KEY, Artifact25);
        GenericHelpers.putIntSafe(json, ARTIFACT26_KEY, Artifact26);
        GenericHelpers.putIntSafe(json, ARTIFACT27_KEY, Artifact27);
        GenericHelpers.putIntSafe(json, ARTIFACT28_KEY, Artifact28);
        GenericHelpers.putIntSafe(json, ARTIFACT29_KEY, Artifact29);
        GenericHelpers.putIntSafe(json, ARTIFACT30_KEY, Artifact30);
        GenericHelpers.putIntSafe(json, ARTIFACT31_KEY, Artifact31);
        GenericHelpers.putIntSafe(json, ARTIFACT32_KEY, Artifact32);
        GenericHelpers.putIntSafe(json, ARTIFACT33_KEY, Artifact33);
        GenericHelpers.putIntSafe(json, ARTIFACT34_KEY, Artifact34);
        GenericHelpers.putIntSafe(json, ARTIFACT35_KEY, Artifact35);
        GenericHelpers.putIntSafe(json, ARTIFACT36_KEY, Artifact36);
        GenericHelpers.putIntSafe(json, ARTIFACT37_KEY, Artifact37);
        GenericHelpers.putIntSafe(json, ARTIFACT38_KEY, Artifact38);
        GenericHelpers.putIntSafe(json, ARTIFACT39_KEY, Artifact39);
        GenericHelpers.putIntSafe(json, ARTIFACT40_KEY, Artifact40);
        GenericHelpers.putIntSafe(json, ARTIFACT41_KEY, Artifact41);
        GenericHelpers.putIntSafe(json, ARTIFACT42_KEY, Artifact42);
        GenericHelpers.putIntSafe(json, ARTIFACT43_KEY, Artifact43);
        GenericHelpers.putIntSafe(json, ARTIFACT44_KEY, Artifact44);
        GenericHelpers.putIntSafe(json, ARTIFACT45_KEY, Artifact45);
        GenericHelpers.putIntSafe(json, ARTIFACT46_KEY, Artifact46);
        GenericHelpers.putIntSafe(json, ARTIFACT47_KEY, Artifact47);
        GenericHelpers.putIntSafe(json, ARTIFACT48_KEY, Artifact48);
        GenericHelpers.putIntSafe(json, ARTIFACT49_KEY, Artifact49);
        GenericHelpers.putIntSafe(json, ARTIFACT50_KEY, Artifact50);
        GenericHelpers.putIntSafe(json, ARTIFACT51_KEY, Artifact51);
        GenericHelpers.putIntSafe(json, ARTIFACT52_KEY, Artifact52);
        GenericHelpers.putIntSafe(json, ARTIFACT53_KEY, Artifact53);
        GenericHelpers.putIntSafe(json, ARTIFACT54_KEY, Artifact54);
        GenericHelpers.putIntSafe(json, ARTIFACT55_KEY, Artifact55);
        GenericHelpers.putIntSafe(json, ARTIFACT56_KEY, Artifact56);
        GenericHelpers.putIntSafe(json, ARTIFACT57_KEY, Artifact57);
        GenericHelpers.putIntSafe(json, ARTIFACT58_KEY, Artifact58);
        GenericHelpers.putIntSafe(json, ARTIFACT59_KEY, Artifact59);
        GenericHelpers.putIntSafe(json, ARTIFACT60_KEY, Artifact60);
        GenericHelpers.putIntSafe(json, ARTIFACT61_KEY, Artifact61);
        GenericHelpers.putIntSafe(json, ARTIFACT62_KEY, Artifact62);
        GenericHelpers.putIntSafe(json, ARTIFACT63_KEY, Artifact63);
        GenericHelpers.putIntSafe(json, ARTIFACT64_KEY, Artifact64);
        GenericHelpers.putIntSafe(json, ARTIFACT65_KEY, Artifact65);
        GenericHelpers.putIntSafe(json, ARTIFACT66_KEY, Artifact66);
        GenericHelpers.putIntSafe(json, ARTIFACT67_KEY, Artifact67);
        GenericHelpers.putIntSafe(json, ARTIFACT68_KEY, Artifact68);
        GenericHelpers.putIntSafe(json, ARTIFACT69_KEY, Artifact69);
        GenericHelpers.putIntSafe(json, ARTIFACT70_KEY, Artifact70);

        // The caller owns the returned object; two calls to generateJson give two separate
        // objects.
        return json;
    }
}
