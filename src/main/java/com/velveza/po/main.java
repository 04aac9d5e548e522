/*
 * Starts the app. It loads the loading layout and, on the process's first start, opens the notes
 * database in internal storage. When the file is new, it creates the tables and a default setting
 * row. It then copies the newest setting row into static globals (font, colour string, size,
 * typefaces) that other screens read, such as favorites using _database, _typeface and
 * _themecolor. A one-second timer starts list and finishes this activity, and pausing stops that
 * timer. The lifecycle plumbing follows the same path as the other screens, and
 * initializeProcessGlobals here is the single place every module's _process_globals runs.
 */
package com.velveza.po;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ariagplib.AriaMarkets;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import ir.brarero.tastytoast.STastyToast;
import ir.talsazo.libs.onesignal.BSOneSignal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import remoteconfig.RemoteConfig;

/**
 * Launcher: shows the loading layout, opens the notes database, loads the newest settings into the
 * process globals that every screen reads, then opens the notes list.
 */
public class main extends AppCompatActivity implements B4AActivity{
	/**
	 * Points at the live instance between onCreate or onResume and onPause; _activity_create and
	 * _splash_tick reach the views through it.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Created by the first main instance and kept for the life of the process.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A paused, unfinished instance, kept weakly so a new onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return main.class;
	}
    private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first creation builds the process BA; a recreation finishes any stale instance
		// recorded in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velveza.po", "com.velveza.po.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls at 5 ms until the root has a width, fixes its size in the layout params, and then
	 * starts the create sequence once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs process globals and instance globals before activity_create, so _activity_create finds
	 * the database, timer and view wrappers already built.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velveza.po", "com.velveza.po.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velveza.po.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * Null or true consumes the key. False on Back finishes the activity, and false on any
         * other key lets the platform handle it.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Static, so recreated activities and other modules that call initializeProcessGlobals do
     * nothing after the first run.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Runs every module's _process_globals once per process, whichever module starts first.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun)
            return;
        // Set before the calls, so a call made while they run returns at once. An exception in any
        // of them skips the rest and is rethrown unchecked.
        processGlobalsRun = true;
        try {
            main._process_globals();
            list._process_globals();
            new_note._process_globals();
            read._process_globals();
            sting._process_globals();
            favorites._process_globals();
            tasks._process_globals();
            pushactivity._process_globals();
            pushejason._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Opened by _opendatabase and shared with the other modules, for example favorites' query on Tbl.
 */
public static SQL _database = null;
public static TypefaceWrapper _typeface = null;
public static TypefaceWrapper _secondarytypeface = null;
/**
 * Colour int stored as its number string, as the setting row holds it; favorites parses it back.
 */
public static String _themecolor = "";
/**
 * Text size from the newest setting row, or 0 until _loadsettings runs.
 */
public static int _size = 0;
public static String _fontfile = "";
public static String _applabel = "";
public static String _statustext = "";
public static STastyToast _toast = null;
public static RemoteConfig _remoteconfig = null;
public static AriaMarkets ariaMarkets = null;
/**
 * Fires once after 1000 ms to leave the loading screen; _splash_tick disables it.
 */
public static Timer _splashtimer = null;
public Common __c = null;
public ImageViewWrapper _bgloading = null;
public LabelWrapper _loading = null;

private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])(null));
}
/**
 * Shows the loading layout; on the first start also opens the database, reads the settings and
 * hands OneSignal its notification handler. The list opens on the splash timer's tick.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// LoadLayout fills _bgloading and _loading, which are used next without being initialized here.
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._bgloading.setColor(Colors.RGB(30,50,190));
mostCurrent._loading.setText(BA.ObjectToCharSequence("..."));
mostCurrent._loading.setTextColor(Colors.White);
// The database and settings live in static fields, so a recreated activity skips reopening and
// rereading them.
if (_firsttime) { 
BSOneSignal.Initialize(processBA);
_opendatabase();
_loadsettings();
 };
// Re-initialized on every create. _activity_pause disables it, so a paused loading screen does not
// start list.
_splashtimer.Initialize(processBA,"Splash",(long) (1000));
_splashtimer.setEnabled(true);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
_splashtimer.setEnabled(false);
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._bgloading = new ImageViewWrapper();
mostCurrent._loading = new LabelWrapper();
return "";
}
/**
 * Creates the tables on the first start, with the first setting row (id 1) holding the favourites
 * count 0.
 */
public static String  _opendatabase() throws Exception{
// Existence is checked before Initialize, whose true argument creates the file when it is missing,
// so afterwards the file would always exist.
boolean _isnew = !File.Exists(File.getDirInternal(),"notes.db");
_database.Initialize(File.getDirInternal(),"notes.db",true);
if (_isnew) { 
// One row per note. fav is the flag that favorites selects with fav=1, and image is an asset base
// name.
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS Tbl (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, image TEXT, subject TEXT, note TEXT, fav INTEGER, tag TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS setting (id INTEGER PRIMARY KEY AUTOINCREMENT, font TEXT, color TEXT, size INTEGER, user TEXT, favorite INTEGER)");
// Values follow the column order: id 1, font BYekan, colour black as a number string, size 16,
// empty user, and favourites count 0.
_database.ExecNonQuery2("INSERT INTO setting VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{1,"BYekan",BA.NumberToString(Colors.Black),16,"",0}));
 };
return "";
}
/**
 * Reads the newest setting row into the globals.
 */
public static String  _loadsettings() throws Exception{
SQL.CursorWrapper _cursor = new SQL.CursorWrapper();
// Takes the row with the highest id, which is the default row (id 1) until another row is
// inserted.
_cursor.setObject(_database.ExecQuery("SELECT * FROM setting ORDER BY id DESC LIMIT 1"));
_cursor.setPosition((int) (0));
_fontfile = _cursor.GetString("font");
_themecolor = _cursor.GetString("color");
_size = _cursor.GetInt("size");
_cursor.Close();
// The font column names an asset without extension; for example, BYekan loads BYekan.ttf.
_typeface.setObject(Common.Typeface.LoadFromAssets(_fontfile+".ttf"));
// The secondary typeface is always Mitra.ttf, whatever the settings hold.
_secondarytypeface.setObject(Common.Typeface.LoadFromAssets("Mitra.ttf"));
_applabel = B4AApplication.getLabelName();
return "";
}
/**
 * Builds fresh wrappers and resets the strings. initializeProcessGlobals calls it once per
 * process, before _activity_create uses these fields.
 */
public static String  _process_globals() throws Exception{
_database = new SQL();
_typeface = new TypefaceWrapper();
_secondarytypeface = new TypefaceWrapper();
_themecolor = "";
_size = 0;
_fontfile = "";
_applabel = "";
_statustext = "";
_toast = new STastyToast();
_remoteconfig = new RemoteConfig();
ariaMarkets = new AriaMarkets();
_splashtimer = new Timer();
return "";
}
/**
 * Disables the timer first so it fires only once. It then starts list and finishes this activity,
 * so Back from list does not return to the loading screen.
 */
public static String  _splash_tick() throws Exception{
_splashtimer.setEnabled(false);
Common.StartActivity(processBA,list.getObject());
mostCurrent._activity.Finish();
return "";
}
}
