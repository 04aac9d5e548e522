/*
 * Drives the push path end to end on Robolectric. Each test hands a RECEIVE intent carrying a
 * custom_content JSON string to the receiver, then runs the service with the start intent the
 * receiver asked for. A local HTTP server on a free port serves two blank PNGs of different widths
 * and counts every request. That lets the tests tell which image reached which view, and whether a
 * repeated push downloaded anything again. One service instance is built on the first push and
 * reused, so later pushes in a test meet whatever state earlier ones left.
 */
package com.velveza.po;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Issue 9: a push arrives through pushejason's receiver and service. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    private HttpServer server;
    /**
     * Counts requests to both image paths. A path with no handler, such as /missing.png, gets the
     * server's 404 without touching this count.
     */
    private final AtomicInteger hits = new AtomicInteger();
    /**
     * Stays null until the first push of a test, then serves every later push of that test.
     */
    private ServiceController<pushejason> service;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Screens.newProcess();
        // Port 0 lets the system pick a free port; url() reads the chosen port back from the
        // server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The icon is 4 pixels wide and the picture 6, so width() on each view shows which
        // download landed where.
        server.createContext("/icon.png", x -> { hits.incrementAndGet(); reply(x, png(4, 3)); });
        server.createContext("/pic.png", x -> { hits.incrementAndGet(); reply(x, png(6, 2)); });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange x, byte[] body) throws java.io.IOException {
        // The declared length matches the body exactly, and close() ends the exchange so the
        // client sees a complete response.
        x.sendResponseHeaders(200, body.length);
        x.getResponseBody().write(body);
        x.close();
    }

    private static byte[] png(int w, int h) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Only the dimensions matter here; the pixels stay at their initial values.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /** Delivers a RECEIVE broadcast to the receiver, then runs the service start it asked for. */
    private void push(String json) {
        Intent in = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("custom_content", json);
        // Robolectric records the service start that the receiver requests instead of running it,
        // so the recorded intent is popped and delivered by hand below.
        new pushejason.pushejason_BR().onReceive(app, in);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(pushejason.class.getName(), start.getComponent().getClassName());
        // create() runs only once per test; every push, the first included, then reaches the same
        // instance through startCommand.
        if (service == null)
            service = Robolectric.buildService(pushejason.class, start).create();
        service.withIntent(start).startCommand(0, 0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows up to 500 rounds. Each round runs main-looper tasks due within 10 ms of looper
        // time and sleeps 10 ms of real time so download work off the main thread can progress.
        // That comes to roughly 5 s of each before the test fails.
        for (int i = 0; i < 500; i++) {
            if (done.getAsBoolean())
                return;
            Screens.idle(10);
            Thread.sleep(10);
        }
        fail("timed out");
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static int width(ImageView v) {
        // Throws ClassCastException or NullPointerException if the view holds no bitmap drawable,
        // so a missing image fails here.
        return ((BitmapDrawable) v.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void pupOpensTheLinkInItsStore() {
        PackageInfo myket = new PackageInfo();
        myket.packageName = "ir.mservices.market";
        // The store package is installed before the push, so the view intent below can be bound to
        // it with setPackage.
        shadowOf(app.getPackageManager()).installPackage(myket);
        push("{\"key\":\"pup\",\"link\":\"https://myket.ir/app/x\"}");
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://myket.ir/app/x", view.getDataString());
        assertEquals("ir.mservices.market", view.getPackage());
    }

    @Test
    public void dialogDownloadsBothImagesAndShowsTheScreenOnce() throws Exception {
        String msg = "{\"key\":\"\",\"matn\":\"سلام\",\"btn\":\"دریافت\",\"titr\":\"خبر\",\"icon\":\"" + url("/icon.png")
                + "\",\"pic\":\"" + url("/pic.png") + "\",\"link\":\"https://example.com/x\"}";
        push(msg);
        // Uses peek rather than get so that Screens.follow can still consume this start intent.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Both images were fetched before the screen opened: one request to each path.
        assertEquals(2, hits.get());
        pushactivity screen = Screens.follow(pushactivity.class).get();
        // Title, message and button text, in the order the views appear on screen.
        assertEquals(java.util.Arrays.asList("خبر", "سلام", "دریافت"), Screens.texts(screen));
        assertEquals(4, width(screen._iconimage.getObject()));
        assertEquals(6, width(screen._bannerimage.getObject()));
        screen._linkbutton.getObject().performClick();
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/x", link.getDataString());

        push(msg); // the same message again: nothing downloaded, nothing opened
        Screens.idle(200);
        assertEquals(2, hits.get());
        assertNull(shadowOf(app).getNextStartedActivity());

        push(msg.replace("سلام", "دوم").replace("/icon.png", "/missing.png")); // 404: nothing opens
        // A failed download shows up as "error" under get_push in the default preferences. It is
        // polled because the failure arrives from the download, not from push() returning.
        waitFor(() -> "error".equals(android.preference.PreferenceManager.getDefaultSharedPreferences(app).getString("get_push", "")));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
