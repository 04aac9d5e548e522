// Stand-in for B4A's Common: the language's keywords (units, start, toast, log, Wait For, dialogs).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Arrays;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static float Density = 1f;
    public static final Colors Colors = null;
    public static final Gravity Gravity = null;
    public static final KeyCodes KeyCodes = null;
    public static final File File = null;
    public static final TypefaceWrapper Typeface = null;
    public static final B4AApplication Application = null;

    public static int DipToCurrent(int length) {
        return (int) (length * BALayout.getDeviceScale());
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getWidth() * percentage / 100);
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (ba.vg.getHeight() * percentage / 100);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new java.util.ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void LogColor(String message, int color) {
        // The color argument is ignored in this stub, so the message is logged at info level just
        // like Log, unlike B4A's LogColor, which shows the message in the given color in the IDE's
        // logs.
        Log.i("B4A", message);
    }

    public static Object Sender(BA ba) {
        return ba.getSender();
    }

    public static Exception LastException(BA ba) {
        return ba.sharedProcessBA.lastException;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts an activity given as its Intent, its module class, or its module's name; from a module
     * with no current activity it starts in a new task.
     */
    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Activity current = ba.getActivity();
        Context c = current != null ? current : BA.applicationContext;
        Intent i;
        if (activity instanceof Intent)
            i = (Intent) activity;
        else if (activity instanceof Class)
            i = new Intent(c, (Class<?>) activity);
        else
            i = new Intent(c, Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        if (current == null)
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    /** Ends the app's process (Robolectric records the kill instead of ending the JVM). */
    public static void ExitApplication() {
        Process.killProcess(Process.myPid());
    }

    /** Suspends the resumable sub until the module raises the event; its params become the result. */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        // This stub ignores senderFilter, so a raise of the event from any sender resumes the sub,
        // unlike B4A's Wait For with a sender filter, which resumes only for the matching sender.
        ba.waitFor(event, rs);
    }

    /** Shows a dialog on the module's activity; a button press raises msgbox_result with its DialogResponse. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
                                      CanvasWrapper.BitmapWrapper icon, final BA ba, boolean cancelable) {
        DialogInterface.OnClickListener l = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface d, int which) {
                ba.raiseEvent2(null, true, "msgbox_result", false, which);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivity()).setMessage(message).setTitle(title).setCancelable(cancelable);
        if (positive.length() > 0)
            b.setPositiveButton(positive, l);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, l);
        if (negative.length() > 0)
            b.setNegativeButton(negative, l);
        if (icon != null && icon.IsInitialized())
            b.setIcon(new BitmapDrawable(ba.getActivity().getResources(), icon.getObject()));
        AlertDialog d = b.create();
        d.show();
        return d;
    }
}
