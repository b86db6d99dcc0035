/*
 * Shows, for the loaded player, a step-by-step plan of artifact purchases within a relic budget,
 * for four calculation types. init builds a top panel with a world spinner and an editable relic
 * count, and four initially hidden sections are added below it. Tapping a section's heading clears
 * its panel, starts RelicOptimiser and polls the returned LiveUpdate on a Handler. Each polled
 * step becomes a numbered row, and when the run ends, per-artifact totals and a grand total are
 * written. The processing map keeps one busy flag per Page, and optimiserProcesses keeps each
 * page's latest LiveUpdate so a repeat tap can end that run. Changing the world switches which
 * hero levels and relic count are used and rebuilds all four sections.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.garmelia.android.taptitanssavefileviewer.bean.Player;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Artifact;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.CalculationType;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Customisation;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Hero;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.Page;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.PurchaseStep;
import com.garmelia.android.taptitanssavefileviewer.bean.optimizer.World;
import com.garmelia.android.taptitanssavefileviewer.util.ColorUtils;
import com.garmelia.android.taptitanssavefileviewer.util.CommonUtil;
import com.garmelia.android.taptitanssavefileviewer.util.LiveUpdate;
import com.garmelia.android.taptitanssavefileviewer.util.Log;
import com.garmelia.android.taptitanssavefileviewer.util.PrefUtils;
import com.garmelia.android.taptitanssavefileviewer.util.RelicOptimiser;
import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The relic field, the chosen world and the colours are shared by all four sections, so init must
 * set them before any section is built.
 */
public class SequencerArtifactCalculator extends AppCompatActivity {

    /**
     * Tag passed to Log.d with isLoggingEnabled by both row helpers.
     */
    private static final String TAG = "SequencerArtifactCalcul";
    /**
     * Holds either the custom style value from PrefUtils or R.color.brown, and is passed as a
     * colour resource to ContextCompat.getColor and ColorUtils.
     */
    private int currentColor;
    private int headerColor;
    /**
     * The activity's container; child 0 is the relic/world panel, and every later child belongs to
     * one of the four sections.
     */
    private LinearLayout rootLayout;
    private Player player;
    /**
     * Relic budget field; it is created only when a player is loaded, and calculateSteps reads it
     * on each run.
     */
    private EditText relicsValue;
    /**
     * Set to true just before the spinner listener is attached, and cleared by the first callback.
     */
    private boolean isFirst;
    /**
     * Chooses between the player's world 1 and world 2 hero levels and relic counts.
     */
    private World currentWorld;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init runs before the section builders because they read currentColor and headerColor,
        // and because the relic panel must already be child 0 of the container.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequencer_artifact_calculator);
        init();
        rootLayout = findViewById(R.id.container);
        setDamageEquivalent(rootLayout);
        setAllDamage(rootLayout);
        setGold(rootLayout);
        setTapDamage(rootLayout);

