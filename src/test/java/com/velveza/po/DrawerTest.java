/*
 * Robolectric tests for the list screen's drawer, its back key and its update prompt, driven
 * through the Screens helpers. The first test opens and closes the drawer, checks the intents that
 * two drawer items start, and then checks that back exits only on a second press inside a short
 * window. The second writes a remote config file, points the remoteconfig.file property at it, and
 * checks that accepting the update dialog opens the configured store. The After method clears the
 * property so later tests start without a config.
 */
package com.velveza.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    @After
    public void noRemoteConfig() {
        System.clearProperty("remoteconfig.file");
    }

    private static void back(list l) {
        l.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Screens.idle(10);
    }

    @Test
    public void drawerActionsAndDoubleBackToExit() throws Exception {
        list l = Screens.start().get();
        // With no remote config, no dialog is shown at start-up.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        l._menupanel.getObject().performClick();
        assertTrue(l._drawer.IsDrawerOpen());
        back(l);
        assertFalse(l._drawer.IsDrawerOpen());

        // Drawer items are chosen by index: item 4 must start a SENDTO mail intent and item 7 this
        // app's store page.
        Screens.drawerItem(l._drawer, 4);
        Intent mail = Screens.started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@notes.example", mail.getDataString());
        Screens.drawerItem(l._drawer, 7);
        Intent rate = Screens.started();
        assertEquals("market://details?id=com.velveza.po", rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());

        back(l);
        // With the drawer closed, the first back only shows the exit toast and leaves the process
        // running.
        assertEquals("\u062c\u0647\u062a \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f \u0628\u0631\u06af\u0634\u062a \u0631\u0627 \u0645\u062c\u062f\u062f \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f", Screens.toast());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Waiting 1600 ms lets the double-back window lapse, so the next back only toasts again
        // and the press after it kills the process.
        Screens.idle(1600);
        back(l);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
        back(l);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void updateOfferOpensTheMarketNamedByRemoteConfig() throws Exception {
        File f = File.createTempFile("remote", ".properties");
        f.deleteOnExit();
        // An update value of 5 is expected to trigger the dialog, and the market key selects which
        // store package the intent targets.
        Files.write(f.toPath(), "YaddashtUpdate=5\nYaddasht_update_market=Myket\n".getBytes());
        System.setProperty("remoteconfig.file", f.getPath());
        Screens.start();
        AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle(10);
        Intent market = Screens.started();
        assertEquals("ir.mservices.market", market.getPackage());
        assertTrue(market.getDataString().contains("com.velveza.po"));
    }
}
