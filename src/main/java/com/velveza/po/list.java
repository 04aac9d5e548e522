/*
 * Runs a screen that lists notes from the SQLite table Tbl as tappable rows in a scroll view, with
 * a toolbar, a slide-down search bar, a floating add button and a right-side drawer. The Android
 * lifecycle methods build a process-wide BA and a per-activity BA, wait for the first real layout,
 * and then raise named events such as activity_create, activity_resume and activity_keypress that
 * reach the static underscore-prefixed subs. Those subs share state through static fields (timers,
 * cursors, string flags, counters) and reach views through mostCurrent, which is null while the
 * activity is paused. Timers put UI steps in order: showing the add button, typing the subtitle,
 * hiding the search bar after its slide, closing the exit window and delaying the permission
 * request. Moving to another screen goes through _taeenmotghaier_v_activity or
 * _write_subtitle_tick, and each start is gated by a string flag set to "ok".
 */
package com.velveza.po;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import com.github.ivbaranov.mfb.FavoriteButton;
import com.maximussoft.msmaterialdrawer.IconicDrawable;
import com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawer;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;
import com.maximussoft.msmaterialdrawer.MSProfile;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import de.amberhome.objects.appcompat.ACToolbarLightWrapper;
import de.amberhome.objects.floatingactionbutton.FloatingActionButtonWrapper;

import ir.EditTextPlus.pejman.EditTextPlus;
import ir.talsazo.libs.onesignal.BSOneSignal;
import ir.brarero.tastytoast.STastyToast;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class list extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance now in the foreground. onCreate and onResume set it and onPause clears it, so every
	 * static sub that dereferences it must run only while the activity is resumed.
	 */
	public static list mostCurrent;
	/**
	 * Cleared in each onCreate and set by WaitForLayout once the layout has a non-zero width, so
	 * afterFirstLayout runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create has been raised in this process, and is passed to
	 * that event as its first-time argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher. It is created by the first onCreate and reused by later
	 * instances, so static timers and cursors initialized with it outlive any single activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to the last instance that paused without finishing. The next onCreate
     * finishes it so that two instances of this screen do not coexist.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return list.class;
	}
    /**
     * Lazily cached result of subExists for the key events. Null means the check has not run yet,
     * which avoids a lookup on every key press.
     */
    private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds the dispatcher, loads the subs of this class
		// and records the display density used for dip scaling. Later creations reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velveza.po", "com.velveza.po.list");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (list).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout raises activity_resume for this
        // instance.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the link to the previous activity BA, so nothing is routed to the old instance's
		// views until afterFirstLayout sets a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is passed to the starter helper; when the helper returns true, the poll
        // is posted here with a 5 ms delay.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout reports a non-zero width. It then pins the
	 * layout params to the measured size and runs afterFirstLayout. It gives up if that already
	 * happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixing the height and width to the measured values keeps later percentage-based
			// positions (PerXToCurrent, PerYToCurrent) tied to this first size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A poll that fires after another instance became current must not build views for this
        // one.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velveza.po", "com.velveza.po.list");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views created by this instance's subs.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velveza.po.list", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals of the main module are initialized first, then the globals event
        // creates this instance's wrappers, and only then does activity_create use them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (list) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// From here on, activity_create receives false as its first-time argument.
		isFirst = false;
		// activity_create may have led to another instance becoming current. In that case this one
		// raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (list) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated by reflection, so items added during
        // activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects menu items lazily. onCreateOptionsMenu turns them into real MenuItems, each with
	 * its own click listener.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists. Any reflection failure is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu, and the collected items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no collected items, false is returned, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // It applies only to items flagged addToBar and only on API 11 or later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener gets the event name in lower case, and a click raises "<name>_click"
			// with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here. Every other item goes to the superclass, because
        // collected items have their own click listeners.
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
       // activity_windowfocuschanged is raised only when that sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu click into the "<eventName>_click" event and always reports the click as
	 * handled.
	 */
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
		// The check for activity_keypress runs once per instance and is cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is handled in a posted runnable and reported as
			// consumed at once. Any finish() then happens after onKeyDown returns.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys raise the event synchronously. Only a true result stops the
				// superclass from handling the key.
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
         * A null or true result from activity_keypress means consumed. A false result for the back
         * key finishes the activity. A false result for any other key returns false, so the
         * default handling runs.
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
		// The check for activity_keyup is cached the same way as the one for key-down.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key-up; false passes it to the superclass.
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If pause arrives before afterFirstLayout built _activity, no pause event is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (list) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here until the next onResume, static subs that read mostCurrent would hit null.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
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
        // If activityBA is still null the first layout has not completed. afterFirstLayout raises
        // activity_resume itself, so posting here would resume twice.
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume so that activity_resume runs after the lifecycle call returns. It is
     * skipped if the instance is gone or another one is current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            list mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (list) Resume **");
            // Checked again after logging, because mostCurrent can change while setActivityPaused
            // runs.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The dispatcher routes the result to whatever started the request, then the hook sees the
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Calls initializeProcessGlobals on the "<package>.main" class by reflection. Any failure,
     * such as a missing class or method, is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
    	try {
            Class<?> pc = Class.forName(BA.applicationContext.getPackageName() + ".main");
            pc.getMethod("initializeProcessGlobals").invoke(null, null);
            
        } catch (Exception e) {
			throw new RuntimeException(e);
        }
    }
/**
 * Static process globals: they are created once in _process_globals and keep their values across
 * activity recreation.
 */
public static Timer _slidetimer = null;
public static Timer _write_subtitle = null;
public static Timer _moteghayyer_timer = null;
public static Timer _showbuttontimer = null;
/**
 * Result set currently shown in the list. The search subs replace it with filtered queries, and
 * the reload paths set it back to the whole table.
 */
public static SQL.CursorWrapper _notescursor = null;
public static SQL.CursorWrapper _settingscursor = null;
/**
 * Id of the note last tapped, read from the tag on the clicked view.
 */
public static int _selectedid = 0;
public static Timer _exittimer = null;
public static Timer _timerdarkhastpermis = null;
/**
 * "ok" asks _vb_tick to open the drawer once the search bar slide is over. The tick then changes
 * it to another value.
 */
public static String _draweropenrequest = "";
/**
 * Text that _write_subtitle_tick reveals in the subtitle label, a few characters at a time.
 */
public static String _subtitletext = "";
/**
 * When "ok", the next navigation call starts an activity and changes the value, so each arming
 * allows a single start.
 */
public static String _pendingaction = "";
public static String _pendingtarget = "";
/**
 * Same one-shot gate as _pendingaction, but it starts the sting activity. _globals sets it to a
 * value other than "ok", so nothing starts until it is armed.
 */
public static String _pendingsting = "";
/**
 * Toggled between "are" and "na" by _panel2_click to track the search icon state. The
 * search-closing subs set it back to "are".
 */
public static String _moteghayyer_search = "";
/**
 * Number of subtitle characters shown so far.
 */
public static int _subtitleindex = 0;
/**
 * Y position, in pixels, where _shownoteslist places the next row. Its final value becomes the
 * height of the scroll content.
 */
public static int _nextrowtop = 0;
/**
 * Value of the favorite column in the first row of the setting table. _hasfavorites is true
 * exactly when it is non-zero.
 */
public static int _favoritecount = 0;
public static boolean _hasfavorites = false;
/**
 * Set by the first back press and cleared by _exittimer 1500 ms later. A second press while it is
 * set exits the app.
 */
