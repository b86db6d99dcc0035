/*
 * Checks the Sequencers hub opened from the dashboard with the sample save. Each online card
 * starts an ACTION_VIEW intent whose query carries values read from the save. The offline cards
 * open their screens, home finishes the hub, and the calculator's method buttons set the query's
 * last parameter. urlOf taps a card and consumes the started intent, so each call sees only the
 * intent from its own tap.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SequencerHubTest {

    /**
     * The sample save's artifact levels as id_level pairs joined by dots; it is the same string
     * the parser returns.
     */
    private static final String ARTIFACTS = "1_10.2_5.4_8.6_3.12_4.17_6.18_2.22_12.25_2.26_3.29_4.31_3.38_1.46_2.49_5.55_1";

    private static SequencerActivity open() {
        DashboardActivity dashboard = AppTestSupport.dashboard(AppTestSupport.SAMPLE_SAVE);
        return AppTestSupport.tapAndFollow(dashboard, "Sequencers", SequencerActivity.class);
    }

    private static String urlOf(SequencerActivity hub, String text) {
        AppTestSupport.tap(hub, text);
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void cardsOpenTheToolsWithTheSavesValues() {
        SequencerActivity hub = open();
        assertEquals("https://apptools.example/tt-helper-weapon-seq/?weaponSeed=1234567", urlOf(hub, "Weapon Sequencer"));
        String customization = urlOf(hub, "Customization Sequencer");
        // Only a prefix, a middle piece and a suffix are checked, since the hero and weapon lists
        // are long.
        assertTrue(customization, customization.startsWith("https://apptools.example/tt-helper-customization-seq/?c=3_901.3_902.1_9.0_14.5_1.2_3.4_1&a=" + ARTIFACTS + "&h=1_1165.2_1130."));
        assertTrue(customization, customization.contains("&wu=1_3.2_4.3_2."));
        assertTrue(customization, customization.endsWith(".33_2&sml=350"));
        // The query starts with "?&", so the first parameter follows an empty one.
        assertEquals("https://apptools.example/tt-helper-artifact-sequencer/?&al=" + ARTIFACTS + "&as=98765", urlOf(hub, "Artifact Sequencer"));

        AppTestSupport.tapAndFollow(hub, "Artifact Sequencer (Offline)", SequencerArtifactSequencer.class);
        AppTestSupport.tapAndFollow(hub, "Relic Calculator (Offline)", SequencerArtifactCalculator.class);
        // The home item finishes the hub.
        shadowOf(hub).clickMenuItem(android.R.id.home);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void calculatorButtonSendsTheChosenMethod() {
        SequencerActivity hub = open();
        AppTestSupport.tap(hub, "Gold");
        // The buttons work as one radio group: choosing Gold unchecks All Damage.
        assertFalse(((RadioButton) hub.findViewById(R.id.sequencer_artifact_all_damage)).isChecked());
        String url = urlOf(hub, "Calculate");
        assertTrue(url, url.startsWith("https://apptools.example/tt-helper-artifact-calculator/?c=3_901."));
        assertTrue(url, url.contains("&al=" + ARTIFACTS + "&hl=1_1165."));
        // With Gold chosen, the query ends with me=1; with Damage Equivalent it ends with me=3.
        assertTrue(url, url.endsWith("&spl=350&r=1500&as=98765&me=1"));

        AppTestSupport.tap(hub, "Damage Equivalent");
        assertFalse(((RadioButton) hub.findViewById(R.id.sequencer_artifact_gold)).isChecked());
        assertTrue(urlOf(hub, "Calculate").endsWith("&me=3"));
    }
}
