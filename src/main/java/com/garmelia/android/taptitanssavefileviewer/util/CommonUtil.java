/*
 * Static helpers for everyday Android chores: starting an activity by class, showing a short toast
 * or a one-button alert, setting a view's visibility or text, reading a spinner's choice and
 * converting dp to pixels. None of them keeps state, so they can be called in any order.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

public class CommonUtil {

    public static void startActivity(Activity activity, Class<?> activityClass) {
        activity.startActivity(new Intent(activity, activityClass));
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * A null listener just closes the alert when its one button is tapped.
     */
    public static void showAlertOneButton(DialogInterface.OnClickListener listener, Activity activity, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", listener)
                .show();
    }

    /**
     * A null view is left alone.
     */
    public static void setVisiblity(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * The text of the spinner's selected item.
     */
    public static String getText(Spinner spinner) {
        // String.valueOf turns a null selection into the text "null" instead of throwing.
        return String.valueOf(spinner.getSelectedItem());
    }

    /**
     * The id must name a TextView inside parent. findViewById returns null for an id it can't
     * find, and the call on it then throws a NullPointerException.
     */
    public static void setText(View parent, int textViewId, String text) {
        ((TextView) parent.findViewById(textViewId)).setText(text);
    }

    /**
     * Converts dp to pixels with the device's density, rounded to the nearest pixel.
     */
    public static int dpToPx(int dp) {
        // Resources.getSystem gives the system display metrics, so no Context is needed. At
        // density 2.0, 3 dp becomes round(6.0) = 6 px; at density 1.5 it becomes round(4.5) = 5
        // px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
