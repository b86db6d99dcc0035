/*
 * Wraps the app's default SharedPreferences, reached through TTHelperApplication.getInstance(), as
 * static getters and setters for user settings, prompt flags, launch counters and the save file
 * path. Each setter writes with apply(), which updates the in-memory values at once and saves to
 * disk in the background. Getters supply a default when a key is absent, and a few of them also
 * write: getUserId and getLastTipShownTime store a value on first read, and both launch-count
 * getters bump their counter on every call. The style and screen getters pair with drawable
 * getters that map the stored string to a resource id, falling back to the same default the getter
 * uses.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garmelia.android.taptitanssavefileviewer.R;
import com.garmelia.android.taptitanssavefileviewer.TTHelperApplication;

import java.io.File;
import java.util.Calendar;

public class PrefUtils {

    private static String lastTipShownTime;

    /**
     * Creates the ID lazily: the first call stores the current System.nanoTime() reading as a
     * decimal string, and later calls read that stored string back.
     */
    public static String getUserId() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        String userId = sp.getString("UserId", null);
        if (userId == null) {
            userId = String.valueOf(System.nanoTime());
            sp.edit().putString("UserId", userId).apply();
        }
        return userId;

    }

    /**
     * Writes the fixed value 54 as a string only when the key is missing, so repeated calls keep
     * whatever was written first.
     */
    public static void setFirstInstalledVersion() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        String firstInstalledVersion = sp.getString("FirstInstalledVersion", null);
        if (firstInstalledVersion == null) {
            firstInstalledVersion = String.valueOf(54);
            sp.edit().putString("FirstInstalledVersion", firstInstalledVersion).apply();
        }

    }

    public static String getStyleVisual() {
            // Defaults to Paper Cut when nothing is stored, which is also the fallback in
            // getStyleVisualDrawable.
            String visualStyle = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance()).getString("visualStyle", "Paper Cut");
            return visualStyle;
    }

    public static String getStyleContent() {
            String contentType = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance()).getString("contentStyle", "Double Treat");
            return contentType;
    }

    /**
     * Prefers a path saved through setSaveFileLocation and falls back to
     * SaveFileJsonParser.getDefaultSaveFile() only when none is stored; the stored path is wrapped
     * as a File without checking that it exists.
     */
    public static File getSaveFile() {
        File file = null;
        String saveFileLocation = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance())
                .getString("SaveFileLocation", null);
        if (saveFileLocation != null) {
            file = new File(saveFileLocation);
        } else {
            file = SaveFileJsonParser.getDefaultSaveFile();
        }
        return file;
    }

    public static void setSaveFileLocation(String fullFileName) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        // Passing null removes the key, as SharedPreferences.Editor.putString defines, so the next
        // getSaveFile call returns the default file again.
        sp.edit().putString("SaveFileLocation", fullFileName).apply();
    }

    public static void setStyleContent(String styleContent) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putString("contentStyle", styleContent).apply();
    }

    public static void setStyleVisual(String styleVisual) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putString("visualStyle", styleVisual).apply();
    }

    public static String getDefaultScreen() {
        String contentType = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance()).getString("defaultScreen", "Home");
        return contentType;
    }

    public static void setDefaultScreen(String defaultScreen) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putString("defaultScreen", defaultScreen).apply();
    }

    /**
     * Returns a boxed Integer resource id; matching is exact and case-sensitive, and any other
     * stored string gets the Double Treat drawable.
     */
    public static Object getStyleContentDrawable() {
        String storedResource = getStyleContent();
        Object retval;
        if (storedResource.equals("Double Treat")) {
            retval = R.drawable.settings_double_treat;
        } else if (storedResource.equals("Fifty Fifty")) {
            retval = R.drawable.settings_fifty_fifty;
        } else {
            retval = R.drawable.settings_double_treat;
        }
        return retval;
    }

    /**
     * Same exact-match mapping for the visual style, with Paper Cut as the fallback for unknown
     * strings.
     */
    public static Object getStyleVisualDrawable() {
        String storedResource = getStyleVisual();
        Object retval;
        if (storedResource.equals("Cards")) {
            retval = R.drawable.settings_card;
        } else if (storedResource.equals("Paper Cut")) {
            retval = R.drawable.settings_papercut;
        } else if (storedResource.equals("Water")) {
            retval = R.drawable.settings_water;
        } else {
            retval = R.drawable.settings_papercut;
        }
        return retval;
    }

    /**
     * Maps the four screen names to icons; any other string, including a differently cased one,
     * gets the Home icon.
     */
    public static Object getDefaultScreenDrawable() {
        String storedResource = getDefaultScreen();
        Object retval;
        if (storedResource.equals("Home")) {
            retval = R.drawable.ic_home_white_24dp;
        } else if (storedResource.equals("SwordMaster")){
            retval = R.drawable.ic_swordmaster;
        } else if (storedResource.equals("SpellMaster")) {
            retval = R.drawable.ic_spellmaster;
        } else if (storedResource.equals("Tournament")) {
            retval = R.drawable.ic_assessment_white_24dp;
        } else {
            retval = R.drawable.ic_home_white_24dp;
        }
        return retval;
    }

    /**
     * Compares the stored CurrentVersionCode with the fixed value 54 and returns true only when a
     * different value was stored before.
     */
    public static boolean setCurrentVersion() {
        boolean retval = false;
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        int previousVersion = sp.getInt("CurrentVersionCode", -1);
        // A missing key reads as -1 and is just initialised to 54 with a false result, so a first
        // run does not count as a change; a stored -1 would be treated the same way.
        if (previousVersion == -1) {
            previousVersion = 54;
            sp.edit().putInt("CurrentVersionCode", previousVersion).apply();
        } else if (previousVersion != 54){
            setLaunchCountSinceUpdate(0);
            setPromptForBetaFeedback(true);
            sp.edit().putInt("PreviousVersionCode", previousVersion).apply();
            previousVersion = 54;
            sp.edit().putInt("CurrentVersionCode", previousVersion).apply();
            retval = true;
        }

        return retval;
    }

    /**
     * Private, so within this class only setCurrentVersion resets this counter.
     */
    private static void setLaunchCountSinceUpdate(int launchCount) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putInt("LaunchCountSinceUpdate", launchCount).apply();
    }

    public static void setShowWeaponSequencerWarning(boolean showWeaponSequencerWarning) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putBoolean("ShowWeaponSequencerWarning", showWeaponSequencerWarning).apply();

    }

    /**
     * Reads true until false is stored through setShowWeaponSequencerWarning.
     */
    public static boolean shouldShowWeaponSequencerWarning() {
        boolean retval = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance())
                .getBoolean("ShowWeaponSequencerWarning", true);
        return retval;
    }

    /**
     * Like the sharing, feedback and beta feedback flags below, this defaults to true when the key
     * has never been written.
     */
    public static boolean shouldPromptForRating() {
        boolean retval = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance())
                .getBoolean("ShowPromptForRating", true);
        return retval;
    }

    public static void setPromptForRating(boolean promptForRating) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putBoolean("ShowPromptForRating", promptForRating).apply();
    }

    /**
     * This class only ever writes true to iapdone, so the flag is one-way here; isPurchaseDone
     * reads false until this method runs.
     */
    public static void registerPurchase() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putBoolean("iapdone", true).apply();
    }

    public static boolean isPurchaseDone() {
        boolean isIapDone = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance()).getBoolean("iapdone", false);
        return isIapDone;
    }

    /**
     * Read-and-increment: returns the count from before this call and stores count+1, so the first
     * call returns 0 and the second 1; calling it only to display the value still advances the
     * counter.
     */
    public static int getLaunchCount() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        int launchCount = sp.getInt("launchCount", 0);
        sp.edit().putInt("launchCount", launchCount+1).apply();
        return launchCount;
    }

    /**
     * Overwrites the counter that getLaunchCount advances; passing 0 makes the next getLaunchCount
     * return 0.
     */
    public static void setLaunchCount(int launchCount) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putInt("launchCount", launchCount).apply();
    }

    public static boolean shouldPromptForSharing() {
        boolean retval = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance())
                .getBoolean("ShowPromptForSharing", true);
        return retval;
    }

    public static void setPromptForSharing(boolean promptForShare) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putBoolean("ShowPromptForSharing", promptForShare).apply();
    }

    public static boolean shouldPromptForFeedback() {
        boolean retval = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance())
                .getBoolean("ShowPromptForFeedback", true);
        return retval;
    }

    public static void setPromptForFeedback(boolean promptForFeedback) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putBoolean("ShowPromptForFeedback", promptForFeedback).apply();
    }

    public static void setLastShownPrompt(int prompt) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putInt("LastShownPrompt", prompt).apply();
    }

    /**
     * -1 means no prompt has been recorded yet.
     */
    public static int getLastShownPrompt() {
        int retval = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance())
                .getInt("LastShownPrompt", -1);
        return retval;
    }

    /**
     * Same read-and-increment pattern as getLaunchCount, on the counter that setCurrentVersion
     * resets to 0 when the stored version differs.
     */
    public static int getLaunchCountSinceUpdate() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        int launchCount = sp.getInt("LaunchCountSinceUpdate", 0);
        sp.edit().putInt("LaunchCountSinceUpdate", launchCount+1).apply();
        return launchCount;
    }

    public static boolean shouldPromptForBetaFeedback() {
        boolean retval = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance())
                .getBoolean("ShowPromptForBetaFeedback", true);
        return retval;
    }

    public static void setPromptForBetaFeedback(boolean promptForFeedback) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putBoolean("ShowPromptForBetaFeedback", promptForFeedback).apply();
    }

    /**
     * On the first call stores the current time in epoch milliseconds as a decimal string and
     * returns it, so the result is never null; setLastTipShownTime, though, stores whatever string
     * it is given, so the value is not always numeric.
     */
    public static String getLastTipShownTime() {
        String retVal = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance())
                .getString("LastTipShownTime", null);
        if (retVal == null) {
            Calendar cal = Calendar.getInstance();
            String time = String.valueOf(cal.getTimeInMillis());
            setLastTipShownTime(time);
            retVal = time;
        }
        return retVal;
    }

    public static void setLastTipShownTime(String lastTipShownTime) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putString("LastTipShownTime", lastTipShownTime).apply();
    }

    /**
     * Defaults to Rainbow - Default, which is also the fallback in getStyleColorDrawable.
     */
    public static String getStyleColor() {
        String retval = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance())
                .getString("ColorStyle", "Rainbow - Default");
        return retval;
    }

    /**
     * The default is the resource id R.color.redbody itself, not a resolved color value, while
     * setStyleCustomValue stores whatever int it receives.
     */
    public static int getStyleColorCustomValue() {
        int retval = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance())
                .getInt("ColorStyleValue", R.color.redbody);
        return retval;
    }

    public static void setStyleColor(String colorStyle) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putString("ColorStyle", colorStyle).apply();
    }

    public static void setStyleCustomValue(int colorStyle) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(TTHelperApplication.getInstance());
        sp.edit().putInt("ColorStyleValue", colorStyle).apply();
    }

    /**
     * Exact, case-sensitive matching; any other stored string gets the rainbow palette, matching
     * the default in getStyleColor.
     */
    public static Object getStyleColorDrawable() {
        String storedResource = getStyleColor();
        Object retval;
        if (storedResource.equals("Rainbow - Default")) {
            retval = R.drawable.dr_color_palette_rainbow;
        } else if (storedResource.equals("Custom Color")) {
            retval = R.drawable.dr_color_palette;
        } else {
            retval = R.drawable.dr_color_palette_rainbow;
        }
        return retval;
    }
}
