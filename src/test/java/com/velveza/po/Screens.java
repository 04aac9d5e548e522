/*
 * Shared Robolectric helpers for the app's tests. They start the app as a fresh process, advance
 * the main looper, follow the activity the app last started, insert notes, tap drawer items and
 * collect visible text. started() and follow() pop the recorded start intent, so each start can be
 * followed only once and starts must be followed in the order they happened. start() chains
 * newProcess, main's launch and follow(list).
 */
package com.velveza.po;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.objects.Timer;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Test helper: starts the app's screens as Android would and reads what they show. */
public class Screens {
    /**
     * The modules keep their process state in static fields, which outlive one test in
     * Robolectric's class loader: a new test starts them as a new process would.
     */
    public static void newProcess() throws Exception {
        // Only these module classes are reset; static state in any other class carries over from
        // an earlier test.
        for (Class<?> c : new Class<?>[]{main.class, list.class, read.class, new_note.class, sting.class, favorites.class, pushactivity.class, pushejason.class}) {
            for (Field f : c.getDeclaredFields()) {
                // Final fields cannot be set and instance fields do not outlive their activity, so
                // only static, non-final fields are touched.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
                    continue;
                f.setAccessible(true);
                // A timer left enabled by an earlier test could otherwise tick during this one.
                if (f.get(null) instanceof Timer)
                    ((Timer) f.get(null)).setEnabled(false);
                switch (f.getName()) {
                    // Only these named flags are reset. Every other static field keeps its value
                    // until the module assigns it again.
                    case "processBA": case "mostCurrent": case "previousOne": f.set(null, null); break;
                    case "isFirst": f.set(null, true); break;
                    case "afterFirstLayout": case "processGlobalsRun": f.set(null, false); break;
                    default:
                }
            }
        }
    }

    public static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs every task that falls due, delayed
        // posts included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The intent of the activity that the app last started. */
    public static Intent started() {
        // Pops the intent, so a second call returns the next recorded start, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds and shows the activity that the app last started, as Android would. */
    public static <T extends Activity> ActivityController<T> follow(Class<T> expected) {
        Intent i = started();
        // Fails with the intent that did start, or null, in the message, so a wrong screen is
        // named in the failure.
        if (i == null || !expected.getName().equals(i.getComponent().getClassName()))
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + i);
        // setup() runs the activity through create, start, resume and making it visible, as a
        // launch would.
        ActivityController<T> c = Robolectric.buildActivity(expected, i).setup();
        idle(50);
        return c;
    }

    /** Starts the app from its launcher and returns the notes list it opens. */
    public static ActivityController<list> start() throws Exception {
        newProcess();
        Robolectric.buildActivity(main.class).setup();
        // 1100 ms of looper time lets main get as far as starting the list before follow looks for
        // that start.
        idle(1100);
        return follow(list.class);
    }

    /** Puts a note into Tbl as the new-note screen does. */
    public static void note(String name, String subject, String text) {
        // The id is NULL so SQLite assigns it, which gives ids 1, 2, … in insertion order here;
        // the two trailing columns start at 0.
        main._database.getObject().execSQL("INSERT INTO Tbl VALUES(NULL,?,'deauflt',?,?,0,0)", new Object[]{name, subject, text});
    }

    /** Taps item n of a screen's drawer, counted as the module's _md_itemclick counts them. */
    public static void drawerItem(com.maximussoft.msmaterialdrawer.MSMaterialDrawer d, int n) {
        d.OpenDrawer();
        android.widget.ListView lv = d.getObject().getListView();
        // Adapter positions count header views and n does not, so n = 0 with one header becomes
        // position 1.
        int pos = n + lv.getHeaderViewsCount();
        // performItemClick needs the row view; one is built from the adapter with no view to
        // recycle.
        lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, lv.getAdapter().getItemId(pos));
        idle(50);
    }

    /** The last toast's text, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text on the screen, in view order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<String>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // INVISIBLE and GONE both skip the view together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE)
            return;
        // Empty texts are skipped, so blank labels never appear in the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                collect(((ViewGroup) v).getChildAt(i), out);
    }
}
