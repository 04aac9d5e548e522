/*
 * Exercises the reader opened from a row of the notes list: copying the text, sharing it, marking
 * and unmarking a favourite, the favourites screen, and deleting. Notes go straight into Tbl
 * through Screens.note. Every favourite-count check reads the favorite column of the setting row
 * with id 1. This is how the tests show that each screen keeps that counter in step with the fav
 * flag in Tbl.
 */
package com.velveza.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    private static read open(ActivityController<list> c, int row) {
        // Pausing and resuming the list makes it show rows inserted directly into Tbl after it
        // started. The idle lets posted work finish before a row is tapped.
        c.pause().resume();
        Screens.idle(100);
        // Rows follow insertion order here, so in the first test row 1 is note B.
        c.get()._listscroll.getPanel().Get(row).performClick();
        return Screens.follow(read.class).get();
    }

    private static long favorites() {
        return DatabaseUtils.longForQuery(main._database.getObject(), "SELECT favorite FROM setting WHERE id=1", null);
    }

    @Test
    public void copyShareFavouriteAndFavouritesScreen() throws Exception {
        ActivityController<list> c = Screens.start();
        Screens.note("A", "sa", "text A");
        Screens.note("B", "sb", "text B");
        read r = open(c, 1);
        assertTrue(Screens.texts(r).contains("B"));
        // Tapping the text label copies the note's full text to the clipboard.
        r._textlabel.getObject().performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("text B", cm.getPrimaryClip().getItemAt(0).getText().toString());

        // Drawer item 3 on the reader shares; the chooser wraps a send intent whose EXTRA_TEXT is
        // the note's text.
        Screens.drawerItem(r._drawer, 3);
        Intent share = Screens.started();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("text B", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        r._favoritepanel.getObject().performClick();
        assertEquals(1, DatabaseUtils.longForQuery(main._database.getObject(), "SELECT fav FROM Tbl WHERE name='B'", null));
        assertEquals(1, favorites());
        c.pause().resume();
        Screens.idle(100);
        // Drawer item 1 of the list shows the favourite count as its badge text, refreshed by the
        // resume above.
        assertEquals("1", ((com.mikepenz.materialdrawer.model.PrimaryDrawerItem) c.get()._drawer.getObject().getDrawerItems().get(1)).getBadge());
        Screens.drawerItem(c.get()._drawer, 1);
        favorites f = Screens.follow(favorites.class).get();
        assertTrue(Screens.texts(f).contains("B"));
        assertTrue(!Screens.texts(f).contains("A"));
        f._listscroll.getPanel().Get(0).performClick();
        // B was inserted second, and tapping it on the favourites screen selects id 2 before
        // opening the reader.
        assertEquals(2, list._selectedid);
        Screens.follow(read.class).get()._favoritepanel.getObject().performClick();
        assertEquals(0, favorites());
    }

    @Test
    public void deleteRemovesTheNoteAndUnmarksAFavourite() throws Exception {
        ActivityController<list> c = Screens.start();
        Screens.note("A", "sa", "text A");
        Screens.note("B", "sb", "text B");
        read r = open(c, 0);
        r._favoritepanel.getObject().performClick();
        r._deletepanel.getObject().performClick();
        // 1100 ms of looper time lets the delete's delayed work run before the list is followed.
        Screens.idle(1100);
        // Deleting a note that was a favourite lowers the counter back to 0.
        assertEquals(0, favorites());
        ActivityController<list> c2 = Screens.follow(list.class);
        assertEquals(1, c2.get()._listscroll.getPanel().getSize());
        assertTrue(Screens.texts(c2.get()).contains("B"));
        r = open(c2, 0);
        r._favoritepanel.getObject().performClick();
        // Drawer item 2 on the reader deletes the open note as well, lowering the counter and
        // emptying Tbl.
        Screens.drawerItem(r._drawer, 2);
        assertEquals(0, favorites());
        assertEquals(0, DatabaseUtils.queryNumEntries(main._database.getObject(), "Tbl"));
    }
}
