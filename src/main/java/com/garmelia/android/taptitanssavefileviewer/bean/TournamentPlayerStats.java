/*
 * One leaderboard row: a name, position, score, stage and flag string, held in package-private
 * fields and exposed only through getters.
 */
package com.garmelia.android.taptitanssavefileviewer.bean;

public class TournamentPlayerStats {
    String name;
    long position;
    long score;
    long stage;
    String flag;

    public String getName() {
        return name;
    }

    public long getPosition() {
        return position;
    }

    public long getScore() {
        return score;
    }

    public long getStage() {
        return stage;
    }

    public String getFlag() {
        return flag;
    }
}
