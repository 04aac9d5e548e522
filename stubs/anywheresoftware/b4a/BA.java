// Stand-in for the B4A runtime core (anywheresoftware.b4a.BA): raises events by name on a module's
// static "_" subs, keeps the process state shared by a module's BAs, and converts values as B4A does.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final String className;
    public final SharedProcessBA sharedProcessBA;
    public final HashMap<String, Method> htSubs;
    public Service service;

    /** What all the BAs of one module share: the current activity's BA, pause state, sender. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        public boolean isActivityPaused = true;
        public Object sender;
        public Exception lastException;
        final HashMap<String, ResumableSub> waiting = new HashMap<String, ResumableSub>();
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        if (context != null) {
            applicationContext = context.getApplicationContext();
            packageName = applicationContext.getPackageName();
        }
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? new HashMap<String, Method>() : processBA.htSubs;
    }

    /** Registers every method whose name starts with "_" as a sub, by its lowercased name less the "_". */
    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub named event (case-insensitive) with params, Sender set to sender. A WaitFor on
     * that event gets it first. While the module is paused, only events allowed during pause run.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        String name = event.toLowerCase(cul);
        ResumableSub waiter = sharedProcessBA.waiting.remove(name);
        if (waiter != null) {
            try {
                waiter.resume(processBA == null ? this : processBA, params);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return null;
        }
        if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
            LogInfo("ignoring event: " + name);
            return null;
        }
        Method m = htSubs.get(name);
        if (m == null) {
            if (throwErrorIfMissingSub)
                throw new RuntimeException("Sub " + name + " was not found.");
            return null;
        }
        Object oldSender = sharedProcessBA.sender;
        sharedProcessBA.sender = sender;
        try {
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            sharedProcessBA.sender = oldSender;
        }
    }

    /** Raises the event on a later pass of the main looper. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event, final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
            }
        });
    }

    /** A hook is a sub named after the Android callback; it owns the callback when it returns true. */
    public boolean runHook(String hook, Object target, Object[] args) {
        if (!htSubs.containsKey(hook))
            return false;
        return Boolean.TRUE.equals(raiseEvent2(target, true, hook, false, args));
    }

    public void waitFor(String event, ResumableSub rs) {
        sharedProcessBA.waiting.put(event.toLowerCase(cul), rs);
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
    }

    public void setLastException(Exception e) {
        sharedProcessBA.lastException = e;
    }

    public Object getSender() {
        return sharedProcessBA.sender;
    }

    /** The activity this BA raises events for: its own, else the module's current one. */
    public Activity getActivity() {
        if (activity != null)
            return activity;
        BA a = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return a == null ? null : a.activity;
    }

    /** Results of StartActivityForResult go nowhere: the app starts none. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    /** The compiler's hidden-string decoder: the stand-in decodes nothing and gives the bytes as they are. */
    public static String __b(byte[] data, int key) {
        return new String(data, StandardCharsets.UTF_8);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
            return String.valueOf((long) value);
        return String.valueOf(value);
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    /** The index of the first value equal to o (numbers compared by value), or -1. */
    public static int switchObjectToInt(Object o, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (o instanceof Number && values[i] instanceof Number) {
                if (((Number) o).doubleValue() == ((Number) values[i]).doubleValue())
                    return i;
            } else if (values[i] != null && values[i].equals(o)) {
                return i;
            }
        }
        return -1;
    }

    /** A sub compiled as a state machine: Wait For suspends it and the awaited event resumes it. */
    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    public @interface Hide {
    }
}
