/*
 * Immutable record of one step of an upgrade plan; levelTo is the level after the step, and cost
 * is held as a double.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

/**
 * One upgrade: the artifact, the level it is taken to and its cost in relics.
 */
public class PurchaseStep {
    public final Artifact artifact;
    public final int levelTo;
    public final double cost;

    public PurchaseStep(Artifact artifact, int levelTo, double cost) {
        this.artifact = artifact;
        this.levelTo = levelTo;
        this.cost = cost;
    }
}
