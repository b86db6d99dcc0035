/*
 * Plain data holder with twenty-nine public String fields, Artifact1 through Artifact29, and no
 * methods, so callers read and assign the fields directly.
 */
package com.garmelia.android.taptitanssavefileviewer.bean;

public class ArtifactLevel {
    /**
     * None of the fields has an initializer, so each one is null until it is assigned.
     */
    public String Artifact1;
    public String Artifact2;
    public String Artifact3;
    public String Artifact4;
    public String Artifact5;
    public String Artifact6;
    public String Artifact7;
    public String Artifact8;
    public String Artifact9;
    public String Artifact10;
    public String Artifact11;
    public String Artifact12;
    public String Artifact13;
    public String Artifact14;
    public String Artifact15;
    public String Artifact16;
    public String Artifact17;
    public String Artifact18;
    public String Artifact19;
    public String Artifact20;
    public String Artifact21;
    public String Artifact22;
    public String Artifact23;
    public String Artifact24;
    public String Artifact25;
    public String Artifact26;
    public String Artifact27;
    public String Artifact28;
    public String Artifact29;
}
