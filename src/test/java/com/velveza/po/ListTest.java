/*
 * Robolectric tests for the note list: rows built from saved notes, row and drawer navigation, and
 * the search panel. Notes are inserted with Screens.note, and the list is paused and resumed so it
 * shows them. search types into the field, fires IME_ACTION_DONE and idles 500 ms before rows are
 * counted.
 */
package com.velveza.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ListTest {
    static final String BUY = "\u062e\u0631\u06cc\u062f", WORK = "\u06a9\u0627\u0631", TRIP = "\u0633\u0641\u0631";

    private static int rows(list l) {
        // Counts the scroll panel's children, one per listed note.
        return l._listscroll.getPanel().getSize();
    }

    private static void search(list l, String text) {
        l._esearch.setText(text);
        l._esearch.getObject().onEditorAction(EditorInfo.IME_ACTION_DONE);
        Screens.idle(500);
    }

    @Test
    public void rowsOpenTheirNoteAndTheSubtitleTypesOut() throws Exception {
        ActivityController<list> c = Screens.start();
        Screens.note(BUY, "s1", "t1");
        Screens.note(WORK, "s2", "t2");
        Screens.note(TRIP, "s3", "t3");
        c.pause().resume();
        // The 2000 ms idle lets the subtitle finish typing out before its full text is compared.
        Screens.idle(2000);
        list l = c.get();
        assertEquals(3, rows(l));
        assertEquals("\u0644\u06cc\u0633\u062a \u06cc\u0627\u062f\u062f\u0627\u0634\u062a \u0647\u0627", l._subtitlelabel.getText());
        assertTrue(l._addbutton.getIsShowing());
        Screens.drawerItem(l._drawer, 0);
        Screens.follow(new_note.class);
        // Index 1 opens WORK, the second note inserted, so rows follow insertion order.
        l._listscroll.getPanel().Get(1).performClick();
        assertTrue(Screens.texts(Screens.follow(read.class).get()).contains(WORK));
    }

    @Test
    public void searchFiltersByNameAndRestores() throws Exception {
        ActivityController<list> c = Screens.start();
        list l = c.get();
        l._searchpanel.getObject().performClick();
        // With no notes, tapping search only shows a toast and the search background stays hidden.
        assertEquals("\u0686\u06cc\u0632\u06cc \u0628\u0631\u0627\u06cc \u062c\u0633\u062a\u062c\u0648 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a!", Screens.toast());
        assertTrue(!l._searchbackground.getVisible());
        Screens.note(BUY, "s1", "t1");
        Screens.note(WORK, "s2", "t2");
        Screens.note(TRIP, "s3", "t3");
        l._searchpanel.getObject().performClick();
        assertTrue(l._searchbackground.getVisible());
        search(l, "\u06a9\u0627");
        assertEquals(1, rows(l));
        // A query with no match shows a toast, keeps all three rows and sets no error on the
        // field.
        search(l, "zzz");
        assertEquals("\u0686\u06cc\u0632\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f", Screens.toast());
        assertEquals(3, rows(l));
        assertNull(l._esearch.getObject().getError());
        // An empty query sets an error on the field instead of filtering.
        search(l, "");
        assertNotNull(l._esearch.getObject().getError());
        search(l, BUY);
        assertEquals(1, rows(l));
        // A long click on the search image brings back the full list.
        l._searchimage.getObject().performLongClick();
        assertEquals(3, rows(l));
        search(l, BUY);
        // Changing the text after a search also restores all rows, without pressing done.
        l._esearch.setText("sh");
        assertEquals(3, rows(l));
    }
}
