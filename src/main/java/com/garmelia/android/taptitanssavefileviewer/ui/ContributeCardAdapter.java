/*
 * Supplies the contribute screen's ViewPager with one inflated card per ContributeCardData. It
 * keeps the built CardViews where CardAdapter users can reach them by position. instantiateItem
 * fills and registers a card and destroyItem unregisters it, so views mirrors which pages are
 * alive. The first card built fixes the base elevation; a tap dispatches on the card title to
 * donation, rating, sharing or feedback.
 */
package com.garmelia.android.taptitanssavefileviewer.ui;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garmelia.android.taptitanssavefileviewer.ContributeActivity;
import com.garmelia.android.taptitanssavefileviewer.R;
import com.garmelia.android.taptitanssavefileviewer.util.ColorUtils;
import com.garmelia.android.taptitanssavefileviewer.util.CommonUtil;
import com.garmelia.android.taptitanssavefileviewer.util.TTHelperUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One CardView a card of the contribute screen. A tap on a card does what its title says.
 */
public class ContributeCardAdapter extends PagerAdapter implements CardAdapter {

    /**
     * Used as the context for colours and intents, and for its initDonation method.
     */
    private final ContributeActivity activity;
    private final List<ContributeCardData> data;
    /**
     * The same size as data from the start, with null for every page not built, so set(position)
     * never goes out of range.
     */
    private final List<CardView> views;
    /**
     * 0 until the first card is built, then that card's elevation from its layout.
     */
    private float baseElevation;

    public ContributeCardAdapter(ContributeActivity activity, ArrayList<ContributeCardData> data) {
        this.activity = activity;
        this.data = data;
        views = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            views.add(null);
        }
    }

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    /**
     * Null for a card whose page is not built.
     */
    @Override
    public CardView getCardViewAt(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so an identity test is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.row_contribute_card, container, false);
        container.addView(view);
        final ContributeCardData card = data.get(position);
        CardView cardView = view.findViewById(R.id.contribute_card);
        // The card's colour is held as a resource id and resolved only here.
        cardView.setCardBackgroundColor(ColorUtils.getResolvedColor(activity, card.getColor()));
        ((ImageView) view.findViewById(R.id.contribute_card_icon)).setImageResource(card.getIcon());
        CommonUtil.setText(view, R.id.contribute_card_title, card.getTitle());
        CommonUtil.setText(view, R.id.contribute_card_text, card.getText());
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCardClick(card.getTitle());
            }
        });
        // Read only once, so later cards never overwrite it.
        if (baseElevation == 0) {
            baseElevation = cardView.getCardElevation();
        }
        // MAX_ELEVATION_FACTOR comes from CardAdapter; with a base of 4 and a factor of 8, for
        // example, the maximum would be 32.
        cardView.setMaxCardElevation(baseElevation * MAX_ELEVATION_FACTOR);
        views.set(position, cardView);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Clearing the slot makes getCardViewAt return null for this page until it is built again.
        views.set(position, null);
    }

    /**
     * Dispatches on the exact title text, so a title matching none of these does nothing, and a
     * changed title loses its action without any error.
     */
    private void onCardClick(String title) {
        if (title.equals("Gift Of Coffee")) {
            activity.initDonation();
        } else if (title.equals("Rate App")) {
            TTHelperUtil.logEvent("ButtonRateApp");
            // Opens the store page of this app's own package through TTHelperUtil.openUrl.
            TTHelperUtil.openUrl(activity, "market://details?id=" + activity.getPackageName());
        } else if (title.equals("Share App")) {
            TTHelperUtil.logEvent("ButtonShareApp");
            // ACTION_SEND with plain text, wrapped in a chooser, lets the user pick any sharing
            // app.
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, "Tap Titans companion app: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
            activity.startActivity(Intent.createChooser(share, "Share App"));
        } else if (title.equals("Feedback")) {
            TTHelperUtil.logEvent("ButtonFeedback");
            TTHelperUtil.openUrl(activity, "https://apptools.example/tt-helper-feedback/");
        }
    }
}
