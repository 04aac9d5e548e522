/*
 * Wraps TastyToast.makeText for B4A code with one method per toast kind; each passes the message
 * and duration with the application context, ignoring durations outside 0 to 1.
 */
package ir.brarero.tastytoast;

import anywheresoftware.b4a.BA;

import com.sdsmdg.tastytoast.TastyToast;

@BA.Version(1.0f)
@BA.ShortName("STastyToast")
@BA.Author("Sample Author")
public class STastyToast {
    /**
     * These are public and not final, so callers could overwrite them; 0 and 1 are the only
     * durations the guards accept.
     */
    public int LENGTH_SHORT = 0;
    public int LENGTH_LONG = 1;

    public void ShowSuccessToast(String message, int duration) {
        // A duration of 2 or -1 fails this check, so no toast is made and no error is raised.
        if (duration <= 1 && duration >= 0) {
            // The last argument is the kind, the only difference between these methods.
            TastyToast.makeText(BA.applicationContext, message, duration, TastyToast.SUCCESS);
        }
    }

    public void ShowWarningToast(String message, int duration) {
        if (duration <= 1 && duration >= 0) {
            TastyToast.makeText(BA.applicationContext, message, duration, TastyToast.WARNING);
        }
    }

    public void ShowErrorToast(String message, int duration) {
        if (duration <= 1 && duration >= 0) {
            TastyToast.makeText(BA.applicationContext, message, duration, TastyToast.ERROR);
        }
    }

    public void ShowInfoToast(String message, int duration) {
        if (duration <= 1 && duration >= 0) {
            TastyToast.makeText(BA.applicationContext, message, duration, TastyToast.INFO);
        }
    }

    /**
     * Uses the same guard and call, with the DEFAULT kind.
     */
    public void ShowDefaultToast(String message, int duration) {
        if (duration <= 1 && duration >= 0) {
            TastyToast.makeText(BA.applicationContext, message, duration, TastyToast.DEFAULT);
        }
    }
}
