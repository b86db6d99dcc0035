/*
 * Shows the artifact sequence that ArtifactSequencer computes for the world chosen in a spinner,
 * and lets the user mark entries for salvage to see the sequence recomputed. onCreate builds the
 * header and list containers. It then starts a background task that loads the two per-world
 * UnityRandom tables from CSV assets, parses the player's artifact levels into artLevels and calls
 * initArtifacts. initArtifacts rebuilds the ownership map, seed and salvage flags for currentWorld
 * and calls calculateArtifacts, which passes names, tiers and ids to renderUi for display on the
 * UI thread. Salvage toggles arrive through onListItemClick, which updates salvages or
 * ownedSalvagedArtifacts and recalculates. A world change clears the owned-salvage choices and
 * starts over from initArtifacts.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garmelia.android.taptitanssavefileviewer.bean.Player;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Artifact;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.ArtifactSequencer;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.UnityRandom;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.World;
import com.garmelia.android.taptitanssavefileviewer.ui.ArtifactSalvageAdapter;
import com.garmelia.android.taptitanssavefileviewer.util.ColorUtils;
import com.garmelia.android.taptitanssavefileviewer.util.CommonUtil;
import com.garmelia.android.taptitanssavefileviewer.util.Log;
import com.garmelia.android.taptitanssavefileviewer.util.PrefUtils;
import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activity that keeps all per-world state in fields: every recalculation reads currentWorld,
 * artLevels, seed, salvages and ownedSalvagedArtifacts, so initArtifacts must have set them before
 * calculateArtifacts runs.
 */
public class SequencerArtifactSequencer extends AppCompatActivity {

