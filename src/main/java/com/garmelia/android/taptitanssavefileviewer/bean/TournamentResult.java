/*
 * Snapshot of a tournament leaderboard: nine ranked top rows, the player's own row, the rows just
 * above and below it, an open flag, and a timestamp and leaderboard_n kept as strings. Field names
 * keep snake_case and have no annotations, so any mapper that fills them must match names exactly.
 */
package com.garmelia.android.taptitanssavefileviewer.bean;

public class TournamentResult {
    /**
     * The nine top ranks are separate fields, not an array. Reading all of them takes nine getter
     * calls, and any row may be null if it was never filled.
     */
    TournamentPlayerStats top_n1_player_stats;
    TournamentPlayerStats top_n2_player_stats;
    TournamentPlayerStats top_n3_player_stats;
    TournamentPlayerStats top_n4_player_stats;
    TournamentPlayerStats top_n5_player_stats;
    TournamentPlayerStats top_n6_player_stats;
    TournamentPlayerStats top_n7_player_stats;
    TournamentPlayerStats top_n8_player_stats;
    TournamentPlayerStats top_n9_player_stats;
    TournamentPlayerStats player_stats;
    TournamentPlayerStats player_below_stats;
    TournamentPlayerStats player_above_stats;
    boolean tournament_open;
    String timestamp;
    String leaderboard_n;


    public TournamentPlayerStats getTop_n1_player_stats() {
        return top_n1_player_stats;
    }

    public TournamentPlayerStats getTop_n3_player_stats() {
        return top_n3_player_stats;
    }

    public TournamentPlayerStats getTop_n4_player_stats() {
        return top_n4_player_stats;
    }

    public TournamentPlayerStats getTop_n5_player_stats() {
        return top_n5_player_stats;
    }

    public TournamentPlayerStats getTop_n6_player_stats() {
        return top_n6_player_stats;
    }

    public TournamentPlayerStats getTop_n7_player_stats() {
        return top_n7_player_stats;
    }

    public TournamentPlayerStats getTop_n8_player_stats() {
        return top_n8_player_stats;
    }

    public TournamentPlayerStats getTop_n9_player_stats() {
        return top_n9_player_stats;
    }

    public TournamentPlayerStats getTop_n2_player_stats() {
        return top_n2_player_stats;
    }

    public TournamentPlayerStats getPlayer_stats() {
        return player_stats;
    }

    public TournamentPlayerStats getPlayer_below_stats() {
        return player_below_stats;
    }

    public TournamentPlayerStats getPlayer_above_stats() {
        return player_above_stats;
    }

    /**
     * Returns false when the field was never set, since that is the boolean default.
     */
    public boolean getTournamentOpen() {
        return tournament_open;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getLeaderboardN() {
        return leaderboard_n;
    }

    /**
     * These three return the same fields as getPlayer_above_stats, getPlayer_below_stats and
     * getPlayer_stats, so either naming style gives identical objects.
     */
    public TournamentPlayerStats getPlayerAboveStats() {
        return player_above_stats;
    }

    public TournamentPlayerStats getPlayerBelowStats() {
        return player_below_stats;
    }

    public TournamentPlayerStats getPlayerStats() {
        return player_stats;
    }
}
