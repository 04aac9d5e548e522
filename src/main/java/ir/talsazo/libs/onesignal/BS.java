/*
 * LogSubNotExists joins the event name and suffix, lower-cases them and logs the result; for
 * example OnX plus _Event logs onx_event.
 */
package ir.talsazo.libs.onesignal;

/** The bridge's log: writes to the Android log only while BSOneSignal.Debug is on. */
class BS
{
    static void Log (String text)
    {
        if (BSOneSignal.Debug) android.util.Log.d("BSOneSignal", text);
    }

    static void LogSubNotExists (String EventName, String suffix)
    {
        Log("Sub " + (EventName + suffix).toLowerCase(anywheresoftware.b4a.BA.cul) + " does not exist");
    }
}
