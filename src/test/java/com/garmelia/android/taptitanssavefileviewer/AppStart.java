/*
 * A Robolectric test that mimics the app's launch followed by a scripted session. It keeps its own
 * back stack of ActivityControllers. start pauses and stops the top activity before pushing a
 * fully set-up new one, and back destroys the top and restarts the one below. tap follows any
 * activity the current one started. After the launch and after each tap, print writes the current
 * activity's shown texts, any open dialog and the latest toast to standard output.
 */
package com.garmelia.android.taptitanssavefileviewer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.garmelia.android.taptitanssavefileviewer.util.SaveFileJsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start under Robolectric, the way Android does it: the sample save from stubs/ is put
 * where the game writes its save, the launcher activity is started, and what each screen shows is
 * printed. -Dtaps="A,B,..." then taps, one after the other, the view showing each text, the
 * spinner item with it, "text:X" types X into the screen's first field, and "back" goes back.
 * Run it with: mvn -q test -Dtest=AppStart [-Dtaps=...]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /**
     * The head of the deque is the activity on screen; push, pop and peek all work at the head.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * A line describing an intent that no activity of this app handles. It is kept until the next
     * print writes it and clears it.
     */
    private String started = "";

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File save = SaveFileJsonParser.getDefaultSaveFile();
        save.getParentFile().mkdirs();
        // REPLACE_EXISTING lets a rerun copy over an earlier run's file.
        Files.copy(AppTestSupport.SAMPLE_SAVE.toPath(), save.toPath(), StandardCopyOption.REPLACE_EXISTING);

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // The first activity answering MAIN with LAUNCHER in the app's own package is taken as the
        // start screen. If none answers, get(0) throws.
        ResolveInfo resolveInfo = context.getPackageManager().queryIntentActivities(launcher, 0).get(0);
        start(Class.forName(resolveInfo.activityInfo.name).asSubclass(Activity.class), launcher);
        print("launcher");

        String taps = System.getProperty("taps", "");
        for (String tap : taps.split(",")) {
            // Blank pieces, such as those around a stray comma, are skipped.
            if (!tap.trim().isEmpty()) {
                tap(tap.trim());
                print("tap " + tap.trim());
            }
        }
    }

    private Activity current() {
        return stack.peek().get();
    }

    private void start(Class<? extends Activity> activityClass, Intent intent) {
        if (!stack.isEmpty()) {
            // Follows Android's lifecycle: the screen being covered is paused and stopped but not
            // destroyed.
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(activityClass, intent).setup());
        AppTestSupport.settle();
    }

    private void back() {
        stack.pop().pause().stop().destroy();
        // restart and resume bring the lower activity back the way Android does on back.
        stack.peek().restart().resume();
        AppTestSupport.settle();
    }

    private void tap(String tap) throws Exception {
        if (tap.equals("back")) {
            back();
            return;
        }
        View root = current().getWindow().getDecorView();
        if (tap.startsWith("text:")) {
            AppTestSupport.find(root, EditText.class, null).setText(tap.substring(5));
            return;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An open dialog is searched first, so its buttons win over views with the same text
        // behind it.
        View view = dialog != null && dialog.isShowing() ? AppTestSupport.find(dialog.getWindow().getDecorView(), TextView.class, tap) : null;
        if (view == null) {
            view = AppTestSupport.find(root, TextView.class, tap);
        }
        ViewPager pager = AppTestSupport.find(root, ViewPager.class, null);
        // When no shown view has the text, each pager page is made current in turn until one shows
        // it. The pager is left on that page.
        for (int i = 0; view == null && pager != null && i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            AppTestSupport.settle();
            view = AppTestSupport.find(root, TextView.class, tap);
        }
        if (view != null) {
            AppTestSupport.click(view);
        } else {
            Spinner spinner = AppTestSupport.find(root, Spinner.class, null);
            // Only when no view matches is a spinner item with that text selected; if several
            // items match, the last one wins. With no match at all, the tap does nothing.
            for (int i = 0; spinner != null && i < spinner.getAdapter().getCount(); i++) {
                if (String.valueOf(spinner.getAdapter().getItem(i)).equals(tap)) {
                    spinner.setSelection(i);
                }
            }
        }
        AppTestSupport.settle();
        // getNextStartedActivity removes the intent it returns, so each started activity is
        // followed once.
        Intent next = shadowOf(current()).getNextStartedActivity();
        // An intent that names a component is started on the stack. One without a component, such
        // as a URL view, is only recorded for print.
        if (next != null && next.getComponent() != null) {
            start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } else if (next != null) {
            started = "[started] " + next.getAction() + " " + (next.getDataString() != null ? next.getDataString() : next.getExtras()) + "\n";
        }
        // Activities that finished themselves during the tap are popped, so the screen shown is
        // the one below. The bottom activity is never popped.
        while (current().isFinishing() && stack.size() > 1) {
            back();
        }
    }

    private void print(String step) {
        System.out.println("== " + step + ": " + current().getClass().getSimpleName() + " ==");
        List<String> screen = AppTestSupport.texts(current());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            screen.add("[alert]");
            AppTestSupport.describe(dialog.getWindow().getDecorView(), screen);
        }
        if (ShadowToast.getLatestToast() != null) {
            screen.add("[toast] " + ShadowToast.getTextOfLatestToast());
            // Resetting clears the toast so the next print doesn't repeat it.
            ShadowToast.reset();
        }
        for (String line : screen) {
            System.out.println(line);
        }
        System.out.print(started);
        started = "";
    }
}