public static boolean _exitpending = false;
/**
 * Per-instance fields. _globals replaces them with fresh wrappers for each new activity instance.
 */
public Common __c = null;
public ACToolbarLightWrapper _toolbar = null;
public ImageViewWrapper _shadowimage = null;
public ImageViewWrapper _searchimage = null;
public LabelWrapper _titlelabel = null;
public LabelWrapper _subtitlelabel = null;
public LabelWrapper _subjectlabel = null;
public LabelWrapper _namelabel = null;
public PanelWrapper _contentpanel = null;
public PanelWrapper _menupanel = null;
public PanelWrapper _searchpanel = null;
/**
 * One wrapper reused for every list row. It is re-initialized on each loop pass, so afterwards it
 * refers to the last row only.
 */
public PanelWrapper _rowpanel = null;
public PanelWrapper _searchbackground = null;
public PanelWrapper _spacerpanel = null;
public PanelWrapper _plus = null;
public MSMaterialDrawerBuilder _drawerbuilder = null;
public MSMaterialDrawer _drawer = null;
public EditTextWrapper _esearch = null;
public ScrollViewWrapper _listscroll = null;
public ImageViewWrapper _thumbimage = null;
public ImageViewWrapper _clickedimage = null;
/**
 * These FavoriteButtons serve as animated icon toggles. Their favorite and not-favorite states
 * swap between two drawable resources.
 */
public FavoriteButton _menu = null;
public FavoriteButton _search = null;
public FavoriteButton _plusnote = null;
public EditTextPlus _editplus1 = null;
public TypefaceWrapper _myfont = null;
public FloatingActionButtonWrapper _addbutton = null;
public STastyToast _toast = null;
public RuntimePermissions _rp = null;
public httputils2service _httpjob = null;
public BSOneSignal _onesignal = null;
public main _main = null;
public favorites _favorites = null;
public new_note _new_note = null;
public read _read = null;
public sting _sting = null;
public tasks _tasks = null;
public pushactivity _pushactivity = null;
public pushejason _pushejason = null;
public pushejson_2 _pushejson_2 = null;
public bsonesignalreceiver _bsonesignalreceiver = null;

/**
 * Raises the "globals" event, which runs _globals to create this instance's view wrappers.
 */
