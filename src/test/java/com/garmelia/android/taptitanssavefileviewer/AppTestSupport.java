/*
 * Helpers for the Robolectric tests and AppStart that operate the app through its real views. They
 * start activities through Robolectric, follow the intents an activity records, and find, click
 * and read views by their shown text. settle is called after each action so posted and background
 * work has run before the next lookup. SAMPLE_SAVE is a relative path, resolved against the
 * working directory.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would, for the tests and the start command.
 */
class AppTestSupport {
    static final File SAMPLE_SAVE = new File("stubs/sample_save.json");

    static JSONObject sampleJson() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(SAMPLE_SAVE.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Writes a save to a temporary file, for the cases that the sample doesn't cover.
     */
    static File writeSave(String content) throws Exception {
        File file = File.createTempFile("save", ".json");
        // deleteOnExit removes the file when the test JVM ends.
        file.deleteOnExit();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /**
     * Starts the launcher, types the save's location and taps Load.
     */
    static WelcomeActivity loadSave(String location) {
        // setup runs create, start and resume, so the views exist before the location is typed.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((EditText) welcome.findViewById(R.id.welcome_save_file_location)).setText(location);
        welcome.findViewById(R.id.welcome_load_button).performClick();
        settle();
        return welcome;
    }

    static DashboardActivity dashboard(File save) {
        // The location field gets the absolute path, so loading does not depend on the working
        // directory.
        return next(loadSave(save.getAbsolutePath()), DashboardActivity.class);
    }

    /**
     * Starts the activity that the given one started last, which must be of the given class.
     */
    static <T extends Activity> T next(Activity from, Class<T> activityClass) {
        // The started intent is removed as it is read, so a second next call for the same start
        // fails this assert.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        if (!activityClass.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        T activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T tapAndFollow(Activity from, String text, Class<T> activityClass) {
        tap(from, text);
        return next(from, activityClass);
    }

    static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), TextView.class, text);
        // The text is the assert message, so a failure names the text that wasn't found.
        assertNotNull(text, view);
        click(view);
        settle();
    }

    /**
     * Clicks the view, or the nearest clickable view that holds it.
     */
    static void click(View view) {
        // Walks up to the first clickable ancestor, so a label inside a clickable row clicks the
        // row. If no ancestor is clickable, the root gets the click.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /**
     * Lets background work and the main looper run for a while.
     */
    static void settle() {
        // Twenty rounds of a 50 ms real sleep and 500 ms of looper time add up to about 1 s of
        // wall time for background threads, such as RelicOptimiser's, and 10 s of main-looper time
        // for posted and delayed messages.
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /**
     * The first shown view of the type, with the text where one is given.
     */
    static <T extends View> T find(View view, Class<T> type, String text) {
        // A hidden view hides its whole subtree, so nothing under it is found.
        if (!view.isShown()) {
            return null;
        }
        // When a text is given, the type must be TextView or a subclass, or the cast throws. The
        // match is on the whole text. The search is depth-first, and the first match in child
        // order wins.
        if (type.isInstance(view) && (text == null || text.equals(String.valueOf(((TextView) view).getText())))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        describe(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * Each shown text, with (x) or ( ) before a button's and [x] or [ ] before a checked text's.
     */
    static void describe(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped. Other texts are trimmed, and their line breaks are shown as " /
        // ".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = String.valueOf(((TextView) view).getText()).trim().replace("\n", " / ");
            // CompoundButton and CheckedTextView are tested before EditText, so each text gets at
            // most one prefix.
            if (view instanceof CompoundButton) {
                text = (((CompoundButton) view).isChecked() ? "(x) " : "( ) ") + text;
            } else if (view instanceof CheckedTextView) {
                text = (((CheckedTextView) view).isChecked() ? "[x] " : "[ ] ") + text;
            } else if (view instanceof EditText) {
                text = "[field] " + text;
            }
            texts.add(text);
        }
        // Children are visited after their parent and in child order, so the list follows the
        // hierarchy from top to bottom.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