    private static final String TAG = "SeqArtifactSequencer";
    /**
     * Flag passed as the first argument to each Log.d and Log.e call in this class.
     */
    private boolean isLoggingEnabled = true;
    /**
     * Color resource id used for the toolbar, status bar, spinner text and both adapters. It is
     * either the custom value from PrefUtils or R.color.brown, and every use resolves it through
     * ContextCompat.getColor or ColorUtils.
     */
    private Integer currentColor;
    /**
     * True until the spinner's first selection callback. That callback is swallowed, so the
     * background task in onCreate performs the only initial calculation.
     */
    private boolean isFirst;
    /**
     * Artifacts of currentWorld mapped to whether their level is above zero. Each initArtifacts
     * call rebuilds it, and calculateArtifacts only copies it, never writes it.
     */
    private Map<Artifact, Boolean> artifacts;
    /**
     * Artifact id to level, parsed from the player's save string on the background thread. Ids
     * missing here count as level 0, which means not owned.
     */
    private HashMap<Integer, Integer> artLevels;
    /**
     * Per-world UnityRandom lists read from the CSV assets. They are filled on the background
     * thread before the first initArtifacts call, and calculateArtifacts finishes the activity
     * when the entry for currentWorld is absent.
     */
    public Map<World, List<UnityRandom>> artifactUnityRandom = new HashMap<>();
    private Player player;
    /**
     * Seed for the current world parsed from the player. It is reset to 0 before each parse, so it
     * stays 0 when the seed string is null or not an integer.
     */
    private int seed = 0;
    private World currentWorld;
    /**
     * One flag per row of the next-artifacts list, indexed by list position. The same list object
     * is handed to the next-artifacts adapter and is changed in place by onListItemClick.
     * initArtifacts replaces it with all-false flags: 31 for world 1 and 40 for world 2.
     */
    private ArrayList<Boolean> salvages;
    private RecyclerView rvNextArtifact;
    /**
     * Header row above the next-artifacts list; renderUi rebuilds its children on every call.
     */
    private LinearLayout nextArtifactsHeaderParent;
    private LinearLayout ownedArtifactsHeaderParent;
    /**
     * Header text color resolved once from currentColor in onCreate; renderUi resolves its own
     * copy from the same source.
     */
    private int headerColor;
    /**
     * Whether the owned-artifacts section is expanded. The checkbox toggles it, and a world change
     * forces it back to false.
     */
    private boolean isShowingOwnedArtifacts;
    private ViewGroup ownedArtifactBodyParent;
    private RecyclerView ownedArtifactsRv;
    private ViewGroup nextArtifactBodyParent;
    /**
     * Ids of owned artifacts the user has marked for salvage. calculateArtifacts treats them as
     * not owned, and renderOwnedArtifacts shows them as checked. It is replaced with an empty list
     * whenever the world changes.
     */
    private ArrayList<Integer> ownedSalvagedArtifacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequencer_artifact_sequencer);
        TTHelperUtil.logEvent("ScreenSequencerArtifactSequencer");
        // Any style other than "Custom Color" falls back to the brown resource.
        if (PrefUtils.getStyleColor().equals("Custom Color")) {
            currentColor = PrefUtils.getStyleColorCustomValue();
        } else {
            currentColor = R.color.brown;
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setBackgroundColor(ContextCompat.getColor(SequencerArtifactSequencer.this, currentColor));
            // Status bar coloring needs API 21; older devices keep the default status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(ContextCompat.getColor(SequencerArtifactSequencer.this, currentColor));
            }
        }
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The header color is derived from currentColor, so it must be computed after the
        // preference branch above.
        headerColor = ColorUtils.getResolvedColor(this, ColorUtils.getHeaderColor(currentColor));

        // Start state is world 1, no owned salvages and the owned section hidden. The spinner
        // listener and the background task below both rely on these values.
        ownedSalvagedArtifacts = new ArrayList<Integer>();
        currentWorld = World.WORLD_1;
        isFirst = true;
        isShowingOwnedArtifacts = false;
        ((TextView) findViewById(R.id.sequencer_empty_TextView)).setText("Calculating. Please wait...");
        // The selection listener matches entries by their text, so these labels and its "World
        // 1"/"World 2" checks must stay identical.
        final Spinner worldSpinner = findViewById(R.id.sequencer_world_spinner);
        final ArrayList<String> worlds = new ArrayList<>();
        worlds.add("World 1");
        worlds.add("World 2");
        ArrayAdapter<String> worldAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, worlds);
        worldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        worldSpinner.setAdapter(worldAdapter);
        // The four generated containers go into rootLayout at indices 1 to 4 in this order: owned
        // header, owned body, next header, next body. Each index assumes the previous insert has
        // already happened.
        LinearLayout rootLayout = findViewById(R.id.activity_sequencer_artifact_sequencer);
        ownedArtifactsHeaderParent = TTHelperUtil.getLinearLayout(this, LinearLayout.HORIZONTAL, 4, 16, 4, Gravity.NO_GRAVITY);
        rootLayout.addView(ownedArtifactsHeaderParent, 1);
        // The owned section stays hidden until the checkbox is ticked.
        CommonUtil.setVisiblity(ownedArtifactsHeaderParent, View.GONE);
        ownedArtifactBodyParent = TTHelperUtil.getHeroView(this, currentColor);
        rootLayout.addView(ownedArtifactBodyParent, 2);
        CommonUtil.setVisiblity(ownedArtifactBodyParent, View.GONE);
        ownedArtifactsRv = new RecyclerView(this);
        ownedArtifactsRv.setNestedScrollingEnabled(false);
        ownedArtifactsRv.setHasFixedSize(true);
        LinearLayout.LayoutParams rvlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ownedArtifactsRv.setLayoutParams(rvlp);
        // When the hero view already has more than one child, the list goes in at index 1;
        // otherwise it is appended at the end.
        if (ownedArtifactBodyParent.getChildCount() > 1) {
            ownedArtifactBodyParent.addView(ownedArtifactsRv, 1);
        } else {
            ownedArtifactBodyParent.addView(ownedArtifactsRv);
        }

        // The next-artifacts header is left visible but empty until renderUi fills it.
        nextArtifactsHeaderParent = TTHelperUtil.getLinearLayout(this, LinearLayout.HORIZONTAL, 4, 16, 4, Gravity.NO_GRAVITY);
        rootLayout.addView(nextArtifactsHeaderParent, 3);
        nextArtifactBodyParent = TTHelperUtil.getHeroView(this, currentColor);
        rootLayout.addView(nextArtifactBodyParent, 4);
        // The next-artifacts body stays hidden until renderUi has a non-empty sequence to show.
        CommonUtil.setVisiblity(nextArtifactBodyParent, View.GONE);
        rvNextArtifact = new RecyclerView(this);
        rvNextArtifact.setNestedScrollingEnabled(false);
        rvNextArtifact.setHasFixedSize(true);
        LinearLayout.LayoutParams nextArtifactRvLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rvNextArtifact.setLayoutParams(nextArtifactRvLp);
        // A one-column GridLayoutManager lays the rows out as a single vertical list.
        GridLayoutManager verticalLayoutManager = new GridLayoutManager(this, 1);
        rvNextArtifact.setLayoutManager(verticalLayoutManager);
        if (nextArtifactBodyParent.getChildCount() > 1) {
            nextArtifactBodyParent.addView(rvNextArtifact, 1);
        } else {
            nextArtifactBodyParent.addView(rvNextArtifact);
        }

        final CheckedTextView checkOwned = findViewById(R.id.sequencer_owned_artifacts_checkbox);
        // The listener flips isShowingOwnedArtifacts itself and copies the value into the
        // CheckedTextView, because that view does not toggle its own checked state on click.
        checkOwned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowingOwnedArtifacts = !isShowingOwnedArtifacts;
                checkOwned.setChecked(isShowingOwnedArtifacts);
                Log.d(isLoggingEnabled, TAG, "isShowingOwnedArtifacts: " + isShowingOwnedArtifacts);
                if (isShowingOwnedArtifacts) {
                    CommonUtil.setVisiblity(ownedArtifactsHeaderParent, View.VISIBLE);
                    CommonUtil.setVisiblity(ownedArtifactBodyParent, View.VISIBLE);
                    // The owned list is rebuilt each time the section opens, so it reflects the
                    // latest ownedSalvagedArtifacts.
                    renderOwnedArtifacts(ownedArtifactsRv, ownedArtifactBodyParent);
                } else {
                    CommonUtil.setVisiblity(ownedArtifactsHeaderParent, View.GONE);
                    CommonUtil.setVisiblity(ownedArtifactBodyParent, View.GONE);
                }
            }
        });

        worldSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // view may be null in this callback, so the text color is only set when a row view
                // exists.
                if (view != null) {
                    TextView textView = (TextView) view;
                    textView.setTextColor(ColorUtils.getResolvedColor(SequencerArtifactSequencer.this, currentColor));
                }
                // The first selection event comes from the initial layout and is skipped
                if (isFirst) {
                    isFirst = false;
                } else {
                    // A world change drops the previous world's owned-salvage choices and
                    // collapses the owned section. It then shows the waiting message until
                    // renderUi hides it again.
                    String text = CommonUtil.getText(worldSpinner);
                    CommonUtil.setVisiblity(ownedArtifactBodyParent, View.GONE);
                    CommonUtil.setVisiblity(ownedArtifactsHeaderParent, View.GONE);
                    checkOwned.setChecked(false);
                    isShowingOwnedArtifacts = false;
                    TextView messageView = findViewById(R.id.sequencer_empty_TextView);
                    CommonUtil.setVisiblity(messageView, View.VISIBLE);
                    ownedSalvagedArtifacts = new ArrayList<Integer>();
                    // Here initArtifacts runs on the UI thread, unlike the first calculation,
                    // which runs inside the background task.
                    if (text.equals("World 1")) {
                        currentWorld = World.WORLD_1;
                        initArtifacts();
                    } else if (text.equals("World 2")) {
                        currentWorld = World.WORLD_2;
                        initArtifacts();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // player comes from the application object. When it is null the activity finishes, and the
        // background task checks it again before using it.
        player = TTHelperApplication.getPlayer();
        if (player == null) {
            CommonUtil.showToast(this, "Please try again after some time");
            TTHelperUtil.logError(null, "E1", "PlayerNullInArtifactSequencer");
            finish();
        }
        // Asset loading, level parsing and the first sequence calculation run off the UI thread;
        // the views are touched only through runOnUiThread in renderUi and finishOnUiThread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Both worlds are loaded up front, so a later world switch needs no I/O.
                    artifactUnityRandom.put(World.WORLD_1, UnityRandom.getUnityRandom(getAssets().open("artifact_order_W1.csv")));
                    artifactUnityRandom.put(World.WORLD_2, UnityRandom.getUnityRandom(getAssets().open("artifact_order_W2.csv")));
                } catch (IOException ex) {
                    ex.printStackTrace();
                    Log.e(isLoggingEnabled, TAG, ex);
                    TTHelperUtil.logError(ex, "E4", "ArtifactUnityRandomFailed");
                    finishOnUiThread("Error Calculating Artifacts");
                    return;
                }
                if (player == null) {
                    TTHelperUtil.logError(null, "E5", "PlayerNullInAsyncTask");
                    finishOnUiThread("Error Calculating Artifacts");
                } else {
                    // Levels are stored as "id_level" pairs separated by dots
                    String artifactLevels = player.getArtifactLevels();
                    Log.d(isLoggingEnabled, TAG, "artifactLevels:" + artifactLevels);
                    artLevels = new HashMap<>();
                    // For example, "3_12.7_0.9_x" gives {3=12, 7=0}: "9_x" is dropped by the parse
                    // failure, and a stored level of 0 still counts as not owned. A string without
                    // any dot is not split, which leaves artLevels empty.
                    if (artifactLevels != null && artifactLevels.contains(".")) {
                        String[] artifactToArtifactLevels = artifactLevels.split("\\.");
                        Log.d(isLoggingEnabled, TAG, "artifactToArtifactLevels:" + artifactToArtifactLevels.toString());
                        if (artifactToArtifactLevels != null) {
                            for (String artifactToArtifactLevel : artifactToArtifactLevels) {
                                // Entries without an underscore, or with nothing after it, are
                                // ignored, and only the first two parts of the split are read.
                                if (artifactToArtifactLevel != null && artifactToArtifactLevel.contains("_")) {
                                    String[] artifactStrings = artifactToArtifactLevel.split("_");
                                    if (artifactStrings != null && artifactStrings.length > 1) {
                                        String artifactId = artifactStrings[0];
                                        String artifactLevelString = artifactStrings[1];
                                        try {
                                            // Both numbers are parsed before the put, so a bad id
                                            // or a bad level leaves no entry for that pair.
                                            int level = Integer.parseInt(artifactLevelString);
                                            artLevels.put(Integer.parseInt(artifactId), level);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This call runs on the background thread; calculateArtifacts then hands the
                    // result to renderUi, which posts to the UI thread.
                    initArtifacts();
                }
            }
        });
    }

    /**
     * Toast and finish must run on the UI thread, so failures on the background task are routed
     * through here.
     */
    private void finishOnUiThread(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonUtil.showToast(SequencerArtifactSequencer.this, message);
                finish();
            }
        });
    }

    /**
     * Rebuilds the owned-artifacts list for currentWorld from artLevels. An artifact is listed, in
     * ascending id order, when its level is above zero, and its checkbox state comes from
     * ownedSalvagedArtifacts. The local salvages list shadows the field and is indexed like the
     * owned rows, not like the next-artifacts rows.
     */
    private void renderOwnedArtifacts(final RecyclerView ownedRv, final ViewGroup paperView) {
        ArrayList<Artifact> ownedArtifacts = new ArrayList<>();
        ArrayList<Boolean> salvages = new ArrayList<>();
        // artLevels is still null if the background task has not finished parsing; an empty map
        // makes every artifact count as unowned.
        if (artLevels == null) {
            artLevels = new HashMap<>();
        }
        if (currentWorld.equals(World.WORLD_1)) {
            // World 1 covers ids 1 to 30 and world 2 covers ids 31 to 70, because the upper bounds
            // are exclusive.
            int world1max = 31;
            for (int i = 1; i < world1max; i++) {
                int level = 0;
                if (artLevels != null && artLevels.get(i) != null) {
                    level = artLevels.get(i);
                }
                Artifact artifactObj = Artifact.getFromId(i);
                if (level > 0) {
                    ownedArtifacts.add(artifactObj);
                    if (ownedSalvagedArtifacts.contains(artifactObj.artifactId)) {
                        salvages.add(true);
                    } else {
                        salvages.add(false);
                    }
                }
            }
        } else if (currentWorld.equals(World.WORLD_2)) {
            int world2max = 71;
            for (int i = 31; i < world2max; i++) {
                int level = 0;
                if (artLevels != null && artLevels.get(i) != null) {
                    level = artLevels.get(i);
                }
                Artifact artifactObj = Artifact.getFromId(i);
                if (level > 0) {
                    ownedArtifacts.add(artifactObj);
                    if (ownedSalvagedArtifacts.contains(artifactObj.artifactId)) {
                        salvages.add(true);
                    } else {
                        salvages.add(false);
                    }
                }
            }
        }
        // Rows are numbered from 1 with a leading zero below 10, followed by the name: count 7
        // gives "07.  " and count 12 gives "12.  ". Names, tiers and ids stay parallel by index.
        final ArrayList<String> artifactNames = new ArrayList<>();
        final ArrayList<Integer> tiers = new ArrayList<>();
        int count = 1;
        final ArrayList<Integer> artifactIDs = new ArrayList<>();
        for (Artifact artifact : ownedArtifacts) {
            artifactNames.add((count < 10 ? "0" + count + ".  " : count + ".  ") + getArtifactName(artifact));
            tiers.add(getArtifactTier(artifact));
            artifactIDs.add(artifact.artifactId);
            count++;
        }
        Log.d(isLoggingEnabled, TAG, "salvages: " + salvages);
        ownedRv.setLayoutManager(new GridLayoutManager(this, 1));
        ownedRv.setHasFixedSize(true);
        // The "OwnedArtifacts" tag tells onListItemClick which branch to take for clicks in this
        // list.
        ownedRv.setAdapter(new ArtifactSalvageAdapter(this, artifactNames, tiers, currentColor, salvages, artifactIDs, "OwnedArtifacts"));
        // The header children are cleared first, so repeated calls do not stack headers.
        TTHelperUtil.removeChildren(ownedArtifactsHeaderParent);
        if (artifactNames.size() > 0) {
            addArtifactsListHeader(ownedArtifactsHeaderParent, "Owned Artifacts", headerColor);
        } else {
            // With no owned artifacts in this world, the header row gets a title plus a message,
            // and the list body is hidden.
            LinearLayout headerParent = TTHelperUtil.getLinearLayout(this, LinearLayout.VERTICAL, 0, 0, 0, 16);
            TextView ownedArtifactsHeaderView = TTHelperUtil.getHeaderTextView(this, "Owned Artifacts", Gravity.TOP, 8, 8, 8, 16);
            ownedArtifactsHeaderView.setTextColor(headerColor);
            ownedArtifactsHeaderView.setTextSize(18);
            headerParent.addView(ownedArtifactsHeaderView);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ownedArtifactsHeaderView.setLayoutParams(params);
            TextView noArtifact = TTHelperUtil.getTextView(this, "You Don't own any Artifact\nGo Get Em All!", R.color.select_color_grey);
            noArtifact.setGravity(Gravity.CENTER_HORIZONTAL);
            headerParent.addView(noArtifact);
            ownedArtifactsHeaderParent.addView(headerParent);
            CommonUtil.setVisiblity(paperView, View.GONE);
        }
    }


    /**
     * Rebuilds ownership, seed and salvage flags for currentWorld from artLevels and the player,
     * then recalculates. It is called both from the background task and from the spinner listener,
     * so it runs on whichever thread calls it.
     */
    private void initArtifacts() {
        artifacts = new HashMap<Artifact, Boolean>();
        if (currentWorld.equals(World.WORLD_1)) {
            int world1max = 31;
            int i;
            for (i = 1; i < world1max; i++) {
                int level = 0;
                if (artLevels != null && artLevels.get(i) != null) {
                    level = artLevels.get(i);
                }
                // Each id in the world's range is put in the map, with true only when its level is
                // above zero.
                Artifact artifactObj = Artifact.getFromId(i);
                artifacts.put(artifactObj, level > 0);
            }
            seed = 0;
            try {
                String w1ArtifactSeed = player.getW1ArtifactSeed();
                Log.d(isLoggingEnabled, TAG, "w1ArtifactSeed: " + w1ArtifactSeed);
                // Any failure here, including a null seed string, is caught below and leaves seed
                // at 0.
                seed = Integer.parseInt(w1ArtifactSeed);
                Log.d(isLoggingEnabled, TAG, "seed: " + seed);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            salvages = new ArrayList<>();
            // The loop runs from 0 to 30 inclusive, which gives 31 false flags.
            for (i = 0; i < world1max; i++) {
                salvages.add(false);
            }
        } else if (currentWorld.equals(World.WORLD_2)) {
            int world2max = 71;
            int i;
            for (i = 31; i < world2max; i++) {
                int level = 0;
                if (artLevels != null && artLevels.get(i) != null) {
                    level = artLevels.get(i);
                }
                Artifact artifactObj = Artifact.getFromId(i);
                artifacts.put(artifactObj, level > 0);
            }
            seed = 0;
            try {
                String w2ArtifactSeed = player.getW2ArtifactSeed();
                Log.d(isLoggingEnabled, TAG, "w2ArtifactSeed: " + w2ArtifactSeed);
                seed = Integer.parseInt(w2ArtifactSeed);
                Log.d(isLoggingEnabled, TAG, "seed: " + seed);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            salvages = new ArrayList<>();
            // Ids 31 to 70 give 40 false flags.
            for (i = 31; i < world2max; i++) {
                salvages.add(false);
            }
        }
        // The recalculation must come last, because it reads the artifacts, seed and salvages just
        // rebuilt above.
        calculateArtifacts();
    }

    /**
     * Computes the sequence for currentWorld and hands the display lists to renderUi. It works on
     * a copy of artifacts, so salvage marks never overwrite the ownership parsed from the save.
     */
    private void calculateArtifacts() {
        try {
            // Owned artifacts marked for salvage are treated as not owned
            Map<Artifact, Boolean> artifactsNew = new HashMap<>();
            // For example, artifact 12 that is owned and listed in ownedSalvagedArtifacts maps to
            // false in the copy; unowned artifacts keep false either way.
            for (Artifact artifact : artifacts.keySet()) {
                if (ownedSalvagedArtifacts.contains(artifact.artifactId)) {
                    artifactsNew.put(artifact, false);
                } else {
                    artifactsNew.put(artifact, artifacts.get(artifact));
                }
            }
            Log.d(isLoggingEnabled, TAG, "artifactsNew: " + artifactsNew);
            // A missing table for this world means the assets did not load, and the activity is
            // finished.
            if (artifactUnityRandom.get(currentWorld) == null) {
                CommonUtil.showToast(this, "Error Occured. Please try again later");
                TTHelperUtil.logError(null, "E2", "ArtifactUnityMapNull");
                finish();
            }
            // ArtifactSequencer receives the world, seed, adjusted ownership map, salvage flags
            // and the world's UnityRandom list, and its result is listed in the order returned.
            List<Artifact> result = ArtifactSequencer.getSequence(currentWorld, seed, artifactsNew, salvages, artifactUnityRandom.get(currentWorld));
            ArrayList<String> artifactNames = new ArrayList<>();
            ArrayList<Integer> tiers = new ArrayList<>();
            int count = 1;
            ArrayList<Integer> artifactIDs = new ArrayList<>();
            // Numbering and the parallel name, tier and id lists follow the same scheme as the
            // owned list.
            for (Artifact artifact : result) {
                artifactNames.add((count < 10 ? "0" + count + ".  " : count + ".  ") + getArtifactName(artifact));
                tiers.add(getArtifactTier(artifact));
                artifactIDs.add(artifact.artifactId);
                count++;
            }
            renderUi(artifactNames, tiers, artifactIDs);
        } catch (Exception e) {
            TTHelperUtil.logError(e, "E3", "ErrorCalculatingArtifacts");
        }
    }

    /**
     * Posts the view update to the UI thread, because calculateArtifacts may be running on the
     * background task.
     */
    private void renderUi(final ArrayList<String> values, final ArrayList<Integer> tiers, final ArrayList<Integer> artifactIDs) {
        Log.d(isLoggingEnabled, TAG, "renderUi() called with: values = [" + values + "], tiers = [" + tiers + "]");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int headerColor = ColorUtils.getResolvedColor(SequencerArtifactSequencer.this, ColorUtils.getHeaderColor(currentColor));
                // A new adapter is built on every call and given the shared salvages field, so
                // clicks write into the same list that calculateArtifacts reads.
                rvNextArtifact.setAdapter(new ArtifactSalvageAdapter(SequencerArtifactSequencer.this, values, tiers, currentColor, salvages, artifactIDs, "NextArtifacts"));
                CommonUtil.setVisiblity(findViewById(R.id.sequencer_empty_TextView), View.GONE);
                // An empty sequence replaces the header with a title and the own_all_artifacts
                // message and hides the list body.
                if (values.size() == 0) {
                    TTHelperUtil.removeChildren(nextArtifactsHeaderParent);
                    LinearLayout headerParent = TTHelperUtil.getLinearLayout(SequencerArtifactSequencer.this, LinearLayout.VERTICAL, 0, 0, 0, 16);
                    TextView nextArtifactsHeaderView = TTHelperUtil.getHeaderTextView(SequencerArtifactSequencer.this, "Next Artifacts", Gravity.TOP, 8, 0, 8, 0);
                    nextArtifactsHeaderView.setTextColor(headerColor);
                    nextArtifactsHeaderView.setTextSize(18);
                    headerParent.addView(nextArtifactsHeaderView);
                    TextView noArtifact = TTHelperUtil.getTextView(SequencerArtifactSequencer.this, getString(R.string.own_all_artifacts), R.color.select_color_grey);
                    noArtifact.setGravity(Gravity.CENTER_HORIZONTAL);
                    headerParent.addView(noArtifact);
                    nextArtifactsHeaderParent.addView(headerParent);
                    CommonUtil.setVisiblity(nextArtifactBodyParent, View.GONE);
                } else {
                    addArtifactsListHeader(nextArtifactsHeaderParent, "Next Artifacts", headerColor);
                    CommonUtil.setVisiblity(nextArtifactBodyParent, View.VISIBLE);
                }
            }
        });
    }

    /**
     * Clears headerLL and fills it with a title and a "Salvage" label. The title's layout weight
     * of 1 takes all spare width, which pushes the label to the end of the horizontal row.
     */
    private void addArtifactsListHeader(LinearLayout headerLL, String headerText, int headerColor) {
        TTHelperUtil.removeChildren(headerLL);
        TextView nextArtifactsHeaderView = TTHelperUtil.getHeaderTextView(this, headerText, Gravity.TOP, 8, 0, 8, 0);
        nextArtifactsHeaderView.setTextColor(headerColor);
        nextArtifactsHeaderView.setGravity(Gravity.NO_GRAVITY);

        LinearLayout.LayoutParams titleLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        nextArtifactsHeaderView.setLayoutParams(titleLP);
        nextArtifactsHeaderView.setTextSize(18);
        headerLL.addView(nextArtifactsHeaderView);

        TextView salvageHeaderView = TTHelperUtil.getHeaderTextView(this, "Salvage", Gravity.TOP, 8, 0, 8, 0);
        salvageHeaderView.setTextColor(headerColor);
        salvageHeaderView.setGravity(Gravity.NO_GRAVITY);

        LinearLayout.LayoutParams salvageLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        salvageHeaderView.setLayoutParams(salvageLP);
        salvageHeaderView.setTextSize(18);
        headerLL.addView(salvageHeaderView);
    }

    /**
     * Handles a salvage toggle from either list, chosen by whichArtifacts. For the next-artifacts
     * list, the flag at position becomes the negation of checked. For the owned list, the artifact
     * id is added when checked is false and removed when it is true. Both branches recalculate the
     * sequence, and the owned branch also re-renders the owned list.
     */
    public void onListItemClick(int position, boolean checked, String whichArtifacts, Integer artifactId) {
        Log.d(isLoggingEnabled, TAG, "OnItemClick position :" + position + " checked: " + checked + ", whichArtifacts:" + whichArtifacts + ", artifactId:" + artifactId);
        if (whichArtifacts.equals("NextArtifacts")) {
            // List.add with an index accepts only a position equal to the current size; a larger
            // position throws IndexOutOfBoundsException.
            if (position < salvages.size()) {
                salvages.set(position, !checked);
            } else {
                salvages.add(position, !checked);
            }
            calculateArtifacts();
        } else {
            if (!checked) {
                ownedSalvagedArtifacts.add(artifactId);
            } else {
                // artifactId is an Integer, so this calls remove(Object) and drops the first
                // matching id, not the element at that index.
                ownedSalvagedArtifacts.remove(artifactId);
            }
            Log.d(isLoggingEnabled, TAG, "ownedSalvagedArtifacts: " + ownedSalvagedArtifacts);
            calculateArtifacts();
            renderOwnedArtifacts(ownedArtifactsRv, ownedArtifactBodyParent);
        }
    }

    // Tiers 1 to 5 are listed explicitly; every other artifact is tier 6
    private Integer getArtifactTier(final Artifact artifact) {
        // Each id from 1 to 70 appears in exactly one of the five lists (15, 17, 12, 16 and 10
        // ids), so the default of 6 survives only for ids outside that range. For example, id 22
        // returns 1, id 34 returns 2 and id 63 returns 5.
        Integer tier = 6;
        if (artifact.artifactId == 22
                || artifact.artifactId == 25
                || artifact.artifactId == 4
                || artifact.artifactId == 17
                || artifact.artifactId == 26
                || artifact.artifactId == 29
                || artifact.artifactId == 30
                || artifact.artifactId == 49
                || artifact.artifactId == 55
                || artifact.artifactId == 52
                || artifact.artifactId == 48
                || artifact.artifactId == 67
                || artifact.artifactId == 66
                || artifact.artifactId == 61
                || artifact.artifactId == 46
                ) {
            tier = 1;
        } else if (artifact.artifactId == 1
                || artifact.artifactId == 12
                || artifact.artifactId == 6
                || artifact.artifactId == 18
                || artifact.artifactId == 19
                || artifact.artifactId == 27
                || artifact.artifactId == 16
                || artifact.artifactId == 10
                || artifact.artifactId == 54
                || artifact.artifactId == 57
                || artifact.artifactId == 70
                || artifact.artifactId == 60
                || artifact.artifactId == 68
                || artifact.artifactId == 50
                || artifact.artifactId == 64
                || artifact.artifactId == 34
                || artifact.artifactId == 35
                ) {
            tier = 2;
        } else if (artifact.artifactId == 24
                || artifact.artifactId == 20
                || artifact.artifactId == 40
                || artifact.artifactId == 38
                || artifact.artifactId == 56
                || artifact.artifactId == 36
                || artifact.artifactId == 39
                || artifact.artifactId == 59
                || artifact.artifactId == 51
                || artifact.artifactId == 65
                || artifact.artifactId == 31
                || artifact.artifactId == 42
                ) {
            tier = 3;
        } else if (artifact.artifactId == 2
                || artifact.artifactId == 15
                || artifact.artifactId == 21
                || artifact.artifactId == 13
                || artifact.artifactId == 14
                || artifact.artifactId == 5
                || artifact.artifactId == 3
                || artifact.artifactId == 53
                || artifact.artifactId == 41
                || artifact.artifactId == 58
                || artifact.artifactId == 44
                || artifact.artifactId == 43
                || artifact.artifactId == 47
                || artifact.artifactId == 37
                || artifact.artifactId == 33
                || artifact.artifactId == 45
                ) {
            tier = 4;
        } else if (artifact.artifactId == 8
                || artifact.artifactId == 9
                || artifact.artifactId == 28
                || artifact.artifactId == 7
                || artifact.artifactId == 11
                || artifact.artifactId == 23
                || artifact.artifactId == 32
                || artifact.artifactId == 69
                || artifact.artifactId == 62
                || artifact.artifactId == 63
                ) {
            tier = 5;
        }
        return tier;
    }

    /**
     * Maps ids 1 to 70 to their string resources; any other id keeps "UNKNOWN_ARTIFACT".
     */
    public String getArtifactName(final Artifact artifact) {
        String name = "UNKNOWN_ARTIFACT";
        switch (artifact.artifactId) {
            case 1:
                name = getString(R.string.game_artifact1);
                break;
            case 2:
                name = getString(R.string.game_artifact2);
                break;
            case 3:
                name = getString(R.string.game_artifact3);
                break;
            case 4:
                name = getString(R.string.game_artifact4);
                break;
            case 5:
                name = getString(R.string.game_artifact5);
                break;
            case 6:
                name = getString(R.string.game_artifact6);
                break;
            case 7:
                name = getString(R.string.game_artifact7);
                break;
            case 8:
                name = getString(R.string.game_artifact8);
                break;
            case 9:
                name = getString(R.string.game_artifact9);
                break;
            case 10:
                name = getString(R.string.game_artifact10);
                break;
            case 11:
                name = getString(R.string.game_artifact11);
                break;
            case 12:
                name = getString(R.string.game_artifact12);
                break;
            case 13:
                name = getString(R.string.game_artifact13);
                break;
            case 14:
                name = getString(R.string.game_artifact14);
                break;
            case 15:
                name = getString(R.string.game_artifact15);
                break;
            case 16:
                name = getString(R.string.game_artifact16);
                break;
            case 17:
                name = getString(R.string.game_artifact17);
                break;
            case 18:
                name = getString(R.string.game_artifact18);
                break;
            case 19:
                name = getString(R.string.game_artifact19);
                break;
            case 20:
                name = getString(R.string.game_artifact20);
                break;
            case 21:
                name = getString(R.string.game_artifact21);
                break;
            case 22:
                name = getString(R.string.game_artifact22);
                break;
            case 23:
                name = getString(R.string.game_artifact23);
                break;
            case 24:
                name = getString(R.string.game_artifact24);
                break;
            case 25:
                name = getString(R.string.game_artifact25);
                break;
            case 26:
                name = getString(R.string.game_artifact26);
                break;
            case 27:
                name = getString(R.string.game_artifact27);
                break;
            case 28:
                name = getString(R.string.game_artifact28);
                break;
            case 29:
                name = getString(R.string.game_artifact29);
                break;
            case 30:
                name = getString(R.string.game_artifact30);
                break;
            case 31:
                name = getString(R.string.game_artifact31);
                break;
            case 32:
                name = getString(R.string.game_artifact32);
                break;
            case 33:
                name = getString(R.string.game_artifact33);
                break;
            case 34:
                name = getString(R.string.game_artifact34);
                break;
            case 35:
                name = getString(R.string.game_artifact35);
                break;
            case 36:
                name = getString(R.string.game_artifact36);
                break;
            case 37:
                name = getString(R.string.game_artifact37);
                break;
            case 38:
                name = getString(R.string.game_artifact38);
                break;
            case 39:
                name = getString(R.string.game_artifact39);
                break;
            case 40:
                name = getString(R.string.game_artifact40);
                break;
            case 41:
                name = getString(R.string.game_artifact41);
                break;
            case 42:
                name = getString(R.string.game_artifact42);
                break;
            case 43:
                name = getString(R.string.game_artifact43);
                break;
            case 44:
                name = getString(R.string.game_artifact44);
                break;
            case 45:
                name = getString(R.string.game_artifact45);
                break;
            case 46:
                name = getString(R.string.game_artifact46);
                break;
            case 47:
                name = getString(R.string.game_artifact47);
                break;
            case 48:
                name = getString(R.string.game_artifact48);
                break;
            case 49:
                name = getString(R.string.game_artifact49);
                break;
            case 50:
                name = getString(R.string.game_artifact50);
                break;
            case 51:
                name = getString(R.string.game_artifact51);
                break;
            case 52:
                name = getString(R.string.game_artifact52);
                break;
            case 53:
                name = getString(R.string.game_artifact53);
                break;
            case 54:
                name = getString(R.string.game_artifact54);
                break;
            case 55:
                name = getString(R.string.game_artifact55);
                break;
            case 56:
                name = getString(R.string.game_artifact56);
                break;
            case 57:
                name = getString(R.string.game_artifact57);
                break;
            case 58:
                name = getString(R.string.game_artifact58);
                break;
            case 59:
                name = getString(R.string.game_artifact59);
                break;
            case 60:
                name = getString(R.string.game_artifact60);
                break;
            case 61:
                name = getString(R.string.game_artifact61);
                break;
            case 62:
                name = getString(R.string.game_artifact62);
                break;
            case 63:
                name = getString(R.string.game_artifact63);
                break;
            case 64:
                name = getString(R.string.game_artifact64);
                break;
            case 65:
                name = getString(R.string.game_artifact65);
                break;
            case 66:
                name = getString(R.string.game_artifact66);
                break;
            case 67:
                name = getString(R.string.game_artifact67);
                break;
            case 68:
                name = getString(R.string.game_artifact68);
                break;
            case 69:
                name = getString(R.string.game_artifact69);
                break;
            case 70:
                name = getString(R.string.game_artifact70);
                break;
            default:
                break;
        }
        return name;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation closes this screen before delegating to the superclass.
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_seq_artifact_seq, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        boolean handled;
        // The help screen receives this activity's name under the "key" extra; all other items go
        // to the superclass.
        if (id == R.id.action_help) {
            Intent intent = new Intent(this, HelpActivity.class);
            intent.putExtra("key", "SequencerArtifactSequencer");
            startActivity(intent);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }
}
