/*
 * Immutable pair of a percentage bonus and its Effect, so a value of 10 stands for 10%.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

/**
 * One hero skill: its bonus, in percent, and what the bonus applies to.
 */
public class Skill {
    public final double value;
    public final Effect effect;

    public Skill(double value, Effect effect) {
        this.value = value;
        this.effect = effect;
    }
}
