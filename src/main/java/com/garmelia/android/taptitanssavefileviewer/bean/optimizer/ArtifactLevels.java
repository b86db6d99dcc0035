/*
 * Holds one integer level for each of 70 numbered artifacts and moves those levels between a
 * JSONObject and the fields inherited from ArtifactData<Integer>. The constructor fills every
 * field, either by reading each ARTIFACTn_KEY entry through GenericHelpers.getIntSafe or, when no
 * JSON is given, by setting all of them to zero through populateFromNull. generateJson goes the
 * other way: it builds a fresh JSONObject and writes each field under the same key it was read
 * from. Because each field has the same key for reading and writing, an instance built from JSON
 * and turned back with generateJson keeps each level under its original key. Any new artifact has
 * to be added in all three places, or it will be read but not written, or written without being
 * set.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import org.json.JSONObject;

/**
 * Bean to hold artifact level data
 */
public class ArtifactLevels extends ArtifactData<Integer> {

    /**
     * Builds the level set from a parsed save fragment; the argument may be null, and this is the
     * only place besides populateFromNull where the fields get their starting values. No field is
     * left unassigned on either branch, so code that later reads Artifact1 through Artifact70 can
     * count on each one having been set by this constructor.
     */
    public ArtifactLevels(JSONObject savesJson) {
        // A null save takes a separate path because every getIntSafe call below would receive the
        // null object. Setting all 70 levels to zero gives a usable empty state that generateJson
        // can still serialise.
        if (null == savesJson) {
            populateFromNull();
        } else {
            // Each level N is read from the key with the same number N; the pairing is written out
            // by hand, not looped, so a copy-paste slip such as reading ARTIFACT12_KEY into
            // Artifact13 would not be caught by the compiler. The calls are independent, so their
            // order does not matter, and whatever getIntSafe returns for a key, including one that
            // is absent, is stored unchanged.
            Artifact1 = GenericHelpers.getIntSafe(savesJson, ARTIFACT1_KEY);
            Artifact2 = GenericHelpers.getIntSafe(savesJson, ARTIFACT2_KEY);
            Artifact3 = GenericHelpers.getIntSafe(savesJson, ARTIFACT3_KEY);
            Artifact4 = GenericHelpers.getIntSafe(savesJson, ARTIFACT4_KEY);
            Artifact5 = GenericHelpers.getIntSafe(savesJson, ARTIFACT5_KEY);
            Artifact6 = GenericHelpers.getIntSafe(savesJson, ARTIFACT6_KEY);
            Artifact7 = GenericHelpers.getIntSafe(savesJson, ARTIFACT7_KEY);
            Artifact8 = GenericHelpers.getIntSafe(savesJson, ARTIFACT8_KEY);
            Artifact9 = GenericHelpers.getIntSafe(savesJson, ARTIFACT9_KEY);
            Artifact10 = GenericHelpers.getIntSafe(savesJson, ARTIFACT10_KEY);
            Artifact11 = GenericHelpers.getIntSafe(savesJson, ARTIFACT11_KEY);
            Artifact12 = GenericHelpers.getIntSafe(savesJson, ARTIFACT12_KEY);
            Artifact13 = GenericHelpers.getIntSafe(savesJson, ARTIFACT13_KEY);
            Artifact14 = GenericHelpers.getIntSafe(savesJson, ARTIFACT14_KEY);
            Artifact15 = GenericHelpers.getIntSafe(savesJson, ARTIFACT15_KEY);
            Artifact16 = GenericHelpers.getIntSafe(savesJson, ARTIFACT16_KEY);
            Artifact17 = GenericHelpers.getIntSafe(savesJson, ARTIFACT17_KEY);
            Artifact18 = GenericHelpers.getIntSafe(savesJson, ARTIFACT18_KEY);
            Artifact19 = GenericHelpers.getIntSafe(savesJson, ARTIFACT19_KEY);
            Artifact20 = GenericHelpers.getIntSafe(savesJson, ARTIFACT20_KEY);
            Artifact21 = GenericHelpers.getIntSafe(savesJson, ARTIFACT21_KEY);
            Artifact22 = GenericHelpers.getIntSafe(savesJson, ARTIFACT22_KEY);
            Artifact23 = GenericHelpers.getIntSafe(savesJson, ARTIFACT23_KEY);
            Artifact24 = GenericHelpers.getIntSafe(savesJson, ARTIFACT24_KEY);
            Artifact25 = GenericHelpers.getIntSafe(savesJson, ARTIFACT25_KEY);
            Artifact26 = GenericHelpers.getIntSafe(savesJson, ARTIFACT26_KEY);
            Artifact27 = GenericHelpers.getIntSafe(savesJson, ARTIFACT27_KEY);
            Artifact28 = GenericHelpers.getIntSafe(savesJson, ARTIFACT28_KEY);
            Artifact29 = GenericHelpers.getIntSafe(savesJson, ARTIFACT29_KEY);
            Artifact30 = GenericHelpers.getIntSafe(savesJson, ARTIFACT30_KEY);
            Artifact31 = GenericHelpers.getIntSafe(savesJson, ARTIFACT31_KEY);
            Artifact32 = GenericHelpers.getIntSafe(savesJson, ARTIFACT32_KEY);
            Artifact33 = GenericHelpers.getIntSafe(savesJson, ARTIFACT33_KEY);
            Artifact34 = GenericHelpers.getIntSafe(savesJson, ARTIFACT34_KEY);
            // The reads continue in key order up to 70; keep this list, populateFromNull and
            // generateJson the same length when artifacts are added or removed.
            Artifact35 = GenericHelpers.getIntSafe(savesJson, ARTIFACT35_KEY);
            Artifact36 = GenericHelpers.getIntSafe(savesJson, ARTIFACT36_KEY);
            Artifact37 = GenericHelpers.getIntSafe(savesJson, ARTIFACT37_KEY);
            Artifact38 = GenericHelpers.getIntSafe(savesJson, ARTIFACT38_KEY);
            Artifact39 = GenericHelpers.getIntSafe(savesJson, ARTIFACT39_KEY);
            Artifact40 = GenericHelpers.getIntSafe(savesJson, ARTIFACT40_KEY);
            Artifact41 = GenericHelpers.getIntSafe(savesJson, ARTIFACT41_KEY);
            Artifact42 = GenericHelpers.getIntSafe(savesJson, ARTIFACT42_KEY);
            Artifact43 = GenericHelpers.getIntSafe(savesJson, ARTIFACT43_KEY);
            Artifact44 = GenericHelpers.getIntSafe(savesJson, ARTIFACT44_KEY);
            Artifact45 = GenericHelpers.getIntSafe(savesJson, ARTIFACT45_KEY);
            Artifact46 = GenericHelpers.getIntSafe(savesJson, ARTIFACT46_KEY);
            Artifact47 = GenericHelpers.getIntSafe(savesJson, ARTIFACT47_KEY);
            Artifact48 = GenericHelpers.getIntSafe(savesJson, ARTIFACT48_KEY);
            Artifact49 = GenericHelpers.getIntSafe(savesJson, ARTIFACT49_KEY);
            Artifact50 = GenericHelpers.getIntSafe(savesJson, ARTIFACT50_KEY);
            Artifact51 = GenericHelpers.getIntSafe(savesJson, ARTIFACT51_KEY);
            Artifact52 = GenericHelpers.getIntSafe(savesJson, ARTIFACT52_KEY);
            Artifact53 = GenericHelpers.getIntSafe(savesJson, ARTIFACT53_KEY);
            Artifact54 = GenericHelpers.getIntSafe(savesJson, ARTIFACT54_KEY);
            Artifact55 = GenericHelpers.getIntSafe(savesJson, ARTIFACT55_KEY);
            Artifact56 = GenericHelpers.getIntSafe(savesJson, ARTIFACT56_KEY);
            Artifact57 = GenericHelpers.getIntSafe(savesJson, ARTIFACT57_KEY);
            Artifact58 = GenericHelpers.getIntSafe(savesJson, ARTIFACT58_KEY);
            Artifact59 = GenericHelpers.getIntSafe(savesJson, ARTIFACT59_KEY);
            Artifact60 = GenericHelpers.getIntSafe(savesJson, ARTIFACT60_KEY);
            Artifact61 = GenericHelpers.getIntSafe(savesJson, ARTIFACT61_KEY);
            Artifact62 = GenericHelpers.getIntSafe(savesJson, ARTIFACT62_KEY);
            Artifact63 = GenericHelpers.getIntSafe(savesJson, ARTIFACT63_KEY);
            Artifact64 = GenericHelpers.getIntSafe(savesJson, ARTIFACT64_KEY);
            Artifact65 = GenericHelpers.getIntSafe(savesJson, ARTIFACT65_KEY);
            Artifact66 = GenericHelpers.getIntSafe(savesJson, ARTIFACT66_KEY);
            Artifact67 = GenericHelpers.getIntSafe(savesJson, ARTIFACT67_KEY);
            Artifact68 = GenericHelpers.getIntSafe(savesJson, ARTIFACT68_KEY);
            Artifact69 = GenericHelpers.getIntSafe(savesJson, ARTIFACT69_KEY);
            // Artifact70 is the last level read, which matches the last field zeroed in
            // populateFromNull and the last key written in generateJson.
            Artifact70 = GenericHelpers.getIntSafe(savesJson, ARTIFACT70_KEY);
        }
    }

