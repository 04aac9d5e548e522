/*
 * Starts the app from main as a fresh process and prints what main and then the list show. It
 * checks that the list has its title and no rows. It then inserts two notes and a setting row
 * directly and starts the app again, checking that the list shows both notes and that main loaded
 * its static settings from that row.
 */
package com.velveza.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The README's start command runs this: it prints what the launcher and then the list show. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startOpensTheListAndASecondStartKeepsNotesAndSettings() throws Exception {
        Screens.newProcess();
        main m = Robolectric.buildActivity(main.class).setup().get();
        Screens.idle(100);
        System.out.println("main shows: " + Screens.texts(m));
        // Together with the 100 ms above, this lets main reach its start of the list before
        // follow.
        Screens.idle(1000);
        list l = Screens.follow(list.class).get();
        Screens.idle(2000);
        System.out.println("list shows: " + Screens.texts(l));
        assertTrue(Screens.texts(l).contains("\u062f\u0641\u062a\u0631\u0686\u0647 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a"));
        assertEquals(0, l._listscroll.getPanel().getSize());
        Screens.note("A", "subject A", "text A");
        Screens.note("B", "subject B", "text B");
        // Read back on the restart below as size 22, colour string "-65536" and the font name.
        main._database.ExecNonQuery("INSERT INTO setting VALUES(NULL,'Mitra','-65536',22,'',0)");
        l = Screens.start().get();
        assertEquals(2, l._listscroll.getPanel().getSize());
        assertTrue(Screens.texts(l).containsAll(Arrays.asList("A", "subject A", "B", "subject B")));
        assertEquals(22, main._size);
        assertEquals("-65536", main._themecolor);
        assertEquals("Mitra", main._fontfile);
    }
}
