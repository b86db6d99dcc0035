/*
 * Generic base for per-artifact records. A subclass fixes T, and each artifact then has a public
 * field ArtifactN of that type paired with a string field ARTIFACTN_KEY naming its key. The pairs
 * let one artifact's value be read from or written to a section under its key, for instance
 * ARTIFACT12_KEY for Artifact12. N is the Artifact.artifactId, so Artifact12 belongs to
 * OgresGauntlet.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

/**
 * One field per artifact, Artifact1 to Artifact70, and the key each is stored under in a save's
 * artifact sections.
 */
public abstract class ArtifactData<T> {
    /**
     * Being generic, these fields are object types and start null until something assigns them;
     * the number in each name is an artifactId, so Artifact31 is MagesMantle's.
     */
    public T Artifact1, Artifact2, Artifact3, Artifact4, Artifact5, Artifact6, Artifact7, Artifact8, Artifact9, Artifact10
            , Artifact11, Artifact12, Artifact13, Artifact14, Artifact15, Artifact16, Artifact17, Artifact18, Artifact19, Artifact20
            , Artifact21, Artifact22, Artifact23, Artifact24, Artifact25, Artifact26, Artifact27, Artifact28, Artifact29, Artifact30
            , Artifact31, Artifact32, Artifact33, Artifact34, Artifact35, Artifact36, Artifact37, Artifact38, Artifact39, Artifact40
            , Artifact41, Artifact42, Artifact43, Artifact44, Artifact45, Artifact46, Artifact47, Artifact48, Artifact49, Artifact50
            , Artifact51, Artifact52, Artifact53, Artifact54, Artifact55, Artifact56, Artifact57, Artifact58, Artifact59, Artifact60
            , Artifact61, Artifact62, Artifact63, Artifact64, Artifact65, Artifact66, Artifact67, Artifact68, Artifact69, Artifact70;

    /**
     * Keys are instance fields that are neither static nor final, so every record carries its own
     * 70 strings and a subclass can point one at another key. Each key equals its paired field's
     * name; ARTIFACT7_KEY, for example, is Artifact7.
     */
    public String ARTIFACT1_KEY = "Artifact1", ARTIFACT2_KEY = "Artifact2", ARTIFACT3_KEY = "Artifact3"
            , ARTIFACT4_KEY = "Artifact4", ARTIFACT5_KEY = "Artifact5", ARTIFACT6_KEY = "Artifact6"
            , ARTIFACT7_KEY = "Artifact7", ARTIFACT8_KEY = "Artifact8", ARTIFACT9_KEY = "Artifact9"
            , ARTIFACT10_KEY = "Artifact10", ARTIFACT11_KEY = "Artifact11", ARTIFACT12_KEY = "Artifact12"
            , ARTIFACT13_KEY = "Artifact13", ARTIFACT14_KEY = "Artifact14", ARTIFACT15_KEY = "Artifact15"
            , ARTIFACT16_KEY = "Artifact16", ARTIFACT17_KEY = "Artifact17", ARTIFACT18_KEY = "Artifact18"
            , ARTIFACT19_KEY = "Artifact19", ARTIFACT20_KEY = "Artifact20", ARTIFACT21_KEY = "Artifact21"
            , ARTIFACT22_KEY = "Artifact22", ARTIFACT23_KEY = "Artifact23", ARTIFACT24_KEY = "Artifact24"
            , ARTIFACT25_KEY = "Artifact25", ARTIFACT26_KEY = "Artifact26", ARTIFACT27_KEY = "Artifact27"
            , ARTIFACT28_KEY = "Artifact28", ARTIFACT29_KEY = "Artifact29", ARTIFACT30_KEY = "Artifact30"
            , ARTIFACT31_KEY = "Artifact31", ARTIFACT32_KEY = "Artifact32", ARTIFACT33_KEY = "Artifact33"
            , ARTIFACT34_KEY = "Artifact34", ARTIFACT35_KEY = "Artifact35", ARTIFACT36_KEY = "Artifact36"
            , ARTIFACT37_KEY = "Artifact37", ARTIFACT38_KEY = "Artifact38", ARTIFACT39_KEY = "Artifact39"
            , ARTIFACT40_KEY = "Artifact40", ARTIFACT41_KEY = "Artifact41", ARTIFACT42_KEY = "Artifact42"
            , ARTIFACT43_KEY = "Artifact43", ARTIFACT44_KEY = "Artifact44", ARTIFACT45_KEY = "Artifact45"
            , ARTIFACT46_KEY = "Artifact46", ARTIFACT47_KEY = "Artifact47", ARTIFACT48_KEY = "Artifact48"
            , ARTIFACT49_KEY = "Artifact49", ARTIFACT50_KEY = "Artifact50", ARTIFACT51_KEY = "Artifact51"
            , ARTIFACT52_KEY = "Artifact52", ARTIFACT53_KEY = "Artifact53", ARTIFACT54_KEY = "Artifact54"
            , ARTIFACT55_KEY = "Artifact55", ARTIFACT56_KEY = "Artifact56", ARTIFACT57_KEY = "Artifact57"
            , ARTIFACT58_KEY = "Artifact58", ARTIFACT59_KEY = "Artifact59", ARTIFACT60_KEY = "Artifact60"
            , ARTIFACT61_KEY = "Artifact61", ARTIFACT62_KEY = "Artifact62", ARTIFACT63_KEY = "Artifact63"
            , ARTIFACT64_KEY = "Artifact64", ARTIFACT65_KEY = "Artifact65", ARTIFACT66_KEY = "Artifact66"
            , ARTIFACT67_KEY = "Artifact67", ARTIFACT68_KEY = "Artifact68", ARTIFACT69_KEY = "Artifact69"
            , ARTIFACT70_KEY = "Artifact70";
}