    /**
     * Resets all 70 levels to zero for the null-input case. The constructor is its only caller, so
     * an object built from null always starts at level 0 for every artifact, never with an empty
     * field. Because it is private, it cannot be used to clear an object that already exists; a
     * fresh instance built from null is the way to get an all-zero set.
     */
    private void populateFromNull() {
        // Zero is written field by field, like the reads in the constructor, so the count here
        // must match the constructor: a field added there but missed here would be left at its
        // declared default when the input is null.
        Artifact1 = 0;
        Artifact2 = 0;
        Artifact3 = 0;
        Artifact4 = 0;
        Artifact5 = 0;
        Artifact6 = 0;
        Artifact7 = 0;
        Artifact8 = 0;
        Artifact9 = 0;
        Artifact10 = 0;
        Artifact11 = 0;
        Artifact12 = 0;
        Artifact13 = 0;
        Artifact14 = 0;
        Artifact15 = 0;
        Artifact16 = 0;
        Artifact17 = 0;
        Artifact18 = 0;
        Artifact19 = 0;
        Artifact20 = 0;
        Artifact21 = 0;
        Artifact22 = 0;
        Artifact23 = 0;
        Artifact24 = 0;
        Artifact25 = 0;
        Artifact26 = 0;
        Artifact27 = 0;
        Artifact28 = 0;
        Artifact29 = 0;
        Artifact30 = 0;
        Artifact31 = 0;
        Artifact32 = 0;
        Artifact33 = 0;
        Artifact34 = 0;
        Artifact35 = 0;
        // Zeroing goes on in the same numeric order as the constructor so the two lists can be
        // checked side by side when editing.
        Artifact36 = 0;
        Artifact37 = 0;
        Artifact38 = 0;
        Artifact39 = 0;
        Artifact40 = 0;
        Artifact41 = 0;
        Artifact42 = 0;
        Artifact43 = 0;
        Artifact44 = 0;
        Artifact45 = 0;
        Artifact46 = 0;
        Artifact47 = 0;
        Artifact48 = 0;
        Artifact49 = 0;
        Artifact50 = 0;
        Artifact51 = 0;
        Artifact52 = 0;
        Artifact53 = 0;
        Artifact54 = 0;
        Artifact55 = 0;
        Artifact56 = 0;
        Artifact57 = 0;
        Artifact58 = 0;
        Artifact59 = 0;
        Artifact60 = 0;
        Artifact61 = 0;
        Artifact62 = 0;
        Artifact63 = 0;
        Artifact64 = 0;
        Artifact65 = 0;
        Artifact66 = 0;
        Artifact67 = 0;
        Artifact68 = 0;
        Artifact69 = 0;
        // The last assignment; together with the 69 lines above it, every field from Artifact1 to
        // Artifact70 has been set to zero.
        Artifact70 = 0;
    }

