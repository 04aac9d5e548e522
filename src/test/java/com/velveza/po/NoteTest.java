/*
 * Robolectric tests for creating, cancelling and editing notes, checked against rows in
 * main._database table Tbl. subjectOf reads the subject column for a name, and notes counts the
 * rows. The tests move between the list, new_note, read and sting screens with Screens.follow and
 * check which screens finish. The last test also checks that paste adds clipboard text to the note
 * body.
 */
package com.velveza.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NoteTest {
    static final String BUY = "\u062e\u0631\u06cc\u062f", MILK = "\u0646\u0627\u0646 \u0648 \u0634\u06cc\u0631",
            TWO = "\u062f\u0648 \u0639\u062f\u062f \u0646\u0627\u0646", THREE = "\u0633\u0647 \u0639\u062f\u062f \u0646\u0627\u0646";

    private static String subjectOf(String name) {
        // Called only after a save, so a row for the name is expected to exist.
        Cursor c = main._database.ExecQuery2("SELECT subject FROM Tbl WHERE name=?", new String[]{name});
        c.moveToFirst();
        return c.getString(0);
    }

    private static int notes() {
        return (int) android.database.DatabaseUtils.queryNumEntries(main._database.getObject(), "Tbl");
    }

    @Test
    public void newNoteIsCheckedSavedAndListed() throws Exception {
        Screens.start().get()._plus.getObject().performClick();
        new_note n = Screens.follow(new_note.class).get();
        n.subjectEdit.setText(MILK);
        n.textEdit.setText(TWO);
        // Saving without a name stores nothing and sets an error on the name field.
        n.savePanel.getObject().performClick();
        assertEquals(0, notes());
        assertNotNull(n.nameEdit.getObject().getError());
        n.nameEdit.setText(BUY);
        // Once a name is set, one row is saved with the subject, and the editor finishes.
        n.savePanel.getObject().performClick();
        assertEquals(1, notes());
        assertEquals(MILK, subjectOf(BUY));
        assertTrue(n.isFinishing());
        assertTrue(Screens.texts(Screens.follow(list.class).get()).contains(BUY));
    }

    @Test
    public void cancelReturnsWithoutSavingAndBackFinishes() throws Exception {
        Screens.start().get()._plus.getObject().performClick();
        new_note n = Screens.follow(new_note.class).get();
        n.nameEdit.setText(BUY);
        n.cancelPanel.getObject().performClick();
        // Cancel stores nothing, and finishing is checked only after 3000 ms of idling.
        Screens.idle(3000);
        assertEquals(0, notes());
        assertTrue(n.isFinishing());
        Screens.follow(list.class).get()._addbutton.getObject().performClick();
        n = Screens.follow(new_note.class).get();
        // Back sent straight to onKeyDown also finishes the editor once posted work has run.
        n.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        Screens.idle(10);
        assertTrue(n.isFinishing());
    }

    @Test
    public void editFromReadUpdatesThatRowAndPasteAppends() throws Exception {
        ActivityController<list> c = Screens.start();
        Screens.note(BUY, MILK, TWO);
        // Pausing and resuming makes the list show the inserted note before row 0 is clicked.
        c.pause().resume();
        Screens.idle(100);
        c.get()._listscroll.getPanel().Get(0).performClick();
        read r = Screens.follow(read.class).get();
        // Drawer item 1 on the read screen opens the editor with the note's name filled in.
        Screens.drawerItem(r._drawer, 1);
        assertEquals(BUY, Screens.follow(new_note.class).get().nameEdit.getText());
        Screens.idle(4000);
        // Item 4 opens sting, and anything it starts next must have no explicit component.
        Screens.drawerItem(r._drawer, 4);
        Screens.follow(sting.class);
        Intent next = Screens.started();
        assertTrue(next == null || next.getComponent() == null);
        r._editpanel.getObject().performClick();
        new_note n = Screens.follow(new_note.class).get();
        assertEquals(BUY, n.nameEdit.getText());
        n.subjectEdit.setText(THREE);
        // Saving from edit updates the same row: the count stays 1 and the subject becomes THREE.
        n.savePanel.getObject().performClick();
        assertEquals(1, notes());
        assertEquals(THREE, subjectOf(BUY));

        Screens.follow(list.class).get()._plus.getObject().performClick();
        n = Screens.follow(new_note.class).get();
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "\u06cc\u0627\u062f\u0622\u0648\u0631\u06cc"));
        n.textEdit.setText("\u0627\u0644\u0641");
        // Paste puts the clipboard text after the current text on a new line, so text A with clip
        // B becomes A, a newline, then B.
        n.pastePanel.getObject().performClick();
        assertEquals("\u0627\u0644\u0641\n\u06cc\u0627\u062f\u0622\u0648\u0631\u06cc", n.textEdit.getText());
    }
}
