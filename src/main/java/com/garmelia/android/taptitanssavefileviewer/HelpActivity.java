/*
 * Shows a help page chosen by the string extra named key, built at runtime as a stack of heading
 * and text views inside a LinearLayout. onCreate sets up the toolbar and Up button, then quits at
 * once when the extra is absent. Only the topic SequencerArtifactSequencer has content. For it,
 * createArtifactFaq sets the title and appends, in reading order, link lists and tier explanations
 * for two game worlds. Every heading goes through the local getHeaderTextView so all headings
 * share one style, while bodies come from TTHelperUtil.getTextView with a grey colour.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

/**
 * Holds no state; everything it shows is rebuilt in onCreate each time the activity is created.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        // The toolbar is optional in the layout. Without it the activity keeps whatever action bar
        // its theme gives, and the null check on ab covers the case where there is none.
        Toolbar mActionBarToolbar = findViewById(R.id.toolbar);
        if(mActionBarToolbar != null) {
            setSupportActionBar(mActionBarToolbar);
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // Callers must pass the topic under the extra key. A null here finishes the activity and
        // returns, so nothing below touches the missing value.
        String helpTopic = getIntent().getStringExtra("key");
        if(helpTopic == null) {
            finish();
            return;
        }

        LinearLayout root = findViewById(R.id.activity_help_root);
        TextView title = findViewById(R.id.activity_help_title);
        // Any other topic leaves the root empty and the title as the layout defines it, but the
        // screen still opens.
        if(helpTopic.equals("SequencerArtifactSequencer"))
            createArtifactFaq(root, title);
    }

    /**
     * Views are appended with addView, so the order of calls below is the order on screen, and
     * moving a pair moves that section. Each section is a header from getHeaderTextView followed
     * by one body TextView.
     */
    private void createArtifactFaq(LinearLayout root, TextView title) {
        title.setText("Artifacts FAQ");
        // Each header is built and added on the same line, so it is always in the layout before
        // its body.
        TextView headerTextView = getHeaderTextView(this,"Useful Links", 36, 0, 8, 0, 0); root.addView(headerTextView);
        // The links are plain text inside this string and only become clickable after Linkify runs
        // on this view.
        TextView text = TTHelperUtil.getTextView(this, "World 1:\n - https://www.reddit.com/r/TapTitans/wiki/artifacts \n - https://www.reddit.com/r/TapTitans/comments/2vv2l9/artifact_tier_list\n\nWorld 2:\n - https://www.reddit.com/r/TapTitans/comments/4kpksi/w2_artifact_workbook_20_one_stop_for_all_artifact\n - https://www.reddit.com/r/TapTitans/comments/4knz5x/w2_artifact_tier_first_take", R.color.select_color_darker_grey);
        // Linkify.ALL matches e-mail addresses, phone numbers and map addresses as well as web
        // URLs in this text.
        Linkify.addLinks(text, Linkify.ALL);
        // The link colour is set on this one view only; the other body views hold no links, so
        // they keep the default.
        text.setLinkTextColor(Color.parseColor("#2f6699"));
        root.addView(text);

        // Short explanatory sections come first, before the per-world tier lists that they
        // introduce.
        TextView headerTextView1 = getHeaderTextView(this,"What are Artifact Tiers?", 36, 0, 8, 0, 0); root.addView(headerTextView1);
        TextView text1 = TTHelperUtil.getTextView(this, "Some artifacts are more important than others. These artifacts significantly improve game play and gaining this artifacts earlier would help to progress faster and grind less.", R.color.select_color_darker_grey);
        root.addView(text1);

        TextView headerTextView2 = getHeaderTextView(this,"Tell me more about different tiers", 36, 0, 8, 0, 0); root.addView(headerTextView2);
        TextView text2 = TTHelperUtil.getTextView(this, "Artifacts are grouped into 5 tiers according to their usefulness, Tier 1 being most useful and Tier 5 being least.", R.color.select_color_darker_grey);
        root.addView(text2);

        TextView headerTextView3 = getHeaderTextView(this,"But what do I do knowing all this?", 36, 0, 8, 0, 0); root.addView(headerTextView3);
        TextView text3 = TTHelperUtil.getTextView(this, "The Game will decide artifact sequence for you. If your sequence is bad(getting bad tier artifacts earlier) you can change sequence by salvaging artifacts. On Salvaging, game generates new sequence. Consider salvaging owned bad artifacts or getting new ones and salvaging it to get better sequence where you could complete higher tier artifacts as early as possible.", R.color.select_color_darker_grey);
        root.addView(text3);


        // A world heading sits directly before its first tier heading in the same style, so the
        // two differ only in text.
        TextView world1HeaderTextView = getHeaderTextView(this,"World 1 - SwordMaster", 36, 0, 8, 0, 0); root.addView(world1HeaderTextView);
        TextView headerTextView4 = getHeaderTextView(this,"Tier 1 [Must Have]", 36, 0, 8, 0, 0); root.addView(headerTextView4);
        // Each tier body is one string: a description, a blank line made by two newlines, then one
        // artifact per line, some with a max level.
        TextView text4 = TTHelperUtil.getTextView(this, "All of these artifacts will help you in all aspects -- damage, gold, relic increment, and stage reduction.\n\nUndead Aura\nWorldly Illuminator - Max Level: 5\nDeath Seeker - Max Level: 25\nHero's Thrust\nTincture of the Maker\nDrunken Hammer\nBrew of Absorption", R.color.select_color_darker_grey);
        root.addView(text4);

        TextView headerTextView5 = getHeaderTextView(this,"Tier 2 [Should Have]", 36, 0, 8, 0, 0); root.addView(headerTextView5);
        TextView text5 = TTHelperUtil.getTextView(this, "These are artifacts that give you damage, gold, and relic increment. However, their bonuses aren't as needed as tier 1 due to one of the artifact bonuses is not that useful enough to be in tier 1.\n\nKnight's Shield\nOgre's Gauntlet\nOverseer's Lotion - Max Level 10\nCrown Egg\nChest of Contentment\nCrafter's Elixir\nAxe of Resolution\nBarbarian's Mettle - Max Level: 10", R.color.select_color_darker_grey);
        root.addView(text5);

        TextView headerTextView6 = getHeaderTextView(this,"Tier 3 [OK to have]", 36, 0, 8, 0, 0); root.addView(headerTextView6);
        TextView text6 = TTHelperUtil.getTextView(this, "If you have nothing else to salvage, you should keep them. Their bonuses aren't bad but not great either.\n\nRing of Wonderous Charm - Max Level: 25\nFuture's Fortune", R.color.select_color_darker_grey);
        root.addView(text6);

        TextView headerTextView7 = getHeaderTextView(this,"Tier 4 [Salvage if not needed]", 36, 0, 8, 0, 0); root.addView(headerTextView7);
        TextView text7 = TTHelperUtil.getTextView(this, "These artifacts has one useful bonus but the other bonus downgrade them to be in tier 4.\n\nAmulet of the Valrunes\nRing of Opulence\nDivine Chalice\nParchment of Importance\nUniversal Fissure\nDark Cloak of Life - Max Level: 25\nSavior Shield - Max Level: 25", R.color.select_color_darker_grey);
        root.addView(text7);

        TextView headerTextView8 = getHeaderTextView(this,"Tier 5 [Almost useless or useles]", 36, 0, 8, 0, 0); root.addView(headerTextView8);
        TextView text8 = TTHelperUtil.getTextView(this, "These artifacts have bonuses that are not that useful enough. Other artifacts have better use for W2.\n\nHunter's Ointment - Max Level: 10\nLaborer's Pendant - Max Level: 10\nOuterworldly Armor - Max Level: 10\nSacred Scroll - Max Level: 10\nSaintly Shield - Max Level: 10\nWarrior's Revival - Max Level: 10", R.color.select_color_darker_grey);
        root.addView(text8);

        // The second world repeats the same five-tier structure with the same tier descriptions;
        // only the artifact lists differ.
        TextView world2HeaderTextView = getHeaderTextView(this,"World 2 - SpellMaster", 36, 0, 8, 0, 0); root.addView(world2HeaderTextView);
        TextView headerTextView9 = getHeaderTextView(this,"Tier 1 [Must Have]", 36, 0, 8, 0, 0); root.addView(headerTextView9);
        TextView text9 = TTHelperUtil.getTextView(this, "All of these artifacts will help you in all aspects -- damage, gold, relic increment, and stage reduction.\n\nAnnihilation Orb\nAmulet of Storms\nAtomic Wand\nBraid of Binding\nCirce's Mirror\nCosmic Candle\nHorseshoe of Fortune\nSwift Swill", R.color.select_color_darker_grey);
        root.addView(text9);

        TextView headerTextView10 = getHeaderTextView(this,"Tier 2 [Should Have]", 36, 0, 8, 0, 0); root.addView(headerTextView10);
        TextView text10 = TTHelperUtil.getTextView(this, "These are artifacts that give you damage, gold, and relic increment. However, their bonuses aren't as needed as tier 1 due to one of the artifact bonuses is not that useful enough to be in tier 1.\n\nAnointment Ointment\nAzure Dragon Statuette\nInebriated Staff\nMirror of Refraction\nMorgana's Goblet\nRing of Fire\nScarab of Insanity\nScroll of Lightening\nWand of Wonder", R.color.select_color_darker_grey);
        root.addView(text10);

        TextView headerTextView11 = getHeaderTextView(this,"Tier 3 [OK to have]", 36, 0, 8, 0, 0); root.addView(headerTextView11);
        TextView text11 = TTHelperUtil.getTextView(this, "If you have nothing else to salvage, you should keep them. Their bonuses aren't bad but not great either.\n\nChilling Chalice\nDemon Horns\nMark of Dominance\nMerlin's Globe\nNecklace of Nether\nPetals of Protection\nRa's Ring\nSlippers of Sleep\nMage's Mantle\nPhoenix Renewed", R.color.select_color_darker_grey);
        root.addView(text11);

        TextView headerTextView12 = getHeaderTextView(this,"Tier 4 [Salvage if not needed]", 36, 0, 8, 0, 0); root.addView(headerTextView12);
        TextView text12 = TTHelperUtil.getTextView(this, "These artifacts has one useful bonus but the other bonus downgrade them to be in tier 4.\n\nAphodite's Baton\nBoots of Wilting\nConjuror Crystal\nElixir of Verve\nMagic Mist\nMercury's Earring\nPandora's Music Box\nShock Guantlets\nVial of Frost", R.color.select_color_darker_grey);
        root.addView(text12);

        TextView headerTextView13 = getHeaderTextView(this,"Tier 5 [Almost useless or useles]", 36, 0, 8, 0, 0); root.addView(headerTextView13);
        TextView text13 = TTHelperUtil.getTextView(this, "These artifacts have bonuses that are not that useful enough. Other artifacts have better use for W2.\n\nCrown of Cleopatra\nHarp of Medea\nRod of Great Gales\nRope of Lashes", R.color.select_color_darker_grey);
        root.addView(text13);

    }

    /**
     * Builds a heading through TTHelperUtil.getHeaderTextView, then sets its gravity to left, its
     * colour to black and its size to 16sp. These three settings therefore win over whatever the
     * helper applied.
     */
    private TextView getHeaderTextView(HelpActivity helpActivity, String text, int height, int left, int top, int right, int bottom) {
        TextView headerTextView = TTHelperUtil.getHeaderTextView(helpActivity, text, 42, left, 16, right, 0);
        headerTextView.setGravity(Gravity.LEFT);
        headerTextView.setTextColor(ContextCompat.getColor(this, R.color.black));
        // COMPLEX_UNIT_SP makes the 16 scale-independent pixels, so the heading follows the user's
        // font size setting.
        headerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return headerTextView;
    }

    /**
     * Up simply finishes this screen before the default handling runs, returning to whichever
     * activity opened it.
     */
    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
