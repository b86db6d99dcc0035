/*
 * Holds one artifact per row of a draw table and reads such tables from text. ArtifactSequencer
 * takes the rows as its table, and their order decides which artifact each drawn index picks.
 */
package com.garmelia.android.taptitanssavefileviewer.bean.optimizer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of a world's draw table: the artifact at that place of the game's draw order.
 */
public class UnityRandom {
    public final Artifact artifact;

    public UnityRandom(Artifact artifact) {
        this.artifact = artifact;
    }

    /**
     * Reads a table of artifact ids, one a line, in draw order. Blank lines are skipped.
     */
    public static List<UnityRandom> getUnityRandom(InputStream inputStream) throws IOException {
        List<UnityRandom> rows = new ArrayList<>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    // An id that Artifact.getFromId doesn't know gives a row with a null artifact.
                    // A line that is not an integer throws NumberFormatException, and the reader
                    // is still closed.
                    rows.add(new UnityRandom(Artifact.getFromId(Integer.parseInt(line.trim()))));
                }
            }
        } finally {
            // Closing the reader also closes the given stream, so callers cannot reuse it.
            reader.close();
        }
        return rows;
    }
}
