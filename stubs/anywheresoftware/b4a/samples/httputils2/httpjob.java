// Stand-in for B4A HttpUtils2's HttpJob class (httpjob): one download whose end raises JobDone(job)
// on the module that started it.
package anywheresoftware.b4a.samples.httputils2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class httpjob {
    public String _jobname = "";
    public boolean _success = false;
    private BA ba;
    private Object target;
    /**
     * The response stays in memory here, while B4A's HttpJob writes it to a file in the service's
     * temp folder and reads the bitmap from that file.
     */
    private byte[] data;

    public String _initialize(BA ba, String name, Object target) {
        this.ba = ba;
        this._jobname = name;
        this.target = target;
        return "";
    }

    public String _download(String link) {
        _success = false;
        data = null;
        httputils2service.submitJob(this, link);
        return "";
    }

    /** Called on the main looper; raises jobdone on the target module (its processBA when it has one). */
    void complete(byte[] result, String error) {
        data = result;
        _success = result != null;
        if (!_success)
            BA.LogInfo("httpjob " + _jobname + " failed: " + error);
        BA targetBA = ba;
        if (target instanceof Class) {
            try {
                targetBA = (BA) ((Class<?>) target).getField("processBA").get(null);
            } catch (Exception e) {
                targetBA = ba;
            }
        }
        targetBA.raiseEvent2(null, true, "jobdone", true, this);
    }

    public CanvasWrapper.BitmapWrapper _getbitmap() {
        Bitmap b = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
        if (b == null)
            throw new RuntimeException("Job " + _jobname + " has no image.");
        CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
        w.setObject(b);
        return w;
    }

    public String _release() {
        data = null;
        return "";
    }
}