private static void initializeGlobals() {
		
    processBA.raiseEvent2(null, true, "globals", false, (Object[])(null));
}
public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
    // Raises one activity_permissionresult event per permission. Both arrays are read with the
    // same index, so they must be the same length.
    for (int i = 0;i < permissions.length;i++) {
        // Each result is sent as the permission name plus true when it was granted.
        Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Hides the add button if it is showing and arms _showbuttontimer, so _timer_tick shows it again
 * 1200 ms later. Then it requests the NEW_NOTE screen.
 */
public static String  _actionb_click() throws Exception{
 if (mostCurrent._addbutton.getIsShowing()) { 
mostCurrent._addbutton.Hide(true);
_showbuttontimer.setInterval((long)(1200));
_showbuttontimer.setEnabled(true);
 };
_pendingaction = "ok";
_taeenmotghaier_v_activity("NEW_NOTE");
return "";
}
/**
 * Builds the whole screen in code: toolbar, labels, add button, icon toggles with transparent tap
 * panels, shadow, content panel with scroll list, and the hidden search bar. It fills the list
 * from Tbl and starts the subtitle, add-button and permission timers.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
tasks._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"ACToolBarLight1");
// The toolbar is full width and 56 dip high. Other views are placed relative to its height.
mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.SendToBack();
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"Title");
// Starts at 136 dip and is 100%x minus 180 dip wide. On a 360 dip wide screen the label spans 136
// to 316 dip, ending just before the menu toggle at 100%x minus 45 dip (315 dip).
mostCurrent._activity.AddView(mostCurrent._titlelabel.getObject(),Common.DipToCurrent(136),Common.DipToCurrent(7),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(180),Common.DipToCurrent(21));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence("\u062f\u0641\u062a\u0631\u0686\u0647 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a"));
mostCurrent._titlelabel.setGravity(Gravity.RIGHT);
mostCurrent._titlelabel.BringToFront();
mostCurrent._titlelabel.setTextColor(Colors.White);
mostCurrent._titlelabel.setTypeface(main._secondarytypeface.getObject());
mostCurrent._titlelabel.setTextSize(15.0F);
mostCurrent._subtitlelabel.Initialize(mostCurrent.activityBA,"SubTitle");
mostCurrent._activity.AddView(mostCurrent._subtitlelabel.getObject(),Common.DipToCurrent(136),Common.DipToCurrent(28),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(180),Common.DipToCurrent(21));
mostCurrent._subtitlelabel.setGravity(Gravity.RIGHT);
mostCurrent._subtitlelabel.BringToFront();
mostCurrent._subtitlelabel.setTextColor(Colors.White);
mostCurrent._subtitlelabel.setTypeface(main._secondarytypeface.getObject());
mostCurrent._subtitlelabel.setTextSize(14.0F);
// The subtitle label starts empty, and _write_subtitle_tick fills it in from this text every 100
// ms.
_subtitletext = "\u0644\u06cc\u0633\u062a \u06cc\u0627\u062f\u062f\u0627\u0634\u062a \u0647\u0627";
_write_subtitle.Initialize(processBA,"Write_SubTitle",(long) (100));
_write_subtitle.setEnabled(true);
mostCurrent._addbutton.Initialize(mostCurrent.activityBA,"ActionB");
// The add button sits at 10%x, 86%y and is a square with sides of 10%x.
mostCurrent._activity.AddView(mostCurrent._addbutton.getObject(),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerYToCurrent(86.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA),Common.PerXToCurrent(10.0F,mostCurrent.activityBA));
XmlLayoutBuilder _r = new XmlLayoutBuilder();
mostCurrent._addbutton.setIcon(_r.GetDrawable("ic_add_white_24dp"));
mostCurrent._addbutton.setColor(Colors.RGB(30,50,190));
mostCurrent._addbutton.setColorPressed(Colors.RGB(50,70,210));
mostCurrent._addbutton.setColorRipple(Colors.RGB(90,110,250));
// The hide offset is the distance from the button's top to the bottom of the screen, so Hide
// slides it fully off-screen. With a 1000 px tall screen the top is at 860 px and the offset is
// 140 px.
mostCurrent._addbutton.setHideOffset(Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._addbutton.getTop());
// Starts hidden. _showbuttontimer ticks after 300 ms and _timer_tick shows it.
mostCurrent._addbutton.Hide(false);
_showbuttontimer.Initialize(processBA,"Timer",(long) (300));
_showbuttontimer.setEnabled(true);
// Only initialized here. The first back press in _activity_keypress enables it.
_exittimer.Initialize(processBA,"TimerExit",(long) (1500));
// The storage permission request is delayed by 2000 ms and runs once from
// _timerdarkhastpermis_tick.
_timerdarkhastpermis.Initialize(processBA,"TimerDarkhastPermis",(long) (2000));
_timerdarkhastpermis.setEnabled(true);
mostCurrent._menu.Initialize(mostCurrent.activityBA,"Menu");
// The menu toggle is placed at the top-right corner. The transparent Panel1 laid over it, at 40 by
// 45 dip, raises _panel1_click when tapped.
mostCurrent._activity.AddView(mostCurrent._menu.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(45),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.DipToCurrent(5));
mostCurrent._menu.SetAnimateFavorite(true);
mostCurrent._menu.SetAnimateUnfavorite(true);
mostCurrent._menu.SetFavoriteResource("ic_back");
mostCurrent._menu.SetNotFavoriteResource("ic_menu");
mostCurrent._menu.BringToFront();
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"Panel1");
mostCurrent._activity.AddView(mostCurrent._menupanel.getObject(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(48),Common.DipToCurrent(4),Common.DipToCurrent(40),Common.DipToCurrent(45));
mostCurrent._menupanel.setColor(Colors.Transparent);
mostCurrent._menupanel.BringToFront();
// The search toggle sits at the top-left corner, with the transparent Panel2 over it for taps.
mostCurrent._search.Initialize(mostCurrent.activityBA,"Search");
mostCurrent._activity.AddView(mostCurrent._search.getObject(),Common.DipToCurrent(10),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.DipToCurrent(5));
mostCurrent._search.SetAnimateFavorite(true);
mostCurrent._search.SetAnimateUnfavorite(true);
mostCurrent._search.SetFavoriteResource("searchh");
mostCurrent._search.SetNotFavoriteResource("search");
mostCurrent._search.BringToFront();
mostCurrent._searchpanel.Initialize(mostCurrent.activityBA,"Panel2");
mostCurrent._activity.AddView(mostCurrent._searchpanel.getObject(),Common.DipToCurrent(9),Common.DipToCurrent(4),Common.DipToCurrent(40),Common.DipToCurrent(45));
mostCurrent._searchpanel.setColor(Colors.Transparent);
mostCurrent._searchpanel.BringToFront();
mostCurrent._plusnote.Initialize(mostCurrent.activityBA,"PlusNote");
// The add-note toggle is placed 40 dip right of the search toggle's reported width, and Panel3
// over it takes the taps.
mostCurrent._activity.AddView(mostCurrent._plusnote.getObject(),mostCurrent._search.getWidth()+Common.DipToCurrent(40),Common.DipToCurrent(5),Common.DipToCurrent(5),Common.DipToCurrent(5));
mostCurrent._plusnote.SetAnimateFavorite(true);
mostCurrent._plusnote.SetAnimateUnfavorite(true);
mostCurrent._plusnote.SetFavoriteResource("inknown");
mostCurrent._plusnote.SetNotFavoriteResource("unknown");
mostCurrent._plusnote.BringToFront();
mostCurrent._plus.Initialize(mostCurrent.activityBA,"Panel3");
mostCurrent._activity.AddView(mostCurrent._plus.getObject(),mostCurrent._search.getWidth()+Common.DipToCurrent(39),Common.DipToCurrent(4),Common.DipToCurrent(40),Common.DipToCurrent(45));
mostCurrent._plus.BringToFront();
mostCurrent._plus.setColor(Colors.Transparent);
mostCurrent._shadowimage.Initialize(mostCurrent.activityBA,"shadow");
// The shadow reaches 8 dip past each side (x = -8 dip, width = 100%x + 16 dip), so its soft edges
// fall outside the screen.
mostCurrent._activity.AddView(mostCurrent._shadowimage.getObject(),-Common.DipToCurrent(8),Common.DipToCurrent(50),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(16),Common.DipToCurrent(22));
mostCurrent._shadowimage.setBitmap(Common.LoadBitmap(File.getDirAssets(),"shadow.png").getObject());
mostCurrent._shadowimage.setGravity(Gravity.FILL);
mostCurrent._shadowimage.SendToBack();
mostCurrent._contentpanel.Initialize(mostCurrent.activityBA,"layout");
// The content panel starts under the toolbar and fills the rest of the screen height.
mostCurrent._activity.AddView(mostCurrent._contentpanel.getObject(),0,mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-mostCurrent._toolbar.getHeight());
mostCurrent._contentpanel.SendToBack();
// The inner scroll height given here is replaced by _shownoteslist, which sets it to the final row
// position.
mostCurrent._listscroll.Initialize2(mostCurrent.activityBA,Common.PerYToCurrent(10.0F,mostCurrent.activityBA),"ScrollView1");
mostCurrent._contentpanel.AddView(mostCurrent._listscroll.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),mostCurrent._contentpanel.getHeight());
// Rows are built only when Tbl has at least one note; otherwise the scroll panel stays empty.
_notescursor.setObject(main._database.ExecQuery("SELECT * From Tbl"));
if (_notescursor.getRowCount()!=0) { 
_shownoteslist();
 };
mostCurrent._searchbackground.Initialize(mostCurrent.activityBA,"BGsearch");
mostCurrent._activity.AddView(mostCurrent._searchbackground.getObject(),0,Common.DipToCurrent(56),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
// The search bar starts invisible and is then parked with no animation at the toolbar height minus
// 9%y, behind the toolbar. _panel2_click slides it down by 9%y to show it.
mostCurrent._searchbackground.setVisible(false);
mostCurrent._searchbackground.SendToBack();
mostCurrent._searchbackground.SetLayoutAnimated(0,0,mostCurrent._toolbar.getHeight()-Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA));
mostCurrent._esearch.Initialize(mostCurrent.activityBA,"Esearch");
// Created with zero height; its real height is set a few lines below from the search bar's height
// minus 1%y.
mostCurrent._searchbackground.AddView(mostCurrent._esearch.getObject(),Common.DipToCurrent(1),0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(45),0);
mostCurrent._esearch.setTypeface(mostCurrent._myfont.getObject());
mostCurrent._esearch.setTextSize(14.0F);
mostCurrent._esearch.setTop(mostCurrent._searchbackground.getTop());
mostCurrent._esearch.setGravity(Gravity.RIGHT);
mostCurrent._esearch.setHeight(mostCurrent._searchbackground.getHeight()-Common.PerYToCurrent(1.0F,mostCurrent.activityBA));
mostCurrent._esearch.setTextColor(Colors.White);
mostCurrent._esearch.setHintColor(Colors.White);
mostCurrent._esearch.setHint("\u062c\u0633\u062a\u062c\u0648");
// Moves the shadow to the toolbar's bottom edge, where it stays while the search bar is hidden.
mostCurrent._shadowimage.SetLayoutAnimated(200,-Common.DipToCurrent(8),mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(8),Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._searchimage.Initialize(mostCurrent.activityBA,"Imagesearch");
// The search icon sits 10 dip right of the text field inside the search bar. Tapping it raises
// _imagesearch_click and a long press raises _imagesearch_longclick.
mostCurrent._searchbackground.AddView(mostCurrent._searchimage.getObject(),mostCurrent._esearch.getWidth()+Common.DipToCurrent(10),mostCurrent._searchbackground.getTop()+Common.DipToCurrent(12),Common.DipToCurrent(24),Common.DipToCurrent(28));
mostCurrent._searchimage.setBitmap(Common.LoadBitmap(File.getDirAssets(),"search.png").getObject());
mostCurrent._searchimage.setGravity(Gravity.FILL);
new EditTextPlus().setUnderLineColor(mostCurrent._esearch.getObject(),-15374912);
return "";
}
/**
 * Back key handling, in priority order: close an open drawer; else slide the visible search bar up
 * and hide it 250 ms later through _vb_tick; else require a second press within 1500 ms to exit.
 * The back key always returns true, so HandleKeyDelayed never finishes the activity itself.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._drawer.IsDrawerOpen()) { 
mostCurrent._drawer.CloseDrawer();
 }else if(mostCurrent._searchbackground.getVisible()) { 
mostCurrent._searchbackground.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight()-Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA));
mostCurrent._shadowimage.SetLayoutAnimated(200,-Common.DipToCurrent(8),mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(8),Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._contentpanel.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA)));
mostCurrent._listscroll.SetLayoutAnimated(200,0,mostCurrent._searchbackground.getTop(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(91.0F,mostCurrent.activityBA)-mostCurrent._searchbackground.getTop());
_slidetimer.Initialize(processBA,"Vb",(long) (250));
_slidetimer.setEnabled(true);
mostCurrent._search.SetFavorite(false);
 }else {
// The first press opens the exit window, shows the warning toast and consumes the key.
if (!_exitpending) { 
_exitpending = true;
_exittimer.setEnabled(true);
mostCurrent._toast.ShowWarningToast("\u062c\u0647\u062a \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f \u0628\u0631\u06af\u0634\u062a \u0631\u0627 \u0645\u062c\u062f\u062f \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f",mostCurrent._toast.LENGTH_SHORT);
return true;
 };
// Reached only when a press already opened the window and _exittimer has not yet cleared it.
if (_exitpending) { 
Common.ExitApplication();
 };
 };
return true;
 };
// Keys other than back return false and get their default handling.
return false;
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
public static void  _activity_resume() throws Exception{
// Runs the resumable state machine with no parent; the state machine reaches views through
// mostCurrent.
new ResumableSub_Activity_Resume(null).resume(processBA, null);
}
// Activity_Resume as a resumable sub: offers an available update, then reloads the notes list and the drawer.
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
/**
 * Dialog button code stored when the state machine resumes after msgbox_result.
 */
int _result = 0;
list parent;
public ResumableSub_Activity_Resume(list parent) {
this.parent = parent;
}
@Override
public void resume(BA ba, Object[] result) throws Exception {
// Each loop pass runs the block chosen by state. A return suspends or ends the sub, and -1 marks
// the end. An exception jumps to catchState, or is rethrown when catchState is 0.
while (true) {
try {
switch (state) {
case -1:
return;
case 0:
this.state = 1;
break;
// Sets catchState 13 around the update check, so a failure there skips to state 14 and the notes
// list and drawer are still reloaded.
case 1:
this.state = 14;
this.catchState = 13;
this.state = 3;
break;
case 3:
this.state = 4;
this.catchState = 13;
break;
case 4:
this.state = 11;
// The update dialog is offered only when the installed version code is lower than the remote
// "YaddashtUpdate" value. For example, installed 5 against remote 7 shows it, and 7 against 7
// skips to state 11.
if (B4AApplication.getVersionCode() < main._remoteconfig.getLong("YaddashtUpdate")) { 
this.state = 6;
}
break;
case 6:
this.state = 7;
Common.LogColor("YaddashtUpdate =" + BA.NumberToString(main._remoteconfig.getLong("YaddashtUpdate")), Colors.Red);
Common.LogColor(BA.NumberToString(B4AApplication.getVersionCode()), Colors.Red);
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f \u0628\u0627 \u0627\u0645\u06a9\u0627\u0646\u0627\u062a \u0628\u06cc\u0634\u062a\u0631 \u0648 \u0628\u0647\u062a\u0631 \u0645\u0646\u062a\u0634\u0631 \u0634\u062f\u0647 \u0627\u0633\u062a \u062c\u0647\u062a \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u0627\u0646\u062a\u0634\u0627\u0631 \u0646\u0633\u062e\u0647 \u062c\u062f\u06cc\u062f"),"\u062f\u0631\u06cc\u0627\u0641\u062a","","",Common.LoadBitmap(File.getDirAssets(),"1.png"),processBA,false);
// WaitFor suspends the sub. When msgbox_result fires, resume is called again in state 27, which
// stores the button and continues at state 7.
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 27;
return;
case 7:
this.state = 10;
// Only the positive button opens the store page given by the remote "Yaddasht_update_market"
// value.
if (_result == DialogResponse.POSITIVE) { 
this.state = 9;
}
break;
case 9:
this.state = 10;
Common.LogColor("Application.VersionCode =" + BA.NumberToString(B4AApplication.getVersionCode()), Colors.Red);
tasks.openMarket(mostCurrent.activityBA, main._remoteconfig.getString("Yaddasht_update_market"));
break;
case 10:
this.state = 11;
break;
case 11:
this.state = 14;
break;
case 13:
this.state = 14;
this.catchState = 0;
break;
// Leaves the protected section, so later failures are thrown. The old cursor is closed before the
// whole table is queried again.
case 14:
this.state = 15;
this.catchState = 0;
_notescursor.Close();
_notescursor.setObject(main._database.ExecQuery("SELECT * From Tbl"));
break;
case 15:
this.state = 20;
if (_notescursor.getRowCount() == 0) { 
this.state = 17;
}else {
this.state = 19;
}
break;
case 17:
this.state = 20;
Common.LogColor("CureList.RowCount=0 " + BA.NumberToString(_notescursor.getRowCount()), Colors.Blue);
// An empty table clears the old rows here, because _shownoteslist would not run and would not
// clear them.
mostCurrent._listscroll.getPanel().RemoveAllViews();
break;
case 19:
this.state = 20;
_shownoteslist();
Common.LogColor("CureList.RowCount=1 " + BA.NumberToString(_notescursor.getRowCount()), Colors.Blue);
break;
case 20:
this.state = 21;
// Reads the favorite count from the first row of the setting table and closes that cursor at once.
_settingscursor.setObject(main._database.ExecQuery("SELECT * FROM setting"));
_settingscursor.setPosition(0);
_favoritecount = _settingscursor.GetInt("favorite");
_settingscursor.Close();
break;
case 21:
this.state = 26;
if (_favoritecount == 0) { 
this.state = 23;
}else {
this.state = 25;
}
break;
case 23:
this.state = 26;
_hasfavorites = false;
break;
case 25:
this.state = 26;
_hasfavorites = true;
break;
case 26:
this.state = -1;
// _loadsettings reads the favorite count again and rebuilds the drawer with it.
_loadsettings();
// Each toggle is switched on and then off, which leaves all three in the not-favorite state
// whatever state they were in before.
mostCurrent._menu.SetFavorite(true);
mostCurrent._search.SetFavorite(true);
mostCurrent._plusnote.SetFavorite(true);
mostCurrent._menu.SetFavorite(false);
mostCurrent._search.SetFavorite(false);
mostCurrent._plusnote.SetFavorite(false);
break;
// Entry point after WaitFor: the first element of result is the dialog button code.
case 27:
this.state = 7;
_result = (Integer) result[0];
break;
default:
break;
}
} catch (Exception e) {
if (this.catchState == 0)
throw e;
this.state = this.catchState;
processBA.setLastException(e);
}
}
}
}
/**
 * Empty body. The result of the update dialog reaches ResumableSub_Activity_Resume through its
 * WaitFor on msgbox_result.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Arms the one-shot navigation flag and requests the NEW_NOTE screen.
 */
