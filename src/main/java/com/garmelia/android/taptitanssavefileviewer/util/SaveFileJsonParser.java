/*
 * Loads a save from disk and maps its JSON onto a Player. The whole file is read into memory. The
 * artifact and hero sections are flattened into "id_level" strings by joinIdLevels, and the
 * unlocked customisations become one slash-joined string. Seeds and relic totals go into named
 * property maps. Required sections are read with get* and throw when absent; optional ones are
 * read with opt* and are either left unset or stored as null.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import android.os.Environment;

import com.garmelia.android.taptitanssavefileviewer.bean.Player;
import com.garmelia.android.taptitanssavefileviewer.bean.Tournament;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reads a save file, plain JSON as the README describes it, into a Player.
 */
public class SaveFileJsonParser {

    /**
     * Where the game's save is looked for when no location is stored.
     */
    public static File getDefaultSaveFile() {
        // The path is resolved against external storage at each call. AppStart copies the sample
        // save to this spot.
        return new File(Environment.getExternalStorageDirectory(), "taptitans/save.json");
    }

    /**
     * Throws JSONException for a file that is not JSON or lacks the artifact and hero sections.
     */
    public static Player parseSaveFile(File saveFile) throws IOException, JSONException {
        // The buffer is sized from the file's length. readFully either fills all of it or throws
        // EOFException, so a file that delivers fewer bytes than its length fails.
        byte[] bytes = new byte[(int) saveFile.length()];
        DataInputStream inputStream = new DataInputStream(new FileInputStream(saveFile));
        try {
            inputStream.readFully(bytes);
        } finally {
            // Closing in finally releases the stream even when the read throws.
            inputStream.close();
        }
        JSONObject json = new JSONObject(new String(bytes, "UTF-8"));

        Player player = new Player();
        player.setJsonObject(json);
        // Artifact keys carry the "Artifact" prefix, which is stripped off. Hero keys are bare
        // numbers, so no prefix is given for them.
        player.setArtifactLevels(joinIdLevels(json.getJSONObject("artifactLevels"), "Artifact"));
        JSONObject heroSave = json.getJSONObject("heroSave");
        player.setHeroLevels(joinIdLevels(heroSave.getJSONObject("heroLevels"), ""));
        player.setHeroLevelsGirl(joinIdLevels(heroSave.getJSONObject("heroLevelsGirl"), ""));
        player.setHeroWeaponUpgrades(joinIdLevels(heroSave.getJSONObject("heroWeaponUpgrades"), ""));

        JSONArray customizations = json.optJSONArray("unlockedCustomizations");
        if (customizations != null) {
            StringBuilder labels = new StringBuilder();
            for (int i = 0; i < customizations.length(); i++) {
                // The array ["A","B","C"] becomes "A/B/C". An empty array still sets an empty
                // label string.
                labels.append(i > 0 ? "/" : "").append(customizations.getString(i));
            }
            player.setUnlockedPlayerCustomizations(labels.toString());
        }
        // optInt gives 0 when the key is missing.
        player.setMaxStageSPM(json.optInt("maxStageGirl"));

        // LinkedHashMap keeps the groups in the order they are put: seeds, then World 1, then
        // World 2.
        LinkedHashMap<String, HashMap<String, String>> propertiesMap = new LinkedHashMap<>();
        HashMap<String, String> seedsMap = new HashMap<>();
        // The null fallback stores null in the map for a missing key.
        seedsMap.put("Hero Weapon Seed W1", json.optString("heroWeaponSeed", null));
        seedsMap.put("Next Artifact Seed W1", json.optString("nextArtifactSeed", null));
        seedsMap.put("Next Artifact Seed W2", json.optString("nextArtifactSeedGirl", null));
        propertiesMap.put("seedsMap", seedsMap);
        HashMap<String, String> worldOneMap = new HashMap<>();
        worldOneMap.put("Total Relics", json.optString("relics", null));
        propertiesMap.put("worldOneMap", worldOneMap);
        HashMap<String, String> worldTwoMap = new HashMap<>();
        worldTwoMap.put("Total Relics", json.optString("relicsGirl", null));
        propertiesMap.put("worldTwoMap", worldTwoMap);
        player.setPropertiesMap(propertiesMap);

        JSONObject tournament = json.optJSONObject("tournament");
        if (tournament != null) {
            // The section is turned back into text, and Gson binds it to Tournament by field
            // names.
            player.setTournament(new Gson().fromJson(tournament.toString(), Tournament.class));
        }
        return player;
    }

    /**
     * A section's entries as "id_level" pairs joined by ".", in id order, for example "1_10.2_5".
     * The id is the key less keyPrefix.
     */
    private static String joinIdLevels(JSONObject section, String keyPrefix) throws JSONException {
        // The keys are collected into a list so they can be sorted; JSONObject's iterator gives no
        // particular order.
        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = section.keys();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        final int prefixLength = keyPrefix.length();
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                // The part after the prefix is parsed as an int, so every key must be the prefix
                // followed by digits or the sort throws NumberFormatException. Numeric order puts
                // 2 before 10, which string order would not.
                return Integer.parseInt(key1.substring(prefixLength)) - Integer.parseInt(key2.substring(prefixLength));
            }
        });
        StringBuilder pairs = new StringBuilder();
        for (String key : keys) {
            // getInt throws JSONException for a value that can't be read as an int. The "."
            // separator goes only between pairs.
            pairs.append(pairs.length() > 0 ? "." : "").append(key.substring(prefixLength)).append("_").append(section.getInt(key));
        }
        return pairs.toString();
    }
}
