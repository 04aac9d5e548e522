// Stand-in for B4A HttpUtils2's service module (httputils2service): runs each submitted job's HTTP
// request on a background thread and hands the result back on the main looper. Here a plain class.
package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

public class httputils2service {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    static void submitJob(final httpjob job, final String url) {
        pool.execute(new Runnable() {
            public void run() {
                byte[] data = null;
                String error = "";
                HttpURLConnection c = null;
                try {
                    c = (HttpURLConnection) new URL(url).openConnection();
                    c.setConnectTimeout(30000);
                    c.setReadTimeout(30000);
                    int code = c.getResponseCode();
                    if (code / 100 == 2) {
                        InputStream in = c.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) > 0; )
                            out.write(buf, 0, n);
                        in.close();
                        data = out.toByteArray();
                    } else {
                        error = "HTTP " + code + " " + c.getResponseMessage();
                    }
                } catch (Exception e) {
                    error = String.valueOf(e);
                } finally {
                    if (c != null)
                        c.disconnect();
                }
                final byte[] result = data;
                final String message = error;
                BA.handler.post(new Runnable() {
                    public void run() {
                        job.complete(result, message);
                    }
                });
            }
        });
    }
}