        // calculateSteps reads these flags with get(page).equals(true), so every Page passed to it
        // needs an entry here, or that call throws a NullPointerException.
        processing.put(Page.OPTIMISER_DMGE, false);
        processing.put(Page.OPTIMISER_TDMG, false);
        processing.put(Page.OPTIMISER_GOLD, false);
        processing.put(Page.OPTIMISER_DMG, false);
    }

    /**
     * Passed to the project Log.d helper, which decides whether the row-helper messages are
     * written.
     */
    private boolean isLoggingEnabled = true;
    /**
     * Latest LiveUpdate per section; the only reader is the busy branch of calculateSteps, which
     * sets its done flag.
     */
    private Map<Page, LiveUpdate<List<PurchaseStep>>> optimiserProcesses = new HashMap<>();
    /**
     * True from the start of a section's run until its summary rows are written; the reset happens
     * on the UI thread in the final runnable.
     */
    private Map<Page, Boolean> processing = new HashMap<>();

    /**
     * Runs one optimisation for a section and streams its result into parent. It reads the relic
     * budget, picks the hero level map for currentWorld, rebuilds parent's two containers and
     * starts RelicOptimiser. A Handler runnable then copies new output entries into step rows
     * until the LiveUpdate is done. After that it writes per-artifact and grand totals and clears
     * the page's busy flag.
     */
    private void calculateSteps(final ViewGroup parent, CalculationType method, final Page page) {
        // A tap while this page is busy starts no new run. It shows a toast and sets done on the
        // stored LiveUpdate, so the poller below drains what is already in output, writes the
        // summary and clears the flag.
        if(processing.get(page).equals(true)){
            CommonUtil.showToast(this, "Recalculating");
            optimiserProcesses.get(page).done = true;
        } else {
            processing.put(page, true);
            String relicText = relicsValue.getText().toString();
            // An empty field becomes "0" both in the value parsed and in the visible field.
            if (relicText.equals("")) {
                relicText = "0";
                relicsValue.setText("0");
            }
            int relicLimit = 0;
            // The budget is rounded, not truncated, so "12.6" gives 13 and "12.4" gives 12.
            // Unparseable text is logged and leaves the budget at 0.
            try {
                double relicLimitDouble = Double.parseDouble(relicText);
                relicLimit = (int) Math.round(relicLimitDouble);
            } catch (Exception ex) {
                TTHelperUtil.logError(null, "SAC1", "RelicLimitDouble");
            }
            // Passed unchanged to the optimiser as its step limit.
            int stepLimit = 50;
            final ArrayList<String> worlds = new ArrayList<>();
            worlds.add("World 1");
            worlds.add("World 2");
            // Artifact levels, weapons and customisations are the same for both worlds; only the
            // hero level map below depends on currentWorld.
            final HashMap<Artifact, Integer> artLevels = player.getArtifactLevelsMap();
            final HashMap<Hero, Integer> heroWeapons = player.getHeroWeaponsMap();
            final HashMap<Customisation, Boolean> heroCustomizations = player.getCustomizationsMap();
            HashMap<Hero, Integer> heroLevels;
            if (currentWorld.equals(World.WORLD_1)) {
                heroLevels = player.getHeroLevelsMap();
            } else {
                heroLevels = player.getHeroLevelsGirlMap();
            }

            // Must run before any row is added. It clears parent and creates the summary container
            // at index 0 and the steps container at index 1, which addSummaryRow and
            // addArtifactRow look up by index.
            addHeaders(parent);
            // The poller below reads the returned LiveUpdate's output list, which grows as steps
            // are found, and its done flag.
            final LiveUpdate<List<PurchaseStep>> asyncLink = RelicOptimiser.getBestAsync(method, currentWorld,
                    artLevels, heroLevels, heroWeapons, heroCustomizations,
                    relicLimit, stepLimit, false);

            // Replaces any earlier LiveUpdate for this page so that a later tap on the same
            // section can set done on the current run.
            optimiserProcesses.put(page, asyncLink);

            // This is called from a click listener on the main thread, so the Handler uses the
            // main looper. run() and its runOnUiThread calls therefore execute on the main thread
            // in posting order.
            final Handler handler = new Handler();
            handler.post(new Runnable() {
                // Poller state kept across passes: lastIndex is the first unread output index,
                // stepNo numbers rows from 1, total sums every step's cost, and purchaseTotals
                // keeps one running entry per artifact.
                private int lastIndex = 0;
                int stepNo = 1;
                private double total = 0;
                private final Map<Artifact, PurchaseStep> purchaseTotals = new HashMap<>();

                public void run() {
                    // The size is read once per pass, so entries appended during the loop are
                    // handled on the next pass.
                    int l = asyncLink.output.size();
                    for (int i = lastIndex; i < l; ++i) {
                        final String artifactName = getArtifactName(asyncLink.output.get(i).artifact);
                        final String levelTo = String.valueOf(asyncLink.output.get(i).levelTo);
                        // The "#" pattern prints no fraction digits and rounds half-even, so
                        // 1234.5 prints "1234" and 1235.5 prints "1236".
                        final String cost = new DecimalFormat("#").format(asyncLink.output.get(i).cost);
                        // The step number is captured as a string before stepNo is incremented, so
                        // the posted row gets this step's number.
                        final String step = String.valueOf(stepNo);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addArtifactRow(parent, step, artifactName, levelTo, cost);
                            }
                        });

                        stepNo++;
                        // The grand total adds the unrounded costs, so it can differ from the sum
                        // of the rounded per-row figures.
                        total += asyncLink.output.get(i).cost;

                        // Folds each step into its artifact's entry: the level is overwritten with
                        // the latest levelTo and the cost is added. For example, A to 5 for 10, B
                        // to 3 for 4, then A to 6 for 12 gives A at level 6 for 22, B at level 3
                        // for 4, and a total of 26.
                        PurchaseStep current;
                        if (purchaseTotals.containsKey(asyncLink.output.get(i).artifact)) {
                            current = purchaseTotals.get(asyncLink.output.get(i).artifact);
                        } else {
                            current = new PurchaseStep(asyncLink.output.get(i).artifact,
                                    0, 0);
                        }
                        // A new PurchaseStep replaces the map entry each time instead of changing
                        // the old one in place.
                        purchaseTotals.put(current.artifact, new PurchaseStep(current.artifact,
                                asyncLink.output.get(i).levelTo,
                                current.cost + asyncLink.output.get(i).cost));
                    }
                    // Marks every entry up to the snapshot size as shown.
                    lastIndex = l;

                    // done is checked after the drain, so entries added between the size read and
                    // this check are still picked up by the branch below.
                    if (!asyncLink.done) {
                        // Keep polling while steps are still being populated
                        handler.postDelayed(this, 500);
                    } else {
                        // Once done, the poller runs another pass straight away if output grew
                        // since the snapshot. The summary is written only when every entry has
                        // been turned into a row.
                        if (asyncLink.output.size() != lastIndex) {
                            handler.post(this);
                        } else {
                            // Add total row
                            final String totalCost = new DecimalFormat("#").format(total);
                            // The summary rows go into the container at index 0, above the steps,
                            // and resetting the busy flag comes last. A run whose LiveUpdate never
                            // becomes done keeps the section busy until a repeat tap sets done.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The entries come from a HashMap, so the per-artifact rows
                                    // are in no particular order.
                                    for (PurchaseStep step : purchaseTotals.values()) {
                                        addSummaryRow(parent,
                                                getArtifactName(step.artifact),
                                                "Lvl To: " + String.valueOf(step.levelTo),
                                                "Relics: " + new DecimalFormat("#").format(step.cost)
                                        );
                                    }
                                    // Blank title and level fields make the grand total its own
                                    // row after the per-artifact rows.
                                    addSummaryRow(parent, "", "", "Total Relics: " + totalCost);
                                    processing.put(page, false);
                                }
                            });

                        }
                    }
                }
            });
        }
    }

    /**
     * Inflates a step row with the title "step. name", for example "3. " followed by the artifact
     * name, and appends it to the steps container. addHeaders must have run on parent first.
     */
    private void addArtifactRow(ViewGroup parent, String step, String artifactName, String levelTo, String cost) {
        Log.d(isLoggingEnabled, TAG, "addSummaryRow() called with: parent = [" + parent + "], step = [" + step + "], artifactName = [" + artifactName + "], levelTo = [" + levelTo + "], cost = [" + cost + "]");
        View row = getLayoutInflater().inflate(R.layout.row_seq_artifact_step, null);
        CommonUtil.setText(row, R.id.seq_title, step + ". " + artifactName);
        CommonUtil.setText(row, R.id.seq_level_to, "Lvl To: " + levelTo);
        CommonUtil.setText(row, R.id.seq_total, "Relics: " + cost);
        // Index 1 is the steps container that addHeaders created after the summary container.
        LinearLayout stepsRoot = (LinearLayout) parent.getChildAt(1);
        stepsRoot.addView(row);
    }

    /**
     * Appends a row to the summary container under its "Summary" heading; the caller supplies the
     * full label text, including any prefixes.
     */
    private void addSummaryRow(ViewGroup parent, String artifactName, String levelTo, String totalCost) {
        Log.d(isLoggingEnabled, TAG, "row 2 artifact: " + artifactName);
        View row = getLayoutInflater().inflate(R.layout.row_seq_artifact_step, null);
        CommonUtil.setText(row, R.id.seq_title, artifactName);
        CommonUtil.setText(row, R.id.seq_level_to, levelTo);
        CommonUtil.setText(row, R.id.seq_total, totalCost);
        // Index 0 is the summary container, so totals appear above the step list even though they
        // are written last.
        LinearLayout stepsRoot = (LinearLayout) parent.getChildAt(0);
        stepsRoot.addView(row);
    }

    /**
     * Removes everything from the section's inner layout, including rows from an earlier run. It
     * then adds two vertical containers in a fixed order, each starting with a header text view.
     */
    private void addHeaders(ViewGroup paperView) {
        paperView.removeAllViews();
        LinearLayout summaryParent = TTHelperUtil.getLinearLayout(this, LinearLayout.VERTICAL, 0, 0, 0, 0);
        paperView.addView(summaryParent);
        TextView summary = TTHelperUtil.getHeaderTextView(this, "Summary", 24, 0, 0, 0, 0);
        summaryParent.addView(summary);
        LinearLayout stepsParent = TTHelperUtil.getLinearLayout(this, LinearLayout.VERTICAL, 0, 0, 0, 0);
        paperView.addView(stepsParent);
        TextView steps = TTHelperUtil.getHeaderTextView(this, "Steps", 24, 0, 0, 0, 0);
        stepsParent.addView(steps);
    }

    /**
     * Adds the gold section, following the same pattern as the other three builders: a heading, a
     * hidden panel from getHeroView, and an inner layout that calculateSteps fills. A tap on the
     * heading shows the panel and runs the GOLD calculation for Page.OPTIMISER_GOLD.
     */
    private void setGold(LinearLayout rootLayout) {
        TextView headerView = TTHelperUtil.getHeaderTextView(this, "Calculate Gold", 48, 8, 0, 8, 0);
        headerView.setTextColor(headerColor);
        headerView.setTextSize(16);
        rootLayout.addView(headerView);

        final ViewGroup paperView = TTHelperUtil.getHeroView(this, currentColor);
        CommonUtil.setVisiblity(paperView, View.GONE);
        rootLayout.addView(paperView);

        final LinearLayout rootLinearLayout = TTHelperUtil.getLinearLayout(this, LinearLayout.VERTICAL, 0, 0, 0, 0);
        rootLinearLayout.setBackgroundColor(ColorUtils.getResolvedColor(this, currentColor));
        rootLinearLayout.setPadding(0, CommonUtil.dpToPx(2), 0, CommonUtil.dpToPx(6));
        // If the panel from getHeroView already has more than one child, the inner layout goes in
        // at index 1, after its first child; otherwise it is appended at the end.
        if (paperView.getChildCount() > 1) {
            paperView.addView(rootLinearLayout, 1);
        } else {
            paperView.addView(rootLinearLayout);
        }

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is shown before calculateSteps runs and is never hidden again.
                CommonUtil.setVisiblity(paperView, View.VISIBLE);
                calculateSteps(rootLinearLayout,CalculationType.GOLD, Page.OPTIMISER_GOLD );
            }
        });
    }

    /**
     * Adds the tap damage section, which runs the TDMG calculation for Page.OPTIMISER_TDMG. The
     * panel is added before it is hidden, which has the same result as the gold builder's order.
     */
    private void setTapDamage(LinearLayout rootLayout) {
        TextView headerView = TTHelperUtil.getHeaderTextView(this, "Calculate Tap Damage", 48, 8, 0, 8, 0);
        headerView.setTextColor(headerColor);
        headerView.setTextSize(16);
        rootLayout.addView(headerView);

        final ViewGroup paperView =
                TTHelperUtil.getHeroView(this, currentColor);
        rootLayout.addView(paperView);
        CommonUtil.setVisiblity(paperView, View.GONE);

        final LinearLayout rootLinearLayout = TTHelperUtil.getLinearLayout(this, LinearLayout.VERTICAL, 0, 0, 0, 0);
        rootLinearLayout.setBackgroundColor(ColorUtils.getResolvedColor(this, currentColor));
        rootLinearLayout.setPadding( 0, CommonUtil.dpToPx(2), 0, CommonUtil.dpToPx(6));
        // Same rule as in setGold: index 1 when the panel has more than one child, otherwise at
        // the end.
        if (paperView.getChildCount() > 1) {
            paperView.addView(rootLinearLayout, 1);
        } else {
            paperView.addView(rootLinearLayout);
        }

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.setVisiblity(paperView, View.VISIBLE);
                calculateSteps(rootLinearLayout,CalculationType.TDMG, Page.OPTIMISER_TDMG );
            }
        });
    }

    /**
     * Adds the damage equivalent section, which runs the DMGE calculation for Page.OPTIMISER_DMGE.
     * Because onCreate and the spinner handler both call it first, it is the first section below
     * the relic panel.
     */
    private void setDamageEquivalent(LinearLayout rootLayout) {
        TextView headerView = TTHelperUtil.getHeaderTextView(this, "Calculate Damage Equivalent", 48, 8, 0, 8, 0);
        headerView.setTextColor(headerColor);
        headerView.setTextSize(16);
        rootLayout.addView(headerView);

        final ViewGroup paperView =
                TTHelperUtil.getHeroView(this, currentColor);
        rootLayout.addView(paperView);
        CommonUtil.setVisiblity(paperView, View.GONE);

        final LinearLayout rootLinearLayout = TTHelperUtil.getLinearLayout(this, LinearLayout.VERTICAL, 0, 0, 0, 0);
        rootLinearLayout.setBackgroundColor(ColorUtils.getResolvedColor(this, currentColor));
        rootLinearLayout.setPadding( 0, CommonUtil.dpToPx(2), 0, CommonUtil.dpToPx(6));
        if (paperView.getChildCount() > 1) {
            paperView.addView(rootLinearLayout, 1);
        } else {
            paperView.addView(rootLinearLayout);
        }

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.setVisiblity(paperView, View.VISIBLE);
                calculateSteps(rootLinearLayout,CalculationType.DMGE, Page.OPTIMISER_DMGE );
            }
        });
    }

    /**
     * Adds the all-damage section, which runs the DMG calculation for Page.OPTIMISER_DMG and is
     * the second section below the relic panel.
     */
    private void setAllDamage(LinearLayout rootLayout) {
        TextView headerView = TTHelperUtil.getHeaderTextView(this, "Calculate All Damage", 48, 8, 0, 8, 0);
        headerView.setTextColor(headerColor);
        headerView.setTextSize(16);
        rootLayout.addView(headerView);

        final ViewGroup paperView =
                TTHelperUtil.getHeroView(this, currentColor);
        rootLayout.addView(paperView);
        CommonUtil.setVisiblity(paperView, View.GONE);

        final LinearLayout rootLinearLayout = TTHelperUtil.getLinearLayout(this, LinearLayout.VERTICAL, 0, 0, 0, 0);
        rootLinearLayout.setBackgroundColor(ColorUtils.getResolvedColor(this, currentColor));
        rootLinearLayout.setPadding( 0, CommonUtil.dpToPx(2), 0, CommonUtil.dpToPx(6));
        if (paperView.getChildCount() > 1) {
            paperView.addView(rootLinearLayout, 1);
        } else {
            paperView.addView(rootLinearLayout);
        }

        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtil.setVisiblity(paperView, View.VISIBLE);
                calculateSteps(rootLinearLayout, CalculationType.DMG, Page.OPTIMISER_DMG );
            }
        });
    }

    /**
     * Sets the colours, loads the player and builds the relic panel with its world spinner and
     * budget field. When there is no player, the panel is not built.
     */
    private void init() {
        TTHelperUtil.logEvent("ScreenSequencerArtifactCalculator");

        // Only the exact preference "Custom Color" uses the stored custom value; every other style
        // falls back to brown.
        if(PrefUtils.getStyleColor().equals("Custom Color")){
            currentColor = PrefUtils.getStyleColorCustomValue();
        } else{
            currentColor = R.color.brown;
        }
        // The header colour is derived from the style value and then resolved with ColorUtils, and
        // the section builders apply the result with setTextColor.
        headerColor = ColorUtils.getHeaderColor(currentColor);
        headerColor = ColorUtils.getResolvedColor(this, headerColor);

        player = TTHelperApplication.getPlayer();
        // With no player, the screen shows a toast, logs the error and finishes, and everything in
        // the else branch is skipped, so relicsValue and the spinner are never created.
        if (player == null) {
            CommonUtil.showToast(this, "Error reading save file. Please try again later.");
            TTHelperUtil.logError(null, "AC1", "PlayerNullInArtifactCalculator");
            finish();
        } else {
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
                toolbar.setBackgroundColor(ContextCompat.getColor(this, currentColor));

                // Status bar color
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, currentColor));
                }
            }

            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeButtonEnabled(true);
                ab.setDisplayHomeAsUpEnabled(true);
            }

            // The panel built here is the first child added to the container, which is what the
            // spinner handler's removal loop keeps.
            rootLayout = findViewById(R.id.container);

            final ViewGroup calculatorBodyParent =
                    TTHelperUtil.getHeroView(this, currentColor);
            rootLayout.addView(calculatorBodyParent);

            LinearLayout relicsParent = TTHelperUtil.getLinearLayout(this, LinearLayout.HORIZONTAL, 0, 0, 0, 0);
            relicsParent.setPadding( CommonUtil.dpToPx(16), CommonUtil.dpToPx(12), CommonUtil.dpToPx(12), CommonUtil.dpToPx(12));
            relicsParent.setBackgroundColor(ColorUtils.getResolvedColor(this, currentColor));
            // Same index rule as the section builders: the relic row goes at index 1 when the
            // panel has more than one child, otherwise at the end.
            if (calculatorBodyParent.getChildCount() > 1) {
                calculatorBodyParent.addView(relicsParent, 1);
            } else {
                calculatorBodyParent.addView(relicsParent);
            }

            TextView worldLabel = TTHelperUtil.getTextView(this, "W: ", R.color.white);
            worldLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            relicsParent.addView(worldLabel);

            // Starts on world 1 to match the spinner's first item, "W1".
            currentWorld = World.WORLD_1;
            final Spinner worldSpinner = new Spinner(this);
            ArrayList<String> worlds = new ArrayList<>();
            worlds.add("W1");
            worlds.add("W2");
            ArrayAdapter<String> worldAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, worlds);
            worldAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            worldSpinner.setAdapter(worldAdapter);
            relicsParent.addView(worldSpinner);

            isFirst = true;
            worldSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The selected item view can be null, hence the check before it is recoloured
                    // white.
                    if (view != null) {
                        ((TextView) view).setTextColor(ColorUtils.getResolvedColor(SequencerArtifactCalculator.this, R.color.white));
                    }

                    // The first selection is fired on setup and is ignored
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        // The spinner label is compared with the adapter strings; any other text
                        // leaves currentWorld unchanged.
                        final String selectedWorld = CommonUtil.getText(worldSpinner);
                        if (selectedWorld.equals("W1")){
                            currentWorld = World.WORLD_1;
                        } else if (selectedWorld.equals("W2")){
                            currentWorld = World.WORLD_2;
                        }

                        // Removes every child from the end down to index 1, keeping the relic
                        // panel at index 0. With four sections of two views each there are nine
                        // children, so indices 8 to 1 are removed.
                        for (int j = rootLayout.getChildCount(); j > 1; --j) {
                            rootLayout.removeViewAt(j - 1);
                        }

                        // Rebuilds the sections in the same order as onCreate. The new panels are
                        // hidden and empty, and the processing flags are not changed here.
                        setDamageEquivalent(rootLayout);
                        setAllDamage(rootLayout);
                        setGold(rootLayout);
                        setTapDamage(rootLayout);

                        // Reloads the budget for the chosen world. The int cast truncates, so
                        // "987.9" becomes 987, and text that cannot be parsed clears the field.
                        final String relicsString;
                        if (currentWorld.equals(World.WORLD_1)) {
                            relicsString = player.getRelics();
                        } else {
                            relicsString = player.getRelicsGirl();
                        }
                        try {
                            int relics = (int) Double.parseDouble(relicsString);
                            relicsValue.setText(String.valueOf(relics));
                        } catch (Exception ex) {
                            relicsValue.setText("");
                            TTHelperUtil.logError(null, "SAC2", "RelicLimitDouble2");
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            TextView relicsLabel = TTHelperUtil.getTextView(this, "Relics:", R.color.white);
            relicsLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            relicsParent.addView(relicsLabel);

            // currentWorld was just set to WORLD_1, so this first fill always uses the world 1
            // relics.
            final String relicsString;
            if (currentWorld.equals(World.WORLD_1)) {
                relicsString = player.getRelics();
            } else {
                relicsString = player.getRelicsGirl();
            }
            // Stays 0 if the relic string cannot be parsed; the int cast truncates the fraction.
            int relics = 0;
            try {
                relics = (int) Double.parseDouble(relicsString);
            } catch (Exception ex) {
                TTHelperUtil.logError(null, "SAC1", "RelicDouble");
            }
            relicsValue = new EditText(this);
            relicsValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            LinearLayout.LayoutParams relicsValueLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relicsValueLP.setMargins(CommonUtil.dpToPx(8), CommonUtil.dpToPx(0), CommonUtil.dpToPx(0), CommonUtil.dpToPx(0));
            relicsValue.setLayoutParams(relicsValueLP);
            relicsValue.setTextColor(ColorUtils.getResolvedColor(this, R.color.white));
            relicsValue.setText(String.valueOf(relics));
            // The number input type offers only digits, so calculateSteps' parse usually sees
            // whole-number text, or empty text, which it turns into 0.
            relicsValue.setInputType(InputType.TYPE_CLASS_NUMBER);
            relicsParent.addView(relicsValue);
        }
    }

    /**
     * Up navigation closes this screen and then returns the superclass result.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Maps artifact ids 1 to 70 to the string resources game_artifact1 to game_artifact70. Any
     * other id returns the literal "UNKNOWN_ARTIFACT" rather than failing, so step and summary
     * rows still show.
     */
    protected String getArtifactName(Artifact artifact) {
        String artifactName;

        switch (artifact.artifactId) {
            case 1:
                artifactName = getString(R.string.game_artifact1);
                break;
            case 2:
                artifactName = getString(R.string.game_artifact2);
                break;
            case 3:
                artifactName = getString(R.string.game_artifact3);
                break;
            case 4:
                artifactName = getString(R.string.game_artifact4);
                break;
            case 5:
                artifactName = getString(R.string.game_artifact5);
                break;
            case 6:
                artifactName = getString(R.string.game_artifact6);
                break;
            case 7:
                artifactName = getString(R.string.game_artifact7);
                break;
            case 8:
                artifactName = getString(R.string.game_artifact8);
                break;
            case 9:
                artifactName = getString(R.string.game_artifact9);
                break;
            case 10:
                artifactName = getString(R.string.game_artifact10);
                break;
            case 11:
                artifactName = getString(R.string.game_artifact11);
                break;
            case 12:
                artifactName = getString(R.string.game_artifact12);
                break;
            case 13:
                artifactName = getString(R.string.game_artifact13);
                break;
            case 14:
                artifactName = getString(R.string.game_artifact14);
                break;
            case 15:
                artifactName = getString(R.string.game_artifact15);
                break;
            case 16:
                artifactName = getString(R.string.game_artifact16);
                break;
            case 17:
                artifactName = getString(R.string.game_artifact17);
                break;
            case 18:
                artifactName = getString(R.string.game_artifact18);
                break;
            case 19:
                artifactName = getString(R.string.game_artifact19);
                break;
            case 20:
                artifactName = getString(R.string.game_artifact20);
                break;
            case 21:
                artifactName = getString(R.string.game_artifact21);
                break;
            case 22:
                artifactName = getString(R.string.game_artifact22);
                break;
            case 23:
                artifactName = getString(R.string.game_artifact23);
                break;
            case 24:
                artifactName = getString(R.string.game_artifact24);
                break;
            case 25:
                artifactName = getString(R.string.game_artifact25);
                break;
            case 26:
                artifactName = getString(R.string.game_artifact26);
                break;
            case 27:
                artifactName = getString(R.string.game_artifact27);
                break;
            case 28:
                artifactName = getString(R.string.game_artifact28);
                break;
            case 29:
                artifactName = getString(R.string.game_artifact29);
                break;
            case 30:
                artifactName = getString(R.string.game_artifact30);
                break;
            case 31:
                artifactName = getString(R.string.game_artifact31);
                break;
            case 32:
                artifactName = getString(R.string.game_artifact32);
                break;
            case 33:
                artifactName = getString(R.string.game_artifact33);
                break;
            case 34:
                artifactName = getString(R.string.game_artifact34);
                break;
            case 35:
                artifactName = getString(R.string.game_artifact35);
                break;
            case 36:
                artifactName = getString(R.string.game_artifact36);
                break;
            case 37:
                artifactName = getString(R.string.game_artifact37);
                break;
            case 38:
                artifactName = getString(R.string.game_artifact38);
                break;
            case 39:
                artifactName = getString(R.string.game_artifact39);
                break;
            case 40:
                artifactName = getString(R.string.game_artifact40);
                break;
            case 41:
                artifactName = getString(R.string.game_artifact41);
                break;
            case 42:
                artifactName = getString(R.string.game_artifact42);
                break;
            case 43:
                artifactName = getString(R.string.game_artifact43);
                break;
            case 44:
                artifactName = getString(R.string.game_artifact44);
                break;
            case 45:
                artifactName = getString(R.string.game_artifact45);
                break;
            case 46:
                artifactName = getString(R.string.game_artifact46);
                break;
            case 47:
                artifactName = getString(R.string.game_artifact47);
                break;
            case 48:
                artifactName = getString(R.string.game_artifact48);
                break;
            case 49:
                artifactName = getString(R.string.game_artifact49);
                break;
            case 50:
                artifactName = getString(R.string.game_artifact50);
                break;
            case 51:
                artifactName = getString(R.string.game_artifact51);
                break;
            case 52:
                artifactName = getString(R.string.game_artifact52);
                break;
            case 53:
                artifactName = getString(R.string.game_artifact53);
                break;
            case 54:
                artifactName = getString(R.string.game_artifact54);
                break;
            case 55:
                artifactName = getString(R.string.game_artifact55);
                break;
            case 56:
                artifactName = getString(R.string.game_artifact56);
                break;
            case 57:
                artifactName = getString(R.string.game_artifact57);
                break;
            case 58:
                artifactName = getString(R.string.game_artifact58);
                break;
            case 59:
                artifactName = getString(R.string.game_artifact59);
                break;
            case 60:
                artifactName = getString(R.string.game_artifact60);
                break;
            case 61:
                artifactName = getString(R.string.game_artifact61);
                break;
            case 62:
                artifactName = getString(R.string.game_artifact62);
                break;
            case 63:
                artifactName = getString(R.string.game_artifact63);
                break;
            case 64:
                artifactName = getString(R.string.game_artifact64);
                break;
            case 65:
                artifactName = getString(R.string.game_artifact65);
                break;
            case 66:
                artifactName = getString(R.string.game_artifact66);
                break;
            case 67:
                artifactName = getString(R.string.game_artifact67);
                break;
            case 68:
                artifactName = getString(R.string.game_artifact68);
                break;
            case 69:
                artifactName = getString(R.string.game_artifact69);
                break;
            case 70:
                artifactName = getString(R.string.game_artifact70);
                break;
            // Reached by any id outside 1 to 70, including 0 and negative ids.
            default:
                artifactName = "UNKNOWN_ARTIFACT";
        }

        return artifactName;
    }
}
