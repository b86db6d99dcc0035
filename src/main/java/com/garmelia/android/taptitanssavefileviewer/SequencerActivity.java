/*
 * Presents a menu of sequencer and calculator tools for the loaded save file. The two offline
 * cards open other activities, while the three online cards and the calculator button build a
 * query string from the shared Player and hand it to TTHelperUtil.openUrl. The Player is read once
 * from TTHelperApplication during onCreate, and every listener captures that single reference. The
 * radio buttons set the integer field method, which the calculator button reads at click time and
 * appends to its query.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.garmelia.android.taptitanssavefileviewer.bean.Player;
import com.garmelia.android.taptitanssavefileviewer.util.ColorUtils;
import com.garmelia.android.taptitanssavefileviewer.util.CommonUtil;
import com.garmelia.android.taptitanssavefileviewer.util.Log;
import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

public class SequencerActivity extends AppCompatActivity {
    private static final String TAG = "SequencerActivity";
    private boolean isLoggingEnabled = true;
    /**
     * These four radio buttons are kept as fields so that onRadioButtonClicked can uncheck the
     * other three itself, which makes them act as one exclusive choice.
     */
    private RadioButton allDamage;
    private RadioButton gold;
    private RadioButton tapDamage;
    private RadioButton dmge;
    /**
     * This is the calculator mode that is sent as the "me" parameter: 0 for allDamage, 1 for gold,
     * 2 for tapDamage and 3 for dmge, as assigned in onRadioButtonClicked.
     */
    private int method;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sequencer);

        int accentColor = ColorUtils.getAccentColor(this, R.color.bluebg);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            toolbar.setBackgroundColor(ColorUtils.getResolvedColor(this, accentColor));
            // Window.setStatusBarColor exists only from API 21, so older devices keep their
            // default status bar colour and still get the tinted toolbar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(ColorUtils.getResolvedColor(this, accentColor));
            }
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        TTHelperUtil.logEvent("ScreenSequencers");

        // The value 0 matches allDamage being checked further down, so the field and the buttons
        // agree before the user touches them.
        method = 0;
        ImageView artifactSeqIcon = findViewById(R.id.artifact_sequencer_offline_icon);
        artifactSeqIcon.setColorFilter(ContextCompat.getColor(this, R.color.redbody));
        artifactSeqIcon.setImageResource(R.drawable.dr_relic);

        ImageView artifactCalculatorOfflineIcon = findViewById(R.id.artifact_calculator_offline_icon);
        artifactCalculatorOfflineIcon.setColorFilter(ContextCompat.getColor(this, R.color.greenHeader));
        artifactCalculatorOfflineIcon.setImageResource(R.drawable.dr_relic);

        ImageView weaponSeqIcon = findViewById(R.id.weapon_sequencer_icon);
        weaponSeqIcon.setColorFilter(ContextCompat.getColor(this, R.color.bluebody));
        weaponSeqIcon.setImageResource(R.drawable.dr_sword);

        ImageView customizationSeqIcon = findViewById(R.id.customization_sequencer_icon);
        customizationSeqIcon.setColorFilter(ContextCompat.getColor(this, R.color.brown));
        customizationSeqIcon.setImageResource(R.drawable.dr_hat);

        ImageView onlineArtifactSeqIcon = findViewById(R.id.artifact_sequencer_icon);
        onlineArtifactSeqIcon.setColorFilter(ContextCompat.getColor(this, R.color.redbody));
        onlineArtifactSeqIcon.setImageResource(R.drawable.dr_relic);

        ImageView calculatorImg = findViewById(R.id.artifact_calculator_icon);
        calculatorImg.setColorFilter(ContextCompat.getColor(this, R.color.greenHeader));
        calculatorImg.setImageResource(R.drawable.dr_relic);

        CardView artifactSequencerOfflineCard = findViewById(R.id.artifact_sequencer_offline_root);
        artifactSequencerOfflineCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TTHelperUtil.logEvent("ButtonScreenArtifactSequencer");
                CommonUtil.startActivity(SequencerActivity.this, SequencerArtifactSequencer.class);
            }
        });

        CardView artifactCalculatorOfflineCard = findViewById(R.id.artifact_calculator_offline_root);
        artifactCalculatorOfflineCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TTHelperUtil.logEvent("ButtonScreenArtifactCalculator");
                CommonUtil.startActivity(SequencerActivity.this, SequencerArtifactCalculator.class);
            }
        });

        // Online tools section
        final Player player = TTHelperApplication.getPlayer();
        CardView weaponSequencerCard = findViewById(R.id.weapon_sequencer_root);
        weaponSequencerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player reference was captured in onCreate. If it was null then, this card
                // and the other online buttons do nothing, even if setPlayer is called later while
                // this screen stays open.
                if (player != null) {
                    String seed = player.getWeaponSeed();

                    Log.d(isLoggingEnabled, TAG, " seed:" + seed);

                    // The seed is appended without a null check. Java string concatenation turns a
                    // null seed into the literal text null in the query.
                    String url = "https://apptools.example/tt-helper-weapon-seq/?weaponSeed=" + seed;
                    TTHelperUtil.openUrl(SequencerActivity.this, url);
                    TTHelperUtil.logEvent("ButtonScreenOnlineWeaponSequencer");
                }
            }
        });

        CardView customizationSequencerCard = findViewById(R.id.customization_sequencer_root);
        customizationSequencerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    String custString = player.getCustomizationsString();
                    String artifactLevels = player.getArtifactLevels();
                    String heroLevels = player.getHeroLevels();
                    String heroWeaponUpgrades = player.getHeroWeaponUpgrades();
                    int spellMasterLevel = player.getMaxStageSPM();
                    // Unlike the calculator button, this card appends every value unconditionally,
                    // so a null getter result shows up as the text null. The int spellMasterLevel
                    // is always present.
                    String url = "https://apptools.example/tt-helper-customization-seq/?c="
                            + custString +
                            "&a=" + artifactLevels +
                            "&h=" + heroLevels +
                            "&wu=" + heroWeaponUpgrades +
                            "&sml=" + spellMasterLevel;

                    Log.d(isLoggingEnabled, TAG, " url:" + url);

                    TTHelperUtil.openUrl(SequencerActivity.this, url);
                    TTHelperUtil.logEvent("ButtonScreenOnlineCustomizationSequencer");
                }
            }
        });

        CardView artifactSequencerCard = findViewById(R.id.artifact_sequencer_root);
        artifactSequencerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {

                    // The base ends in "?" and each optional part starts with "&". With both
                    // values present the query reads "?&al=…&as=…", and with neither it is just
                    // "?".
                    String url = "https://apptools.example/tt-helper-artifact-sequencer/?";

                    String artifactLevels = player.getArtifactLevels();
                    if (artifactLevels != null) {
                        url += "&al=" + artifactLevels;
                    }
                    String seed = player.getW1ArtifactSeed();
                    if (seed != null) {
                        url += "&as=" + seed;
                    }
                    Log.d(isLoggingEnabled, TAG, " url:" + url);
                    TTHelperUtil.openUrl(SequencerActivity.this, url);
                    TTHelperUtil.logEvent("ButtonScreenOnlineArtifactSequencer");
                }
            }
        });

        /// calculator card

        allDamage = findViewById(R.id.sequencer_artifact_all_damage);
        gold = findViewById(R.id.sequencer_artifact_gold);
        tapDamage = findViewById(R.id.sequencer_artifact_tap_damage);
        dmge = findViewById(R.id.sequencer_artifact_dmge);

        // This only sets the initial visual state. The field method was already set to 0 above to
        // match it.
        allDamage.setChecked(true);

        Button calculatorButton = findViewById(R.id.sequencer_artifact_button);
        calculatorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (player != null) {
                    // Each optional part is added only when its getter returns non-null. Only "c"
                    // has no leading "&", so when customizations are null the query starts
                    // "?&al=". For example, with only artifact levels present, spell master level
                    // 5 and method 1, the tail reads "?&al=…&spl=5&me=1".
                    String url = "https://apptools.example/tt-helper-artifact-calculator/?";

                    String customizationLevels = player.getCustomizationsString();
                    if (customizationLevels != null) {
                        url += "c=" + customizationLevels;
                    }

                    String artifactLevels = player.getArtifactLevels();
                    if (artifactLevels != null) {
                        url += "&al=" + artifactLevels;
                    }

                    String heroLevels = player.getHeroLevels();
                    if (heroLevels != null) {
                        url += "&hl=" + heroLevels;
                    }

                    String heroWeapon = player.getHeroWeaponUpgrades();
                    if (heroWeapon != null) {
                        url += "&wu=" + heroWeapon;
                    }

                    int spellMasterLevel = player.getMaxStageSPM();
                    // An int cannot be null, so spl is always sent, even when every other value is
                    // missing.
                    url += "&spl=" + spellMasterLevel;

                    String relics = player.getRelics();
                    if (relics != null) {
                        url += "&r=" + relics;
                    }

                    String seed = player.getW1ArtifactSeed();
                    if (seed != null) {
                        url += "&as=" + seed;
                    }

                    // The method field is read when the button is clicked, not when the listener
                    // is created, so it reflects the latest radio selection.
                    url += "&me=" + method;

                    Log.d(isLoggingEnabled, TAG, " url:" + url);

                    TTHelperUtil.openUrl(SequencerActivity.this, url);
                    TTHelperUtil.logEvent("ButtonScreenOnlineArtifactCalculator");
                }
            }
        });
    }
     /**
      * This maps the clicked radio button's id to a mode and unchecks the other three by hand. A
      * click that leaves the button unchecked changes neither method nor the other buttons. An id
      * that matches no case is ignored.
      */
     public void onRadioButtonClicked(View view) {
        boolean selected = ((RadioButton) view).isChecked();

        switch(view.getId()) {
            case R.id.sequencer_artifact_all_damage:
                if (selected) {
                    method = 0;
                    gold.setChecked(false);
                    tapDamage.setChecked(false);
                    dmge.setChecked(false);
                }

                break;
            case R.id.sequencer_artifact_gold:
                if (selected) {
                    method = 1;
                    allDamage.setChecked(false);
                    tapDamage.setChecked(false);
                    dmge.setChecked(false);
                }
                break;
            case R.id.sequencer_artifact_tap_damage:
                if (selected) {
                    method = 2;
                    allDamage.setChecked(false);
                    gold.setChecked(false);
                    dmge.setChecked(false);
                }
                break;
            case R.id.sequencer_artifact_dmge:
                // This branch unchecks the others before assigning the mode, unlike the other
                // branches. The end state is the same, with method set to 3.
                if (selected) {
                    allDamage.setChecked(false);
                    gold.setChecked(false);
                    tapDamage.setChecked(false);
                    method = 3;
                }
                break;
        }
     }

    @Override
    public boolean onSupportNavigateUp() {
        // Calling finish closes this screen before the superclass handles the up navigation.
        finish();
        return super.onSupportNavigateUp();
    }
}
