package com.velveza.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startOpensTheEmptyList() throws Exception {
        list l = Screens.start();
        System.out.println(Screens.texts(l));
        assertTrue(Screens.texts(l).contains("\u062f\u0641\u062a\u0631\u0686\u0647 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a"));
        assertEquals(0, list._notescursor.getRowCount());
    }
}
