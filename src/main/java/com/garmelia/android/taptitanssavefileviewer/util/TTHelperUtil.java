/*
 * Builds views in code for the screens and forwards analytics events. The factory methods share
 * sizing through CommonUtil.dpToPx and colours through ColorUtils. Two of them choose their layout
 * from style preferences read from PrefUtils at each call, so a style change shows on views built
 * afterwards. The logging methods send named events and errors to Flurry, and non-null exceptions
 * also go to Crashlytics.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.garmelia.android.taptitanssavefileviewer.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the views that every screen lays out in code, and hands events on to the analytics.
 */
public class TTHelperUtil {

    /**
     * A full-width vertical or horizontal layout. Paddings are in dp.
     */
    public static LinearLayout getLinearLayout(Context context, int orientation, int left, int top, int right, int bottom) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(orientation);
        // The params are LinearLayout's, so the layout belongs in a LinearLayout parent. It fills
        // the parent's width, and its height wraps its children.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(CommonUtil.dpToPx(left), CommonUtil.dpToPx(top), CommonUtil.dpToPx(right), CommonUtil.dpToPx(bottom));
        return linearLayout;
    }

    /**
     * A bold header of the given height. Height and paddings are in dp.
     */
    public static TextView getHeaderTextView(Context context, String text, int height, int left, int top, int right, int bottom) {
        TextView headerTextView = new TextView(context);
        headerTextView.setText(text);
        // The height is fixed rather than wrapping, and the text is centred within it.
        headerTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(height)));
        headerTextView.setPadding(CommonUtil.dpToPx(left), CommonUtil.dpToPx(top), CommonUtil.dpToPx(right), CommonUtil.dpToPx(bottom));
        headerTextView.setGravity(Gravity.CENTER);
        headerTextView.setTypeface(null, Typeface.BOLD);
        // Header text is always white, whatever the colour around it.
        headerTextView.setTextColor(ColorUtils.getResolvedColor(context, R.color.white));
        return headerTextView;
    }

    public static TextView getTextView(Context context, String text, int colorResource) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(ColorUtils.getResolvedColor(context, colorResource));
        return textView;
    }

    /**
     * The container a screen puts its rows in, in the stored visual style: "Cards" is a CardView,
     * "Water" a rounded panel, and "Paper Cut" a panel between two darker strips, where rows go at
     * index 1.
     */
    public static ViewGroup getHeroView(Context context, int colorResource) {
        int color = ColorUtils.getResolvedColor(context, colorResource);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 8 dp at the sides and 4 dp above and below separate containers placed one
        // after another. All three styles use them.
        params.setMargins(CommonUtil.dpToPx(8), CommonUtil.dpToPx(4), CommonUtil.dpToPx(8), CommonUtil.dpToPx(4));
        // Any value other than "Cards" or "Water" takes the last branch.
        String visualStyle = PrefUtils.getStyleVisual();
        ViewGroup heroView;
        if (visualStyle.equals("Cards")) {
            CardView cardView = new CardView(context);
            cardView.setCardBackgroundColor(color);
            cardView.setRadius(CommonUtil.dpToPx(4));
            cardView.setCardElevation(CommonUtil.dpToPx(4));
            heroView = cardView;
        } else if (visualStyle.equals("Water")) {
            LinearLayout panel = getLinearLayout(context, LinearLayout.VERTICAL, 0, 0, 0, 0);
            GradientDrawable background = new GradientDrawable();
            background.setColor(color);
            background.setCornerRadius(CommonUtil.dpToPx(24));
            panel.setBackground(background);
            heroView = panel;
        } else {
            LinearLayout panel = getLinearLayout(context, LinearLayout.VERTICAL, 0, 0, 0, 0);
            // getHeaderColor maps the row colour resource to its header colour resource, which is
            // then resolved to a colour.
            int headerColor = ColorUtils.getResolvedColor(context, ColorUtils.getHeaderColor(colorResource));
            // Both 4 dp strips are added before any rows, so the panel starts with exactly two
            // children.
            for (int i = 0; i < 2; i++) {
                View strip = new View(context);
                strip.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(4)));
                strip.setBackgroundColor(headerColor);
                panel.addView(strip);
            }
            heroView = panel;
        }
        heroView.setLayoutParams(params);
        return heroView;
    }

    /**
     * One row per entry, in the stored content style: "Fifty Fifty" puts key and value side by
     * side in equal halves, "Double Treat" puts the value under its key.
     */
    public static LinearLayout getKeyValueDoubleRows(Context context, LinkedHashMap<String, String> map) {
        LinearLayout rows = getLinearLayout(context, LinearLayout.VERTICAL, 0, 0, 0, 0);
        // Any content style other than "Fifty Fifty" stacks the value under its key.
        boolean isFiftyFifty = PrefUtils.getStyleContent().equals("Fifty Fifty");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Rows follow the map's insertion order, each with 12 dp padding at the sides and 4 dp
            // above and below.
            LinearLayout row = getLinearLayout(context, isFiftyFifty ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL, 12, 4, 12, 4);
            TextView key = getTextView(context, entry.getKey(), R.color.white);
            TextView value = getTextView(context, entry.getValue(), R.color.white);
            value.setTypeface(null, Typeface.BOLD);
            if (isFiftyFifty) {
                // Width 0 with weight 1 on both views splits the row's width equally, however long
                // each text is.
                key.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                value.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            row.addView(key);
            row.addView(value);
            rows.addView(row);
        }
        return rows;
    }

    /**
     * A blank gap at the end of a list.
     */
    public static TextView getSpacerView(Context context) {
        TextView spacerView = new TextView(context);
        // An empty text view, 64 dp tall and full width.
        spacerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtil.dpToPx(64)));
        return spacerView;
    }

    public static void removeChildren(ViewGroup viewGroup) {
        viewGroup.removeAllViews();
    }

    public static void openUrl(Activity activity, String url) {
        // ACTION_VIEW with the parsed URI lets the system choose a handler. If none is installed,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void logEvent(String eventName) {
        FlurryAgent.logEvent(eventName);
    }

    /**
     * The exception may be null where the error is a state rather than a throw.
     */
    public static void logError(Throwable throwable, String errorId, String message) {
        // Flurry is told about every error, even when throwable is null. Crashlytics only receives
        // actual exceptions.
        FlurryAgent.onError(errorId, message, throwable);
        if (throwable != null) {
            Crashlytics.logException(throwable);
        }
    }

    public static void logIapButtonClickedEvent() {
        logEvent("IapButtonClicked");
    }

    public static void logPurchaseSuccessEvent() {
        logEvent("IapPurchaseSuccess");
    }

    public static void logPurchaseFailureEvent() {
        logEvent("IapPurchaseFailure");
    }
}
