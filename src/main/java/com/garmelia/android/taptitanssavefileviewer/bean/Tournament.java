/*
 * Read-only holder for one tournament entry. Getters expose the times, stages, type and points as
 * unparsed strings, along with a prize flag and two TournamentResult snapshots, tournamentResult
 * and cachedTournamentData. The package-private fields have no setters. tournamentID, groupID,
 * retired and shownTournamentRenamePrompt have no getter at all.
 */
package com.garmelia.android.taptitanssavefileviewer.bean;

public class Tournament {
    String tournamentID;
    String groupID;
    String startTime;
    String endTime;
    String stageReported;
    String stageProgress;
    boolean prizeClaimed;
    String tournamentType;
    String tournamentPoints;
    boolean retired;
    boolean shownTournamentRenamePrompt;
    TournamentResult tournamentResult;
    TournamentResult cachedTournamentData;

    public TournamentResult getTournamentResult() {
        return tournamentResult;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStageReported() {
        return stageReported;
    }

    public String getStageProgress() {
        return stageProgress;
    }

    public boolean isPrizeClaimed() {
        return prizeClaimed;
    }

    public String getTournamentType() {
        return tournamentType;
    }

    public String getTournamentPoints() {
        return tournamentPoints;
    }

    public TournamentResult getCachedTournamentData() {
        return cachedTournamentData;
    }
}
