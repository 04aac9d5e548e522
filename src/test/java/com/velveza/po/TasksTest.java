/*
 * Tests the helpers in tasks against Robolectric's package manager and process shadows. A
 * temporary properties file named by the remoteconfig.file system property supplies the update
 * link that openMarket opens. Each page helper is checked by the data string of the activity it
 * starts. A second test shows that the typeface and size helper reaches a label nested two panels
 * deep.
 */
package com.velveza.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Process;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    @After
    public void noRemoteConfig() {
        // System properties live for the whole JVM, so clearing this keeps the temporary file from
        // reaching later tests.
        System.clearProperty("remoteconfig.file");
    }

    @Test
    public void packageChecksAndPageIntents() throws Exception {
        File f = File.createTempFile("remote", ".properties");
        f.deleteOnExit();
        // openMarket(ba, "link") below opens exactly this value.
        Files.write(f.toPath(), "Yaddasht_update_link=https://example.com/app\n".getBytes());
        System.setProperty("remoteconfig.file", f.getPath());
        list l = Screens.start().get();
        BA ba = l.activityBA;
        // The list was started with zoom_enter1 as its enter animation.
        assertEquals(R.anim.zoom_enter1, shadowOf(l).getPendingTransitionEnterAnimationResourceId());

        // False until the package is installed in the shadow package manager, true afterwards.
        assertFalse(tasks.isBazaarInstalled(ba));
        PackageInfo bazaar = new PackageInfo();
        bazaar.packageName = "com.farsitel.bazaar";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(bazaar);
        assertTrue(tasks.isBazaarInstalled(ba));

        tasks.openMarket(ba, "link");
        assertEquals("https://example.com/app", Screens.started().getDataString());
        tasks.openTelegramChannel(ba, "notes");
        // The channel name becomes the domain parameter of a tg: resolve link.
        assertEquals("tg://resolve?domain=notes", Screens.started().getDataString());
        tasks._open_webpage(ba, "https://example.com/");
        assertEquals("https://example.com/", Screens.started().getDataString());

        // A name equal to the app's own package leaves the process alone; any other name kills it,
        // as the next two checks show.
        tasks._package_name(ba, "com.velveza.po");
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        tasks._package_name(ba, "com.other.app");
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void typefaceAndSizeReachNestedLabels() throws Exception {
        list l = Screens.start().get();
        PanelWrapper outer = new PanelWrapper(), inner = new PanelWrapper();
        outer.Initialize(l.activityBA, "");
        inner.Initialize(l.activityBA, "");
        LabelWrapper label = new LabelWrapper();
        label.Initialize(l.activityBA, "");
        inner.AddView(label.getObject(), 0, 0, 10, 10);
        outer.AddView(inner.getObject(), 0, 0, 10, 10);
        TypefaceWrapper font = new TypefaceWrapper();
        font.setObject(TypefaceWrapper.LoadFromAssets("Mitra.ttf"));
        // The label sits inside inner, which sits inside outer, so it is reached only if the
        // helper walks into child panels.
        tasks.applyTypefaceRecursive(l.activityBA, outer, font, 21);
        assertEquals(21f, label.getTextSize(), 0.01);
        assertEquals(font.getObject(), label.getObject().getTypeface());
    }
}