public static String  _b_mese_basic() throws Exception{
_pendingaction = "ok";
_taeenmotghaier_v_activity("NEW_NOTE");
return "";
}
public static String  _bgplus_click() throws Exception{
// Gives the spacer panel a pressed-state background from the "ss" and "rr" drawables before
// starting a new note.
_setpressedbackground(mostCurrent._spacerpanel,"ss","rr");
_b_mese_basic();
return "";
}
/**
 * Every thumbnail carries its note id as a tag, so the tapped view gives the note to open in READ.
 */
public static String  _civ_click() throws Exception{
mostCurrent._clickedimage.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_selectedid = (int)(BA.ObjectToNumber(mostCurrent._clickedimage.getTag()));
_pendingaction = "ok";
_taeenmotghaier_v_activity("READ");
return "";
}
/**
 * Rebuilds every row from the current position of _notescursor. Rows are 20%y high and placed 21%y
 * apart, starting at 2%y. On an 800 px tall screen, three notes get tops of 16, 184 and 352 px,
 * and the scroll content ends up 520 px high.
 */
public static String  _shownoteslist() throws Exception{
int _i = 0;
mostCurrent._listscroll.getPanel().RemoveAllViews();
_nextrowtop = Common.PerYToCurrent(2.0F,mostCurrent.activityBA);
mostCurrent._listscroll.setScrollPosition(_nextrowtop);
// An empty cursor gives a limit of -1, so no rows are added and the content height stays at 2%y.
final int limit = _notescursor.getRowCount()-1;
for (_i = 0; _i <= limit; _i++) {
_notescursor.setPosition(_i);
mostCurrent._rowpanel.Initialize(mostCurrent.activityBA,"PLIST");
mostCurrent._listscroll.getPanel().AddView(mostCurrent._rowpanel.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),_nextrowtop,Common.PerXToCurrent(99.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA));
_nextrowtop = _nextrowtop+Common.PerYToCurrent(21.0F,mostCurrent.activityBA);
// The row background is applied before the labels and image are added, and again after them.
_setdrawablebackground((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._rowpanel.getObject()))),"ss");
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"namen");
mostCurrent._rowpanel.AddView(mostCurrent._namelabel.getObject(),0,Common.PerYToCurrent(4.0F,mostCurrent.activityBA),Common.PerXToCurrent(70.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
mostCurrent._subjectlabel.Initialize(mostCurrent.activityBA,"subject");
mostCurrent._rowpanel.AddView(mostCurrent._subjectlabel.getObject(),0,Common.PerYToCurrent(12.0F,mostCurrent.activityBA),Common.PerXToCurrent(70.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
mostCurrent._namelabel.setTypeface(mostCurrent._myfont.getObject());
mostCurrent._namelabel.setText(BA.ObjectToCharSequence(_notescursor.GetString("name")));
// The theme color is stored as a numeric string, parsed as a double and cast to an int color.
mostCurrent._namelabel.setTextColor((int)(Double.parseDouble(main._themecolor)));
mostCurrent._namelabel.setTextSize(18.0F);
mostCurrent._namelabel.setGravity(Gravity.RIGHT);
mostCurrent._subjectlabel.setTypeface(mostCurrent._myfont.getObject());
mostCurrent._subjectlabel.setText(BA.ObjectToCharSequence(_notescursor.GetString("subject")));
mostCurrent._subjectlabel.setTextColor((int)(Double.parseDouble(main._themecolor)));
mostCurrent._subjectlabel.setTextSize(16.0F);
mostCurrent._subjectlabel.setGravity(Gravity.RIGHT);
mostCurrent._thumbimage.Initialize(mostCurrent.activityBA,"civ");
// The thumbnail file name is the "image" column plus ".png", loaded from the assets folder.
mostCurrent._thumbimage.setBitmap(Common.LoadBitmap(File.getDirAssets(),_notescursor.GetString("image")+".png").getObject());
mostCurrent._thumbimage.setGravity(Gravity.FILL);
mostCurrent._rowpanel.AddView(mostCurrent._thumbimage.getObject(),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(15.0F,mostCurrent.activityBA),Common.PerXToCurrent(15.0F,mostCurrent.activityBA));
// The same note id is set on the image, the row and both labels, so any of the four click handlers
// can read it.
mostCurrent._thumbimage.setTag(_notescursor.GetInt("id"));
mostCurrent._rowpanel.setTag(_notescursor.GetInt("id"));
mostCurrent._namelabel.setTag(_notescursor.GetInt("id"));
mostCurrent._subjectlabel.setTag(_notescursor.GetInt("id"));
_setdrawablebackground((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._rowpanel.getObject()))),"ss");
 }
// The scroll content height is set to where the next row would start, which includes the 1%y gap
// after the last row.
mostCurrent._listscroll.getPanel().setHeight(_nextrowtop);
return "";
}
/**
 * Reads the favorite count, builds the account header from the app label and asset images, and
 * builds the drawer with its items. The result replaces _drawer, so each call discards the
 * previous drawer object.
 */
