/*
 * Entry screen that turns a typed path into the application-wide Player. onCreate fills the field
 * with the stored save file path. The load button runs loadSaveFile, which checks the path and
 * parses the file with SaveFileJsonParser. Only on success does it store the Player in
 * TTHelperApplication and open DashboardActivity, which closes itself when that Player is missing.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import com.garmelia.android.taptitanssavefileviewer.bean.Player;
import com.garmelia.android.taptitanssavefileviewer.util.CommonUtil;
import com.garmelia.android.taptitanssavefileviewer.util.PrefUtils;
import com.garmelia.android.taptitanssavefileviewer.util.SaveFileJsonParser;
import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

import java.io.File;

/**
 * The launcher: loads the save file at the location in its field into the Player that every
 * other screen reads, then opens the dashboard.
 */
public class WelcomeActivity extends AppCompatActivity {

    private EditText saveFileLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // Counts this launch; the contribute screen alternates its look with the count.
        PrefUtils.getLaunchCount();
        TTHelperUtil.logEvent("ScreenWelcome");

        saveFileLocation = findViewById(R.id.welcome_save_file_location);
        saveFileLocation.setText(PrefUtils.getSaveFile().getAbsolutePath());
        findViewById(R.id.welcome_load_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadSaveFile();
            }
        });
    }

    /**
     * An empty field, a missing file or a file that is no save shows a toast and leaves the
     * screen as it is.
     */
    private void loadSaveFile() {
        // Surrounding spaces are trimmed, so a field holding only spaces counts as empty.
        String location = saveFileLocation.getText().toString().trim();
        if (location.equals("")) {
            CommonUtil.showToast(this, "Please enter the save file location");
            return;
        }
        // The path is stored before it is checked, so it is kept even when the file is missing or
        // fails to parse.
        PrefUtils.setSaveFileLocation(location);
        File saveFile = new File(location);
        // isFile is false both for a path that does not exist and for a directory.
        if (!saveFile.isFile()) {
            CommonUtil.showToast(this, "Save file not found");
            return;
        }
        Player player;
        try {
            player = SaveFileJsonParser.parseSaveFile(saveFile);
        } catch (Exception e) {
            TTHelperUtil.logError(e, "W1", "SaveFileNotParsed");
            CommonUtil.showToast(this, "This file is not a save file");
            return;
        }
        // The player must be set before the dashboard starts, because DashboardActivity reads it
        // in onCreate.
        TTHelperApplication.setPlayer(player);
        CommonUtil.startActivity(this, DashboardActivity.class);
    }
}