    /**
     * Serialises the current levels into a new JSONObject. A new object is made on each call, so
     * callers may change what is returned without touching this instance, and two calls give two
     * separate objects. The keys used are the same ARTIFACTn_KEY constants the constructor reads,
     * which lets the output be passed back into the constructor to rebuild the same levels.
     */
    public JSONObject generateJson() {
        // Built empty here so the result holds only the 70 artifact entries put below and nothing
        // from the save that was read.
        JSONObject artifactLevelsJson = new JSONObject();
        // Each put pairs level N with key N, mirroring the constructor; GenericHelpers.putIntSafe
        // is used instead of calling put on the JSONObject directly. For an instance built from
        // null, every call here is passed the value 0.
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT1_KEY, Artifact1);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT2_KEY, Artifact2);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT3_KEY, Artifact3);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT4_KEY, Artifact4);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT5_KEY, Artifact5);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT6_KEY, Artifact6);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT7_KEY, Artifact7);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT8_KEY, Artifact8);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT9_KEY, Artifact9);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT10_KEY, Artifact10);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT11_KEY, Artifact11);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT12_KEY, Artifact12);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT13_KEY, Artifact13);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT14_KEY, Artifact14);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT15_KEY, Artifact15);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT16_KEY, Artifact16);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT17_KEY, Artifact17);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT18_KEY, Artifact18);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT19_KEY, Artifact19);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT20_KEY, Artifact20);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT21_KEY, Artifact21);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT22_KEY, Artifact22);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT23_KEY, Artifact23);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT24_KEY, Artifact24);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT25_KEY, Artifact25);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT26_KEY, Artifact26);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT27_KEY, Artifact27);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT28_KEY, Artifact28);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT29_KEY, Artifact29);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT30_KEY, Artifact30);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT31_KEY, Artifact31);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT32_KEY, Artifact32);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT33_KEY, Artifact33);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT34_KEY, Artifact34);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT35_KEY, Artifact35);
        // The writes keep the same numeric order as the reads, though JSONObject does not keep key
        // order, so the order has no effect on the result.
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT36_KEY, Artifact36);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT37_KEY, Artifact37);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT38_KEY, Artifact38);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT39_KEY, Artifact39);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT40_KEY, Artifact40);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT41_KEY, Artifact41);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT42_KEY, Artifact42);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT43_KEY, Artifact43);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT44_KEY, Artifact44);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT45_KEY, Artifact45);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT46_KEY, Artifact46);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT47_KEY, Artifact47);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT48_KEY, Artifact48);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT49_KEY, Artifact49);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT50_KEY, Artifact50);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT51_KEY, Artifact51);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT52_KEY, Artifact52);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT53_KEY, Artifact53);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT54_KEY, Artifact54);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT55_KEY, Artifact55);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT56_KEY, Artifact56);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT57_KEY, Artifact57);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT58_KEY, Artifact58);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT59_KEY, Artifact59);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT60_KEY, Artifact60);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT61_KEY, Artifact61);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT62_KEY, Artifact62);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT63_KEY, Artifact63);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT64_KEY, Artifact64);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT65_KEY, Artifact65);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT66_KEY, Artifact66);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT67_KEY, Artifact67);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT68_KEY, Artifact68);
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT69_KEY, Artifact69);
        // Artifact70 is the last level written, so the output covers the same 70 keys the
        // constructor looks for.
        GenericHelpers.putIntSafe(artifactLevelsJson, ARTIFACT70_KEY, Artifact70);
        // The finished object is handed to the caller and no reference is kept in this instance,
        // so later changes to the fields do not show up in JSON that was already returned.
        return artifactLevelsJson;
    }
}