public static String  _loadsettings() throws Exception{
BitmapDrawable _b = null;
MSAccountHeaderBuilder _msa = null;
MSProfile _msp = null;
BitmapDrawable _mini = null;
AccountHeader.Result _result = null;
IconicDrawable _settingsicon = null;
IconicDrawable _addicon = null;
IconicDrawable _mailicon = null;
IconicDrawable _rateicon = null;
IconicDrawable _appsicon = null;
IconicDrawable _exiticon = null;
IconicDrawable _favoriteicon = null;
_settingscursor.setObject(main._database.ExecQuery("SELECT * FROM setting"));
_settingscursor.setPosition(0);
_favoritecount = _settingscursor.GetInt("favorite");
_settingscursor.Close();
if (_favoritecount==0) { 
_hasfavorites = false;
 }else {
_hasfavorites = true;
 };
_msp = new MSProfile();
_mini = new BitmapDrawable();
_mini.Initialize(Common.LoadBitmap(File.getDirAssets(),"1.png").getObject());
_msp.withName(main._applabel).withIcon(_mini.getObject());
_msa = new MSAccountHeaderBuilder();
_b = new BitmapDrawable();
_b.Initialize(Common.LoadBitmap(File.getDirAssets(),"header.jpg").getObject());
_msa.Initialize(mostCurrent.activityBA,"MSA");
_msa.addProfiles(_msp);
_msa.withHeaderBackground(_b.getObject());
_result = _msa.build();
_settingsicon = new IconicDrawable();
_settingsicon.Initialize(processBA,"gmd_settings");
_settingsicon.setColor(-15374912);
_addicon = new IconicDrawable();
_addicon.Initialize(processBA,"gmd_add-circle-outline");
_addicon.setColor(-15374912);
_mailicon = new IconicDrawable();
_mailicon.Initialize(processBA,"gmd_mail");
_mailicon.setColor(-15374912);
_rateicon = new IconicDrawable();
_rateicon.Initialize(processBA,"gmd_thumb_up");
_rateicon.setColor(-15374912);
_appsicon = new IconicDrawable();
_appsicon.Initialize(processBA,"gmd_apps");
_appsicon.setColor(-15374912);
_exiticon = new IconicDrawable();
_exiticon.Initialize(processBA,"faw_sign-out");
_exiticon.setColor(-15374912);
_favoriteicon = new IconicDrawable();
_favoriteicon.Initialize(processBA,"gmd_favorite");
_favoriteicon.setColor(-15374912);
// The "MD" prefix sends drawer clicks to _md_itemclick, which matches on each item's position.
mostCurrent._drawerbuilder.Initialize(mostCurrent.activityBA,"MD");
mostCurrent._drawerbuilder.withAccountHeader(_result);
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0627\u0641\u0632\u0648\u062f\u0646 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a \u062c\u062f\u06cc\u062f",_addicon.getDrawable(),(Drawable)(Common.Null),"",true,1,"");
// This item gets the favorite count as its text and _hasfavorites in the flag slot where the other
// primary items pass true.
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647 \u0647\u0627",_favoriteicon.getDrawable(),(Drawable)(Common.Null),BA.NumberToString(_favoritecount),_hasfavorites,1,"");
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a",_settingsicon.getDrawable(),(Drawable)(Common.Null),"",true,2,"");
mostCurrent._drawerbuilder.AddSectionDrawerItem("\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",true);
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0645\u0627",_mailicon.getDrawable(),(Drawable)(Common.Null),"",true,4,"");
mostCurrent._drawerbuilder.AddSectionDrawerItem("\u062d\u0645\u0627\u06cc\u062a",true);
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0633\u0627\u06cc\u0631 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0647\u0627",_appsicon.getDrawable(),(Drawable)(Common.Null),"",true,5,"");
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0627\u0645\u062a\u06cc\u0627\u0632 \u062f\u0647\u06cc",_rateicon.getDrawable(),(Drawable)(Common.Null),"",true,5,"");
mostCurrent._drawerbuilder.AddDividerItem();
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u062e\u0631\u0648\u062c",_exiticon.getDrawable(),(Drawable)(Common.Null),"",true,5,"");
// The final secondary entry shows the installed version name and passes false in its flag slot.
mostCurrent._drawerbuilder.AddSecondaryDrawerItem("\u0646\u0633\u062e\u0647: "+B4AApplication.getVersionName(),(Drawable)(Common.Null),(Drawable)(Common.Null),"",false,6);
mostCurrent._drawerbuilder.withDrawerGravity(Gravity.RIGHT);
mostCurrent._drawerbuilder.withDisplayBelowToolbar(false);
mostCurrent._drawer = mostCurrent._drawerbuilder.Build();
return "";
}
/**
 * Searches names with a parameterized LIKE that has wildcards on both sides: "ab" becomes "%ab%".
 * Empty input matches every row, and the field then shows an error. No matches shows a toast and
 * reloads the full list. Any match closes the search bar, hides it after 400 ms and clears the
 * field.
 */
