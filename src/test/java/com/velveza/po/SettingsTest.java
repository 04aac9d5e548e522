/*
 * Checks the settings screen reached from drawer item 2 of the list. The preview must follow the
 * chosen font, size, text and colour. The save panel adds one row to the setting table while
 * cancel adds none, and a restarted app loads main's static settings from the newest row. rows()
 * counts that table, which is how each test tells a save from a cancel.
 */
package com.velveza.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Typed into the preview's input and expected back unchanged as the preview's text.
     */
    static final String HELLO = "\u0633\u0644\u0627\u0645";

    private static sting open() throws Exception {
        list l = Screens.start().get();
        Screens.drawerItem(l._drawer, 2);
        sting s = Screens.follow(sting.class).get();
        // 3000 ms of looper time lets the screen's delayed setup run before its controls are used.
        Screens.idle(3000);
        return s;
    }

    private static long rows() {
        return DatabaseUtils.queryNumEntries(main._database.getObject(), "setting");
    }

    @Test
    public void previewFollowsChoicesAndSaveKeepsThemAfterARestart() throws Exception {
        sting s = open();
        // Selecting 1 and then 0 fires a selection change back to the first entry, whose font the
        // restart later shows was saved.
        s._spinner1.getObject().setSelection(1);
        Screens.idle(50);
        s._spinner1.getObject().setSelection(0);
        Screens.idle(50);
        s._size.setValue(20);
        s._autocompleteedittext1.setText(HELLO);
        assertEquals(HELLO, s._test.getText());
        assertEquals(20f, s._test.getTextSize(), 0.01);
        long t = SystemClock.uptimeMillis();
        // A down touch at (1, 1) on the colour bar picks a colour. The colour is read back from
        // the preview rather than assumed, then compared after the restart.
        s._csb.getObject().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        int colour = s._test.getObject().getCurrentTextColor();
        s._autocompleteedittext1.setText("");
        // Emptying the input puts the preview back to its default text.
        assertEquals("\u0628\u0647 \u0646\u0627\u0645 \u062e\u062f\u0627", s._test.getText());
        s._panel2.getObject().performClick();
        // One row exists before the save and the save adds the second.
        assertEquals(2, rows());
        assertEquals(20, main._size);
        assertTrue(s.isFinishing());
        list l = Screens.follow(list.class).get();
        l.onResume();
        Screens.drawerItem(l._drawer, 2);
        Screens.follow(sting.class).get()._panel2.getObject().performClick();
        // A second save inserts another row rather than updating the first.
        assertEquals(3, rows());
        Screens.start();
        assertEquals(20, main._size);
        assertEquals("Mitra", main._fontfile);
        // The colour is kept as a numeric string and parsed through double before the int
        // comparison.
        assertEquals(colour, (int) Double.parseDouble(main._themecolor));
    }

    @Test
    public void cancelWritesNothingAndDefaultsStayReadable() throws Exception {
        sting s = open();
        s._size.setValue(30);
        // Panel 3 closes the screen without writing, even though the size was changed.
        s._panel3.getObject().performClick();
        assertEquals(1, rows());
        assertTrue(s.isFinishing());
        Screens.drawerItem(Screens.follow(list.class).get()._drawer, 2);
        s = Screens.follow(sting.class).get();
        // Drawer item 2 on the settings screen saves too, taking the row count from 1 to 2.
        Screens.drawerItem(s._drawer, 2);
        assertEquals(2, rows());
        Screens.start();
        // The top byte of the colour is its alpha; >>> 24 isolates it, for example 0xFF000000
        // gives 255, so the default colour is not fully transparent.
        assertNotEquals(0, (int) Double.parseDouble(main._themecolor) >>> 24);
        assertEquals(16, main._size);
    }
}
