/*
 * Shows each STastyToast kind and reads the result through ShadowToast. Duration 0 gives a short
 * toast and 1 a long one, warning and error toasts get different background colours, and durations
 * 2 and -1 show nothing.
 */
package ir.brarero.tastytoast;

import static org.junit.Assert.*;

import android.graphics.drawable.ColorDrawable;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class STastyToastTest {
    private static int color(Toast t) {
        return ((ColorDrawable) t.getView().getBackground()).getColor();
    }

    @Test
    public void showsDurationsZeroAndOneOnly() {
        // STastyToast gets its context from this static field, so it is set before any toast is
        // shown.
        BA.applicationContext = RuntimeEnvironment.getApplication();
        STastyToast toast = new STastyToast();
        toast.ShowWarningToast("x", toast.LENGTH_SHORT);
        Toast warning = ShadowToast.getLatestToast();
        assertEquals("x", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, warning.getDuration());

        // Duration 1 maps to Toast.LENGTH_LONG.
        toast.ShowErrorToast("y", 1);
        assertEquals("y", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertNotEquals(color(warning), color(ShadowToast.getLatestToast()));

        toast.ShowInfoToast("z", 2);
        toast.ShowSuccessToast("w", -1);
        // Only the warning and the error were shown: durations 2 and -1 produce no toast.
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