public static String  _esearch_enterpressed() throws Exception{
String _mykey = "";
_mykey = mostCurrent._esearch.getText();
_notescursor.setObject(main._database.ExecQuery2("SELECT * FROM Tbl WHERE name LIKE ?",new String[]{"%"+_mykey+"%"}));
_shownoteslist();
// The list has already been rebuilt with the search result before these checks decide what else
// happens.
if ((mostCurrent._esearch.getText()).equals("")) { 
mostCurrent._editplus1.setError(mostCurrent._esearch.getObject(),"\u06a9\u0644\u0645\u0647 \u06cc \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f");
 }else if (_notescursor.getRowCount()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0686\u06cc\u0632\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),true);
_notescursor.setObject(main._database.ExecQuery("SELECT * From Tbl"));
_shownoteslist();
 }else {
_moteghayyer_search = "are";
mostCurrent._search.SetFavorite(false);
mostCurrent._searchbackground.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight()-Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA));
mostCurrent._shadowimage.SetLayoutAnimated(200,-Common.DipToCurrent(8),mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(8),Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._contentpanel.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA)));
mostCurrent._listscroll.SetLayoutAnimated(200,0,mostCurrent._searchbackground.getTop(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(91.0F,mostCurrent.activityBA)-mostCurrent._searchbackground.getTop());
_slidetimer.Initialize(processBA,"Vb",(long) (400));
_slidetimer.setEnabled(true);
mostCurrent._esearch.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Reacts only when the field's whole text is exactly "sh": it shows the full list, slides the
 * search bar away and clears the field. Any other text does nothing.
 */
public static String  _esearch_textchanged(String _old,String _new) throws Exception{
if ((mostCurrent._esearch.getText()).equals("sh")) { 
mostCurrent._search.SetFavorite(false);
_moteghayyer_search = "are";
_notescursor.setObject(main._database.ExecQuery("SELECT * FROM Tbl"));
_shownoteslist();
mostCurrent._searchbackground.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight()-Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA));
mostCurrent._shadowimage.SetLayoutAnimated(200,-Common.DipToCurrent(8),mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(8),Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._contentpanel.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA)));
mostCurrent._listscroll.SetLayoutAnimated(200,0,mostCurrent._searchbackground.getTop(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(91.0F,mostCurrent.activityBA)-mostCurrent._searchbackground.getTop());
_slidetimer.Initialize(processBA,"Vb",(long) (400));
_slidetimer.setEnabled(true);
mostCurrent._esearch.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Runs for each new activity instance and creates fresh view wrappers, which activity_create then
 * initializes. It also resets the string flags and counters shared with the timers.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarLightWrapper();
mostCurrent._shadowimage = new ImageViewWrapper();
mostCurrent._searchimage = new ImageViewWrapper();
mostCurrent._titlelabel = new LabelWrapper();
mostCurrent._subtitlelabel = new LabelWrapper();
mostCurrent._subjectlabel = new LabelWrapper();
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._contentpanel = new PanelWrapper();
mostCurrent._menupanel = new PanelWrapper();
mostCurrent._searchpanel = new PanelWrapper();
mostCurrent._rowpanel = new PanelWrapper();
mostCurrent._searchbackground = new PanelWrapper();
mostCurrent._spacerpanel = new PanelWrapper();
mostCurrent._plus = new PanelWrapper();
mostCurrent._drawerbuilder = new MSMaterialDrawerBuilder();
mostCurrent._drawer = new MSMaterialDrawer();
mostCurrent._esearch = new EditTextWrapper();
_draweropenrequest = "";
_subtitletext = "";
_pendingaction = "";
_pendingtarget = "";
// Any value other than "ok" keeps the sting activity from starting until _md_itemclick arms it.
_pendingsting = "Yag";
_moteghayyer_search = "are";
_subtitleindex = 1;
_nextrowtop = Common.PerYToCurrent(2.0F,mostCurrent.activityBA);
mostCurrent._listscroll = new ScrollViewWrapper();
mostCurrent._thumbimage = new ImageViewWrapper();
mostCurrent._clickedimage = new ImageViewWrapper();
_favoritecount = 0;
mostCurrent._menu = new FavoriteButton();
mostCurrent._search = new FavoriteButton();
mostCurrent._plusnote = new FavoriteButton();
mostCurrent._editplus1 = new EditTextPlus();
_hasfavorites = false;
mostCurrent._myfont = new TypefaceWrapper();
// The wrapper created on the line above is replaced by the typeface held in main.
mostCurrent._myfont = main._typeface;
mostCurrent._addbutton = new FloatingActionButtonWrapper();
mostCurrent._toast = new STastyToast();
_exitpending = false;
mostCurrent._rp = new RuntimePermissions();
return "";
}
/**
 * Same search flow as pressing Enter, started from the search icon. The old rows are cleared first
 * and _shownoteslist then rebuilds them with its own 2%y starting position.
 */
public static String  _imagesearch_click() throws Exception{
String _mykey = "";
_mykey = mostCurrent._esearch.getText();
mostCurrent._listscroll.getPanel().RemoveAllViews();
_nextrowtop = 0;
mostCurrent._listscroll.setScrollPosition(_nextrowtop);
_notescursor.setObject(main._database.ExecQuery2("SELECT * FROM Tbl WHERE name LIKE ?",new String[]{"%"+_mykey+"%"}));
_shownoteslist();
if ((mostCurrent._esearch.getText()).equals("")) { 
mostCurrent._editplus1.setError(mostCurrent._esearch.getObject(),"\u06a9\u0644\u0645\u0647 \u06cc \u0645\u0648\u0631\u062f \u0646\u0638\u0631 \u0631\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f");
 }else if (_notescursor.getRowCount()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0686\u06cc\u0632\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f"),true);
_notescursor.setObject(main._database.ExecQuery("SELECT * From Tbl"));
_shownoteslist();
 }else {
mostCurrent._search.SetFavorite(false);
_moteghayyer_search = "are";
mostCurrent._searchbackground.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight()-Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA));
mostCurrent._shadowimage.SetLayoutAnimated(200,-Common.DipToCurrent(8),mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(8),Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._contentpanel.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA)));
mostCurrent._listscroll.SetLayoutAnimated(200,0,mostCurrent._searchbackground.getTop(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(91.0F,mostCurrent.activityBA)-mostCurrent._searchbackground.getTop());
_slidetimer.Initialize(processBA,"Vb",(long) (400));
_slidetimer.setEnabled(true);
mostCurrent._esearch.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * A long press on the search icon drops any filter, reloads the whole table and closes the search
 * bar.
 */
public static String  _imagesearch_longclick() throws Exception{
mostCurrent._listscroll.getPanel().RemoveAllViews();
_nextrowtop = 0;
mostCurrent._listscroll.setScrollPosition(_nextrowtop);
_notescursor.setObject(main._database.ExecQuery("SELECT * FROM Tbl"));
_shownoteslist();
mostCurrent._searchbackground.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight()-Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA));
mostCurrent._shadowimage.SetLayoutAnimated(200,-Common.DipToCurrent(8),mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(8),Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._contentpanel.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA)));
mostCurrent._listscroll.SetLayoutAnimated(200,0,mostCurrent._searchbackground.getTop(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(91.0F,mostCurrent.activityBA)-mostCurrent._searchbackground.getTop());
_slidetimer.Initialize(processBA,"Vb",(long) (400));
_slidetimer.setEnabled(true);
mostCurrent._esearch.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Positions follow the order of entries added in _loadsettings, with sections and the divider
 * counted: 0 add, 1 favorites, 2 settings, 3 section, 4 contact, 5 section, 6 other apps, 7 rate,
 * 8 divider, 9 exit. Positions 3, 5 and 8 therefore do nothing.
 */
public static String  _md_itemclick(int _pos,int _identifier) throws Exception{
if (_pos==0) { 
_b_mese_basic();
 }else if(_pos==1) { 
// This text is stored for the subtitle, and the Favorites screen is requested in the same call.
_subtitletext = "\u0631\u0641\u062a\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a \u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647 \u0647\u0627 ...";
_pendingaction = "ok";
_taeenmotghaier_v_activity("Favorites");
 }else if(_pos==2) { 
// Only the sting flag is armed, so _taeenmotghaier_v_activity starts the sting activity and
// ignores the "STing" destination unless _pendingaction is also "ok".
_pendingsting = "ok";
_taeenmotghaier_v_activity("STing");
 }else if(_pos==3) { 
 }else if(_pos==4) { 
tasks._send_email(mostCurrent.activityBA,"support@notes.example","\u062f\u0641\u062a\u0631\u0686\u0647 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a");
 }else if(_pos==5) { 
 }else if(_pos==6) { 
tasks._safhe_tosedahandeh(mostCurrent.activityBA);
 }else if(_pos==7) { 
tasks._rate_application(mostCurrent.activityBA);
 }else if(_pos==8) { 
 }else if(_pos==9) { 
Common.ExitApplication();
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _menu_onanimationend(boolean _animation) throws Exception{
return "";
}
public static String  _menu_onfavoritechanged(boolean _favorite) throws Exception{
return "";
}
/**
 * Runs every 500 or 700 ms, set by _panel1_click or _panel2_click, until the drawer is closed.
 * Then it stops itself and puts the menu toggle back to its not-favorite icon.
 */
public static String  _moteghayyer_timer_tick() throws Exception{
if (!mostCurrent._drawer.IsDrawerOpen()) { 
_moteghayyer_timer.setEnabled(false);
mostCurrent._menu.SetFavorite(false);
 };
return "";
}
public static String  _msa_profilechanged(MSProfile _profile) throws Exception{
return "";
}
public static String  _msa_profileclicked(MSProfile _profile) throws Exception{
return "";
}
/**
 * A tap on a row's name label opens that note, using the id stored in the label's tag.
 */
public static String  _namen_click() throws Exception{
LabelWrapper _mh = null;
_mh = new LabelWrapper();
_mh.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_selectedid = (int)(BA.ObjectToNumber(_mh.getTag()));
_pendingaction = "ok";
_taeenmotghaier_v_activity("READ");
return "";
}
/**
 * Switches the menu toggle and starts polling for the drawer to close. If the search bar is
 * visible, it slides the bar up first and leaves opening the drawer to _vb_tick 250 ms later, so
 * the two animations do not overlap.
 */
public static String  _panel1_click() throws Exception{
mostCurrent._menu.SetFavorite(true);
_moteghayyer_timer.Initialize(processBA,"moteghayyer_timer",(long) (500));
_moteghayyer_timer.setEnabled(true);
if (mostCurrent._searchbackground.getVisible()) { 
mostCurrent._searchbackground.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight()-Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA));
mostCurrent._shadowimage.SetLayoutAnimated(200,-Common.DipToCurrent(8),mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(8),Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._contentpanel.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA)));
mostCurrent._listscroll.SetLayoutAnimated(200,0,mostCurrent._searchbackground.getTop(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(91.0F,mostCurrent.activityBA)-mostCurrent._searchbackground.getTop());
_draweropenrequest = "ok";
_slidetimer.Initialize(processBA,"Vb",(long) (250));
_slidetimer.setEnabled(true);
mostCurrent._search.SetFavorite(false);
 }else {
mostCurrent._drawer.OpenDrawer();
 };
return "";
}
/**
 * Re-reads the whole table. With no notes, it only shows a toast. Otherwise it flips the search
 * toggle state and either shows or hides the search bar.
 */
public static String  _panel2_click() throws Exception{
_notescursor.Close();
_notescursor.setObject(main._database.ExecQuery("SELECT * From Tbl"));
if (_notescursor.getRowCount()==0) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0686\u06cc\u0632\u06cc \u0628\u0631\u0627\u06cc \u062c\u0633\u062a\u062c\u0648 \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a!"),true);
 }else {
if ((_moteghayyer_search).equals("are")) { 
_moteghayyer_search = "na";
mostCurrent._search.SetFavorite(true);
_moteghayyer_timer.Initialize(processBA,"moteghayyer_timer",(long) (700));
_moteghayyer_timer.setEnabled(true);
 }else if((_moteghayyer_search).equals("na")) { 
_moteghayyer_search = "are";
mostCurrent._search.SetFavorite(false);
 };
// The parked top is the toolbar height minus 9%y, so adding 9%y moves the bar to the toolbar's
// bottom edge. With a 112 px toolbar and 9%y of 115 px, the bar moves from -3 px to 112 px, and
// the shadow and content move down below it.
if (!mostCurrent._searchbackground.getVisible()) { 
mostCurrent._searchbackground.SetVisibleAnimated(0,true);
mostCurrent._searchbackground.setVisible(true);
mostCurrent._searchbackground.setColor(-14575885);
mostCurrent._searchbackground.SetLayoutAnimated(200,0,mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA));
mostCurrent._shadowimage.SetLayoutAnimated(200,-Common.DipToCurrent(8),mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(8),Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._contentpanel.SetLayoutAnimated(200,0,mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA)));
mostCurrent._listscroll.SetLayoutAnimated(200,0,mostCurrent._searchbackground.getTop()-Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(91.0F,mostCurrent.activityBA)-mostCurrent._searchbackground.getTop());
 }else {
mostCurrent._searchbackground.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight()-Common.PerYToCurrent(9.0F,mostCurrent.activityBA),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(9.0F,mostCurrent.activityBA));
mostCurrent._shadowimage.SetLayoutAnimated(200,-Common.DipToCurrent(8),mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA)+Common.DipToCurrent(8),Common.PerYToCurrent(3.0F,mostCurrent.activityBA));
mostCurrent._contentpanel.SetLayoutAnimated(200,0,mostCurrent._toolbar.getHeight(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-(mostCurrent._searchbackground.getTop()+Common.PerYToCurrent(9.0F,mostCurrent.activityBA)));
mostCurrent._listscroll.SetLayoutAnimated(200,0,mostCurrent._searchbackground.getTop(),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(91.0F,mostCurrent.activityBA)-mostCurrent._searchbackground.getTop());
// Hiding works like the back key: the bar slides up now, and _vb_tick makes it invisible 400 ms
// later.
_slidetimer.Initialize(processBA,"Vb",(long) (400));
_slidetimer.setEnabled(true);
 };
 };
return "";
}
public static String  _panel3_click() throws Exception{
mostCurrent._plusnote.SetFavorite(true);
_b_mese_basic();
return "";
}
/**
 * A tap on a row panel opens that note in READ, using the id stored in the panel's tag.
 */
public static String  _plist_click() throws Exception{
PanelWrapper _mp = null;
_mp = new PanelWrapper();
_mp.setObject((ViewGroup)(Common.Sender(mostCurrent.activityBA)));
_selectedid = (int)(BA.ObjectToNumber(_mp.getTag()));
_pendingaction = "ok";
_taeenmotghaier_v_activity("READ");
return "";
}
public static String  _plus_click() throws Exception{
_b_mese_basic();
return "";
}
public static String  _plusnote_onanimationend(boolean _animation) throws Exception{
return "";
}
public static String  _plusnote_onfavoritechanged(boolean _favorite) throws Exception{
return "";
}
/**
 * Runs once per process and creates the shared timers and cursors. Each activity instance
 * re-initializes the timers with processBA as needed.
 */
public static String  _process_globals() throws Exception{
_slidetimer = new Timer();
_write_subtitle = new Timer();
_moteghayyer_timer = new Timer();
_showbuttontimer = new Timer();
_notescursor = new SQL.CursorWrapper();
_settingscursor = new SQL.CursorWrapper();
_selectedid = 0;
_exittimer = new Timer();
_timerdarkhastpermis = new Timer();
return "";
}
public static String  _search_onanimationend(boolean _animation) throws Exception{
return "";
}
public static String  _search_onfavoritechanged(boolean _favorite) throws Exception{
return "";
}
// Gives the panel a background that switches to the second drawable while pressed.
public static String  _setpressedbackground(PanelWrapper _v,String _a,String _b) throws Exception{
Reflection _ref = null;
String _packagename = "";
int _normal = 0;
int _pressed = 0;
StateListDrawable _states = null;
_ref = new Reflection();
// Drawable ids are looked up by field name in the app's R$drawable class, so _a and _b must name
// drawables in the app's resources.
_packagename = BA.ObjectToString(_ref.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_normal = (int) (BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$drawable",_a)));
_pressed = (int) (BA.ObjectToNumber(_ref.GetStaticField(_packagename+".R$drawable",_b)));
_ref.Target = _ref.GetContext(processBA);
_ref.Target = _ref.RunMethod("getResources");
_states = new StateListDrawable();
_states.Initialize();
// The pressed state is added before the catch-all. A StateListDrawable uses the first state that
// matches, so reversing the order would never show the pressed image.
_states.AddState(android.R.attr.state_pressed,(Drawable)(_ref.RunMethod2("getDrawable",BA.NumberToString(_pressed),"java.lang.int")));
_states.AddCatchAllState((Drawable)(_ref.RunMethod2("getDrawable",BA.NumberToString(_normal),"java.lang.int")));
_v.setBackground(_states.getObject());
return "";
}
/**
 * Looks up a drawable by resource name in the same way and sets it as the view's background, with
 * no pressed state.
 */
public static String  _setdrawablebackground(ConcreteViewWrapper _view,String _name) throws Exception{
Reflection _r = null;
int _d = 0;
_r = new Reflection();
_d = (int) (BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_name)));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
_view.setBackground((Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_d),"java.lang.int")));
return "";
}
/**
 * A tap on a row's subject label opens that note, using the id stored in the label's tag.
 */
public static String  _subject_click() throws Exception{
LabelWrapper _ms = null;
_ms = new LabelWrapper();
_ms.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_selectedid = (int)(BA.ObjectToNumber(_ms.getTag()));
_pendingaction = "ok";
_taeenmotghaier_v_activity("READ");
return "";
}
/**
 * Starts _dest only when _pendingaction is "ok", then changes the flag, so repeated taps start it
 * once until something arms it again. The sting activity is checked separately in the same call.
 * If _md_itemclick sets only _pendingsting, just the sting activity starts.
 */
public static String  _taeenmotghaier_v_activity(String _dest) throws Exception{
if ((_pendingaction).equals("ok")) { 
_pendingaction = "fytf";
Common.StartActivity(processBA,_dest);
 };
if ((_pendingsting).equals("ok")) { 
_pendingsting = "drg";
Common.StartActivity(processBA,sting.getObject());
 };
return "";
}
/**
 * Shows the add button with animation, then stops the timer, so each enable gives one show.
 */
public static String  _timer_tick() throws Exception{
mostCurrent._addbutton.Show(true);
_showbuttontimer.setEnabled(false);
return "";
}
/**
 * The timer is stopped before the request, so the storage permission is asked for once per enable.
 */
public static String  _timerdarkhastpermis_tick() throws Exception{
_timerdarkhastpermis.setEnabled(false);
mostCurrent._rp.CheckAndRequest(processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
return "";
}
/**
 * Closes the double-press exit window opened by the first back press.
 */
public static String  _timerexit_tick() throws Exception{
_exitpending = false;
_exittimer.setEnabled(false);
return "";
}
/**
 * Runs after the search bar's slide animation. It opens the drawer if _panel1_click asked for it,
 * then makes the bar invisible and stops.
 */
public static String  _vb_tick() throws Exception{
if ((_draweropenrequest).equals("ok")) { 
_draweropenrequest = "nok";
mostCurrent._drawer.OpenDrawer();
 };
mostCurrent._searchbackground.setVisible(false);
mostCurrent._searchbackground.SetVisibleAnimated(0,false);
_slidetimer.setEnabled(false);
return "";
}
/**
 * Adds characters to the subtitle each tick until its length equals the target text.
 * _subtitleindex starts at 1 and is increased before use, so the first tick shows two characters.
 * For a 10-character text, ticks show 2 through 10 characters, and the next tick sees equal
 * lengths and stops.
 */
public static String  _write_subtitle_tick() throws Exception{
if (mostCurrent._subtitlelabel.getText().length()==_subtitletext.length()) { 
_write_subtitle.setEnabled(false);
// When typing ends, a navigation armed during the animation starts, and its flag is changed so it
// starts once.
if ((_pendingaction).equals("ok")) { 
_pendingaction = "fytf";
Common.StartActivity(processBA,_pendingtarget);
 };
if ((_pendingsting).equals("ok")) { 
_pendingsting = "drg";
Common.StartActivity(processBA,sting.getObject());
 };
 }else {
_subtitleindex = _subtitleindex+1;
mostCurrent._subtitlelabel.setText(BA.ObjectToCharSequence(_subtitletext.substring(0,_subtitleindex)));
 };
return "";
}
}
