/*
 * Runs an Android settings screen. On it the user picks a font, size and colour, sees them on a
 * sample label, and saves or resets them by adding a new row to the setting table in the database
 * held by main. The lifecycle methods pass each event to the BA runtime in processBA, which calls
 * the static underscore handlers below by name. _globals and then _activity_create run only after
 * WaitForLayout sees a measured layout. Handlers share state through static fields and through
 * mostCurrent, so they act on the instance most recently created or resumed. Saving, cancelling
 * and resetting set _pendingaction to "ok" and _nextscreen to a screen name, and
 * _taeenmotghaier_v_activity then opens that screen and finishes this one.
 */
package com.velveza.po;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.maximussoft.msmaterialdrawer.MSProfile;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the BA runtime can add menu items to this activity and raise its
 * lifecycle events.
 */
public class sting extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that every static handler acts on. It is set in onCreate and onResume and cleared
	 * in onPause, so it is null while the screen is paused.
	 */
	public static sting mostCurrent;
	/**
	 * Static, so that a WaitForLayout still queued from an earlier instance stops once any
	 * instance has run afterFirstLayout. onCreate sets it back to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run; its value is passed to
	 * activity_create as firstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that was paused without finishing. The next onCreate finishes
     * it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * One BA per process, built by the first onCreate and reused by every later instance and by
     * every static handler.
     */
    public static BA processBA;
/**
 * Cursor shared across the process and reused by each save and reset. Each use sets a fresh query
 * result on it and then closes it.
 */
public static SQL.CursorWrapper _cursor = null;
/**
 * Raises Write_SubTitle every 100 ms once _activity_create enables it.
 */
public static Timer _write_subtitle = null;
public static String _subtitletext = "";
/**
 * "ok" marks a pending switch to _nextscreen. The switch replaces it with "fytf", so the switch
 * happens only once.
 */
public static String _pendingaction = "";
/**
 * Name of the activity to start when the pending switch runs; it is passed to StartActivity as a
 * string.
 */
public static String _nextscreen = "";
/**
 * Number of characters of _subtitletext currently shown in the subtitle label.
 */
public static int _subtitleindex = 0;
/**
 * Choices made on this screen and not yet saved: the size, the font base name without ".ttf", and
 * the colour as the decimal string of an ARGB int.
 */
public static int _fontsize = 0;
public static String _fontname = "";
public static String _fontcolor = "";
/**
 * View wrappers that belong to each instance; _globals creates them anew for every instance before
 * _activity_create uses them.
 */
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _shadow = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _test = null;
public anywheresoftware.b4a.objects.PanelWrapper _layoutpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _drawerbuilder = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawer _drawer = null;
public com.github.ivbaranov.mfb.FavoriteButton _menu = null;
public com.github.ivbaranov.mfb.FavoriteButton _save = null;
public com.github.ivbaranov.mfb.FavoriteButton _delete = null;
public com.github.ivbaranov.mfb.FavoriteButton _back = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _size = null;
public de.donmanfred.ColorSeekBarWrapper _csb = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper _autocompleteedittext1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public ir.EditTextPlus.pejman.EditTextPlus _edittext1 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public ir.talsazo.libs.onesignal.BSOneSignal _onesignal = null;
public com.velveza.po.main _mainactivity = null;
public com.velveza.po.favorites _favoritesactivity = null;
public com.velveza.po.list _listactivity = null;
public com.velveza.po.new_note _new_note = null;
public com.velveza.po.read _readactivity = null;
public com.velveza.po.tasks _tasks = null;
public com.velveza.po.pushactivity _pushactivity = null;
public com.velveza.po.pushejason _pushejason = null;
public com.velveza.po.pushejson_2 _pushejson_2 = null;
public com.velveza.po.bsonesignalreceiver _bsonesignalreceiver = null;

	/**
	 * Runs main.initializeProcessGlobals by reflection, using the package name, so main's process
	 * globals exist before this screen's handlers run. Any failure, such as main lacking that
	 * method, is rethrown as a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process builds processBA and loads its handler table.
		// Later instances reuse it and instead finish a paused earlier instance.
		if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.velveza.po", "com.velveza.po.sting");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(this.getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sting).");
				p.finish();
			}
		}
        // Events stay paused, and sharedProcessBA.activityBA stays empty, until afterFirstLayout
        // has built the activity's BA.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The screen's setup starts once the layout has a size. When startFromActivity returns
        // true, the poll is posted here after 5 ms; otherwise this method does not post it.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the root layout has a nonzero width. It then sets the layout params
     * to the measured height and width and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
        	// Stops a poll that is no longer needed, either because an instance has already
        	// finished its first layout or because no instance is current.
        	if (afterFirstLayout)
        		return;
        	if (mostCurrent == null)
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
     * Builds the activity's BA and wraps the activity as _activity. It then runs process globals,
     * globals and activity_create in that order, and finally raises activity_resume.
     */
    private void afterFirstLayout() {
        // An instance that is no longer current, for example one replaced before its layout was
        // measured, does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velveza.po", "com.velveza.po.sting");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering, so the views created by this instance start again from zero.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new anywheresoftware.b4a.objects.ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime receives SHELL on the first create, then CREATE with this
        // activity's objects, and _activity is rebound for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velveza.po.sting", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters: _globals creates the view wrappers that _activity_create initializes,
        // so it must run first.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sting) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create, so later instances pass firstTime as false.
		isFirst = false;
		// activity_create may have finished this activity or let another instance become current;
		// in that case resume is not raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sting) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt with items added
        // during create; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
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
		// With no collected items this returns false, so no options menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar appear in the action bar when there is room.
                    // setShowAsAction is reached by reflection, and any error is only printed.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with BA.cul, so an item whose event name is "Save"
			// raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick and is consumed.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
            processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
            return true;
        
        }
	@Override
	protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
    }
    @Override
	protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the item's title as sender and reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName; 
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    
    public static Class<?> getObject() {
		return sting.class;
	}
    /**
     * Cached on the first key press so subExists is asked only once per instance; null means it
     * has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and above, Back is consumed at once and handled later through
		// HandleKeyDelayed. Other keys are handled inline and reach super only when not consumed.
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
                
			}
			else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
			}
		}
        return super.onKeyDown(keyCode, event);
	}
    /**
     * Runs activity_keypress for one key code. A null or true result consumes the key. A false
     * result for Back finishes the activity, and a false result for any other key leaves the key
     * to the system.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        @Override
        public void run() {
           runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            // For Back with the drawer open, _activity_keypress returns true, so the key is
            // consumed and the screen stays. With the drawer closed it calls Finish and returns
            // false, and this method then calls finish as well.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
        }
	}   
@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing if afterFirstLayout has not yet created _activity, or if a newer instance
        // is current.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (sting) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // mostCurrent stays null until the next onResume or onCreate sets it.
        mostCurrent = null;
        // A screen that is paused but not finishing is remembered, so a new instance created later
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	 @Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that the next onCreate does not try to finish a destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
	 @Override 
	public void onResume() {
		super.onResume();
        // On the first resume after creation activityBA is still null; activity_resume is then
        // raised from afterFirstLayout instead of from here.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { 
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler turn, and only if the instance it was posted for
     * is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			sting current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (sting) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime receives the full result, but the hook receives only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	 
    /**
     * Raises the globals event, which makes _globals reset this instance's view wrappers and
     * screen variables.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // One event is raised per requested permission.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Results are paired with permissions by index. Each pair is raised as
            // activity_permissionresult with the permission name and whether it was granted.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Wraps this activity once afterFirstLayout runs. It is null before then, which onPause checks.
 */
anywheresoftware.b4a.objects.ActivityWrapper _activity;
/**
 * Builds the whole screen in code. It adds a toolbar, a title, a subtitle that types itself out,
 * four FavoriteButtons each covered by a transparent click panel, a shadow strip, and a content
 * panel loaded from layout MYST. It then applies main's current font settings to the preview and
 * builds a drawer on the right.
 */
public static String  _activity_create(boolean _firstTime) throws Exception{
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"ACToolBarLight1");
// The toolbar spans the full width and is 56 dip high.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.DipToCurrent((int) (56)));
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.SendToBack();
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"Title");
// The title starts at 136 dip and is 100%x minus 180 dip wide, so its right edge is at 100%x minus
// 44 dip. On a screen 360 dip wide it spans 136 to 316 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._titlelabel.getObject()),Common.DipToCurrent((int) (120))+Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (7)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (180)),Common.DipToCurrent((int) (21)));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence("\u062f\u0641\u062a\u0631\u0686\u0647 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a"));
mostCurrent._titlelabel.setGravity(Common.Gravity.RIGHT);
mostCurrent._titlelabel.BringToFront();
mostCurrent._titlelabel.setTextColor(Common.Colors.White);
// Depends on main having created _secondarytypeface before this screen opens.
mostCurrent._titlelabel.setTypeface((android.graphics.Typeface)(mostCurrent._mainactivity._secondarytypeface.getObject()));
mostCurrent._titlelabel.setTextSize((float) (15));
mostCurrent._subtitlelabel.Initialize(mostCurrent.activityBA,"SubTitle");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._subtitlelabel.getObject()),Common.DipToCurrent((int) (120))+Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (28)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (180)),Common.DipToCurrent((int) (21)));
mostCurrent._subtitlelabel.setGravity(Common.Gravity.RIGHT);
mostCurrent._subtitlelabel.BringToFront();
mostCurrent._subtitlelabel.setTextColor(Common.Colors.White);
mostCurrent._subtitlelabel.setTypeface((android.graphics.Typeface)(mostCurrent._mainactivity._secondarytypeface.getObject()));
mostCurrent._subtitlelabel.setTextSize((float) (14));
// The subtitle label starts empty; _write_subtitle_tick reveals this text one character per 100 ms
// tick.
_subtitletext = "\u0634\u062e\u0635\u06cc \u0633\u0627\u0632\u06cc \u0628\u0631\u0646\u0627\u0645\u0647";
_write_subtitle.Initialize(processBA,"Write_SubTitle",(long) (100));
_write_subtitle.setEnabled(Common.True);
mostCurrent._menu.Initialize(mostCurrent.activityBA,"Menu");
// The button is added 45 dip from the right edge at 5 by 5 dip; clicks reach it through _panel1,
// which lies over it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menu.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (45))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)));
mostCurrent._menu.SetAnimateFavorite(Common.True);
mostCurrent._menu.SetAnimateUnfavorite(Common.True);
// The favorite state shows ic_back and the normal state shows ic_menu, so the menu icon changes
// while the drawer is open.
mostCurrent._menu.SetFavoriteResource("ic_back");
mostCurrent._menu.SetNotFavoriteResource("ic_menu");
mostCurrent._menu.BringToFront();
mostCurrent._panel1.Initialize(mostCurrent.activityBA,"Panel1");
// Transparent 40 by 45 dip panel placed over _menu to catch clicks. It raises Panel1_Click, which
// toggles the drawer.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel1.getObject()),(int) (Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent((int) (48))),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (45)));
mostCurrent._panel1.setColor(Common.Colors.Transparent);
mostCurrent._panel1.BringToFront();
mostCurrent._save.Initialize(mostCurrent.activityBA,"save");
// _save sits 10 dip from the left edge; _panel2, at 9 dip, covers it and saves on click.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._save.getObject()),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)));
mostCurrent._save.SetAnimateFavorite(Common.True);
mostCurrent._save.SetAnimateUnfavorite(Common.True);
mostCurrent._save.SetFavoriteResource("saver");
mostCurrent._save.SetNotFavoriteResource("save");
mostCurrent._save.BringToFront();
mostCurrent._panel2.Initialize(mostCurrent.activityBA,"Panel2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel2.getObject()),Common.DipToCurrent((int) (9)),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (45)));
mostCurrent._panel2.setColor(Common.Colors.Transparent);
mostCurrent._panel2.BringToFront();
mostCurrent._delete.Initialize(mostCurrent.activityBA,"delete");
// _delete, _back and their panels are placed relative to _save's width, so the three buttons sit
// in one row. Delete is at that width plus 40 dip and back at that width plus 75 dip, and each
// panel sits 1 dip left of its button.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._delete.getObject()),(int) (mostCurrent._save.getWidth()+Common.DipToCurrent((int) (40))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)));
mostCurrent._delete.SetAnimateFavorite(Common.True);
mostCurrent._delete.SetAnimateUnfavorite(Common.True);
mostCurrent._delete.SetFavoriteResource("deleted");
mostCurrent._delete.SetNotFavoriteResource("delete");
mostCurrent._delete.BringToFront();
mostCurrent._panel3.Initialize(mostCurrent.activityBA,"Panel3");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel3.getObject()),(int) (mostCurrent._save.getWidth()+Common.DipToCurrent((int) (39))),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (45)));
mostCurrent._panel3.BringToFront();
mostCurrent._panel3.setColor(Common.Colors.Transparent);
mostCurrent._back.Initialize(mostCurrent.activityBA,"back");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._back.getObject()),(int) (mostCurrent._save.getWidth()+Common.DipToCurrent((int) (75))),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (5)));
mostCurrent._back.SetFavoriteResource("inknown");
mostCurrent._back.SetNotFavoriteResource("undo");
mostCurrent._back.SetAnimateFavorite(Common.True);
mostCurrent._back.SetAnimateUnfavorite(Common.True);
mostCurrent._back.BringToFront();
mostCurrent._panel4.Initialize(mostCurrent.activityBA,"Panel4");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panel4.getObject()),(int) (mostCurrent._save.getWidth()+Common.DipToCurrent((int) (74))),Common.DipToCurrent((int) (4)),Common.DipToCurrent((int) (40)),Common.DipToCurrent((int) (45)));
mostCurrent._panel4.BringToFront();
mostCurrent._panel4.setColor(Common.Colors.Transparent);
mostCurrent._shadow.Initialize(mostCurrent.activityBA,"shadow");
// The shadow starts 8 dip left of the screen and is 16 dip wider than the screen, so it overhangs
// both edges by 8 dip. Its top is at 50 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._shadow.getObject()),(int) (-Common.DipToCurrent((int) (8))),Common.DipToCurrent((int) (50)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+Common.DipToCurrent((int) (16)),Common.DipToCurrent((int) (22)));
mostCurrent._shadow.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"shadow.png").getObject()));
mostCurrent._shadow.setGravity(Common.Gravity.FILL);
mostCurrent._shadow.SendToBack();
mostCurrent._layoutpanel.Initialize(mostCurrent.activityBA,"layout");
// The content area starts below the toolbar and takes the rest of the screen height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._layoutpanel.getObject()),(int) (0),mostCurrent._toolbar.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._toolbar.getHeight()));
mostCurrent._layoutpanel.SendToBack();
// Loads layout MYST into the content panel before its views are styled below.
mostCurrent._layoutpanel.LoadLayout("MYST",mostCurrent.activityBA);
_me(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._test.getObject()),"ss");
// main stores the colour as a decimal string. For example, Colors.Black is stored as "-16777216",
// which parseDouble and the int cast turn back into 0xFF000000.
mostCurrent._test.setTextColor((int)(Double.parseDouble(mostCurrent._mainactivity._themecolor)));
mostCurrent._test.setTypeface((android.graphics.Typeface)(mostCurrent._mainactivity._typeface.getObject()));
mostCurrent._test.setTextSize((float) (mostCurrent._mainactivity._size));
// The seek bar starts at main's size and is capped at 50.
mostCurrent._size.setValue((int) (mostCurrent._mainactivity._size));
mostCurrent._size.setMax((int) (50));
mostCurrent._csb.setBarMargin(Common.DipToCurrent((int) (1)));
mostCurrent._csb.setShowAlphaBar(Common.True);
mostCurrent._csb.setColorBarValue(Common.Colors.White);
mostCurrent._csb.setBarMarginPx(Common.DipToCurrent((int) (20)));
mostCurrent._csb.setBarHeight(Common.DipToCurrent((int) (10)));
mostCurrent._csb.setThumbHeight(Common.DipToCurrent((int) (20)));
// Two font choices; _spinner1_itemclick maps position 0 to Mitra and position 1 to byekan.
mostCurrent._spinner1.AddAll(Common.ArrayToList(new Object[]{(Object)("\u0645\u06cc\u062a\u0631\u0627"),(Object)("\u0628\u06cc\u06a9\u0627\u0646")}));
// Spinner colors are only set below API 21
if (Phone.getSdkVersion()>=11 && Phone.getSdkVersion()<21) { 
mostCurrent._spinner1.setDropdownBackgroundColor(Common.Colors.DarkGray);
mostCurrent._spinner1.setDropdownTextColor(Common.Colors.White);
mostCurrent._spinner1.setTextColor(Common.Colors.Black);
 }else if(Phone.getSdkVersion()<21){ 
mostCurrent._spinner1.setDropdownBackgroundColor(Common.Colors.DarkGray);
mostCurrent._spinner1.setDropdownTextColor(Common.Colors.White);
mostCurrent._spinner1.setTextColor(Common.Colors.Black);
 };
// The underline and text of the name field use 0xff1565c0, the same blue as the drawer icons.
mostCurrent._edittext1.setUnderLineColor(mostCurrent._autocompleteedittext1.getObject(),0xff1565c0);
mostCurrent._autocompleteedittext1.setTextColor(0xff1565c0);
mostCurrent._autocompleteedittext1.setHintColor(Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
mostCurrent._autocompleteedittext1.setTypeface((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("byekan.ttf")));
mostCurrent._autocompleteedittext1.setTextSize((float) (16));
mostCurrent._button1.setTextColor(0xff1565c0);
mostCurrent._button1.setTextSize((float) (16));
_me(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent._button1.getObject()),"ss");
// The unsaved choices start equal to main's saved ones, so saving without changes writes the same
// values again.
_fontsize = mostCurrent._mainactivity._size;
_fontcolor = mostCurrent._mainactivity._themecolor;
_fontname = mostCurrent._mainactivity._fontfile;
com.maximussoft.msmaterialdrawer.MSProfile _profile = new com.maximussoft.msmaterialdrawer.MSProfile();
anywheresoftware.b4a.objects.drawable.BitmapDrawable _d = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_d.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"1.png").getObject()));
// The drawer header shows a single profile: main's app label with 1.png from assets as its icon.
_profile.withName(mostCurrent._mainactivity._applabel).withIcon((android.graphics.drawable.Drawable)(_d.getObject()));
// The array has a single slot. It is filled with a blank profile first and then replaced by _profile.
com.maximussoft.msmaterialdrawer.MSProfile[] _profileslide = new com.maximussoft.msmaterialdrawer.MSProfile[(int) (1)];
{
int d0 = _profileslide.length;
for (int i0 = 0;i0 < d0;i0++) {
_profileslide[i0] = new com.maximussoft.msmaterialdrawer.MSProfile();
}
};
_profileslide[(int) (0)] = _profile;
com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder _header_builder = new com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder();
anywheresoftware.b4a.objects.drawable.BitmapDrawable _headerbackground = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_headerbackground.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(Common.File.getDirAssets(),"header.jpg").getObject()));
_header_builder.Initialize(mostCurrent.activityBA,"MSA");
_header_builder.addProfiles(_profileslide);
_header_builder.withHeaderBackground((android.graphics.drawable.Drawable)(_headerbackground.getObject()));
// The header is built first, because the drawer builder takes the finished header result.
com.mikepenz.materialdrawer.accountswitcher.AccountHeader.Result _headerresult = _header_builder.build();
com.maximussoft.msmaterialdrawer.IconicDrawable _ic_save = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic_save.Initialize(processBA,"faw_save");
_ic_save.setColor(0xff1565c0);
com.maximussoft.msmaterialdrawer.IconicDrawable _ic_mail = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic_mail.Initialize(processBA,"gmd_mail");
_ic_mail.setColor(0xff1565c0);
com.maximussoft.msmaterialdrawer.IconicDrawable _ic_like = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic_like.Initialize(processBA,"gmd_thumb_up");
_ic_like.setColor(0xff1565c0);
com.maximussoft.msmaterialdrawer.IconicDrawable _ic_apps = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic_apps.Initialize(processBA,"gmd_apps");
_ic_apps.setColor(0xff1565c0);
com.maximussoft.msmaterialdrawer.IconicDrawable _ic_logout = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic_logout.Initialize(processBA,"faw_sign-out");
_ic_logout.setColor(0xff1565c0);
com.maximussoft.msmaterialdrawer.IconicDrawable _ic_undo = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic_undo.Initialize(processBA,"gmd_undo");
_ic_undo.setColor(0xff1565c0);
com.maximussoft.msmaterialdrawer.IconicDrawable _ic_trash = new com.maximussoft.msmaterialdrawer.IconicDrawable();
_ic_trash.Initialize(processBA,"faw_trash");
_ic_trash.setColor(0xff1565c0);
// The drawer raises MD events, which _md_itemclick handles by the position of the clicked item.
mostCurrent._drawerbuilder.Initialize(mostCurrent.activityBA,"MD");
mostCurrent._drawerbuilder.withAccountHeader(_headerresult);
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0630\u062e\u06cc\u0631\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a",(android.graphics.drawable.Drawable)(_ic_save.getDrawable()),(android.graphics.drawable.Drawable)(Common.Null),"",Common.True,(int) (2),"");
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0644\u063a\u0648 \u0639\u0645\u0644\u06cc\u0627\u062a",(android.graphics.drawable.Drawable)(_ic_trash.getDrawable()),(android.graphics.drawable.Drawable)(Common.Null),"",Common.True,(int) (2),"\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0630\u062e\u06cc\u0631\u0647 \u0646\u0634\u0648\u062f");
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0628\u0627\u0632\u06af\u0634\u062a \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0627\u0648\u0644\u06cc\u0647",(android.graphics.drawable.Drawable)(_ic_undo.getDrawable()),(android.graphics.drawable.Drawable)(Common.Null),"",Common.True,(int) (2),"");
mostCurrent._drawerbuilder.AddSectionDrawerItem("\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",Common.True);
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0627\u0631\u0633\u0627\u0644 \u0627\u06cc\u0645\u06cc\u0644 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",(android.graphics.drawable.Drawable)(_ic_mail.getDrawable()),(android.graphics.drawable.Drawable)(Common.Null),"",Common.True,(int) (4),"");
mostCurrent._drawerbuilder.AddSectionDrawerItem("\u062d\u0645\u0627\u06cc\u062a",Common.True);
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0627\u06cc \u0645\u0627",(android.graphics.drawable.Drawable)(_ic_apps.getDrawable()),(android.graphics.drawable.Drawable)(Common.Null),"",Common.True,(int) (5),"");
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0627\u0645\u062a\u06cc\u0627\u0632\u062f\u0647\u06cc",(android.graphics.drawable.Drawable)(_ic_like.getDrawable()),(android.graphics.drawable.Drawable)(Common.Null),"",Common.True,(int) (5),"");
mostCurrent._drawerbuilder.AddDividerItem();
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u062e\u0631\u0648\u062c",(android.graphics.drawable.Drawable)(_ic_logout.getDrawable()),(android.graphics.drawable.Drawable)(Common.Null),"",Common.True,(int) (5),"");
// The version line shows a fixed label followed by the app's version name.
mostCurrent._drawerbuilder.AddSecondaryDrawerItem("\u0646\u0633\u062e\u0647"+Common.Application.getVersionName(),(android.graphics.drawable.Drawable)(Common.Null),(android.graphics.drawable.Drawable)(Common.Null),"",Common.False,(int) (6));
// The drawer slides in from the right and covers the toolbar instead of sitting below it.
mostCurrent._drawerbuilder.withDrawerGravity(Common.Gravity.RIGHT);
mostCurrent._drawerbuilder.withDisplayBelowToolbar(Common.False);
// Panel1_Click, the Back key and the timer tick open, close and query the drawer built here.
mostCurrent._drawer = mostCurrent._drawerbuilder.Build();
_cursor.setObject(mostCurrent._mainactivity._database.ExecQuery("select * from setting"));
// The cursor moves to the newest row of setting and is closed; each save or reset queries it again.
_cursor.setPosition((int) (_cursor.getRowCount()-1));
_cursor.Close();
return "";
}
/**
 * Back sets the menu icon to its favorite state and starts a 500 ms timer. It then closes the
 * drawer if it is open and returns true, or finishes the screen and returns false. Other keys
 * return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._menu.SetFavorite(Common.True);
// The timer object is a field of list, but it is initialized here with processBA and event name
// moteghayyer_timer, so its ticks reach _moteghayyer_timer_tick in this screen.
mostCurrent._listactivity._moteghayyer_timer.Initialize(processBA,"moteghayyer_timer",(long) (500));
mostCurrent._listactivity._moteghayyer_timer.setEnabled(Common.True);
if (mostCurrent._drawer.IsDrawerOpen()) { 
mostCurrent._drawer.CloseDrawer();
return true;
 }else {
mostCurrent._activity.Finish();
 };
 };
return false;
}
/**
 * Each button is set to favorite and then to not favorite, so all four end in the not-favorite
 * state whatever state they were left in.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._menu.SetFavorite(Common.True);
mostCurrent._save.SetFavorite(Common.True);
mostCurrent._delete.SetFavorite(Common.True);
mostCurrent._back.SetFavorite(Common.True);
mostCurrent._menu.SetFavorite(Common.False);
mostCurrent._save.SetFavorite(Common.False);
mostCurrent._delete.SetFavorite(Common.False);
mostCurrent._back.SetFavorite(Common.False);
return "";
}
/**
 * Mirrors the field into the preview label. Typing a 41st character restores the old text, which
 * raises this event again with a 40-character value.
 */
public static String  _autocompleteedittext1_textchanged(String _old,String _new) throws Exception{
mostCurrent._test.setText(BA.ObjectToCharSequence(mostCurrent._autocompleteedittext1.getText()));
if (_new.length()>40) { 
mostCurrent._autocompleteedittext1.setText(BA.ObjectToCharSequence(_old));};
// When the field is empty, the preview shows a fixed placeholder text.
if (mostCurrent._autocompleteedittext1.getText().equals("")) { 
mostCurrent._test.setText(BA.ObjectToCharSequence("\u0628\u0647 \u0646\u0627\u0645 \u062e\u062f\u0627"));};
return "";
}
public static String  _back_onanimationend(boolean _isfavorite) throws Exception{
return "";
}
public static String  _back_onfavoritechanged(boolean _isfavorite) throws Exception{
return "";
}
/**
 * Saves in exactly the same way as tapping the save panel.
 */
public static String  _button1_click() throws Exception{
Common.LogColor("Button1_Click= ",Common.Colors.Blue);
_panel2_click();
return "";
}
/**
 * Keeps the picked colour as a decimal string, the form that main and the setting row use. For
 * 0xFF000000 this is "-16777216".
 */
public static String  _colorseekbar_colorchanged(int _colorbarvalue,int _alphabarvalue,int _color) throws Exception{
mostCurrent._test.setTextColor(_color);
_fontcolor = BA.NumberToString(_color);
return "";
}
public static String  _delete_onanimationend(boolean _isfavorite) throws Exception{
return "";
}
public static String  _delete_onfavoritechanged(boolean _isfavorite) throws Exception{
return "";
}
/**
 * Creates fresh wrappers for each new instance and resets the screen variables. It runs before
 * _activity_create, which initializes the views.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new de.amberhome.objects.appcompat.ACToolbarLightWrapper();
mostCurrent._shadow = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._subtitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._test = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._layoutpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._drawerbuilder = new com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder();
mostCurrent._drawer = new com.maximussoft.msmaterialdrawer.MSMaterialDrawer();
_subtitletext = "";
_pendingaction = "";
// Starting value only. _pendingaction is set to "ok" only together with _nextscreen set to LIST,
// so no switch ever uses this value.
_nextscreen = "Yag";
_subtitleindex = 0;
// Starting size only; _activity_create then copies main's size over it.
_fontsize = 1;
mostCurrent._menu = new com.github.ivbaranov.mfb.FavoriteButton();
mostCurrent._save = new com.github.ivbaranov.mfb.FavoriteButton();
mostCurrent._delete = new com.github.ivbaranov.mfb.FavoriteButton();
mostCurrent._back = new com.github.ivbaranov.mfb.FavoriteButton();
mostCurrent._size = new anywheresoftware.b4a.objects.SeekBarWrapper();
_fontname = "";
_fontcolor = "";
mostCurrent._csb = new de.donmanfred.ColorSeekBarWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._autocompleteedittext1 = new anywheresoftware.b4a.objects.AutoCompleteEditTextWrapper();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1 = new ir.EditTextPlus.pejman.EditTextPlus();
return "";
}
/**
 * Acts on the drawer position. Position 0 saves the chosen settings, 1 cancels, 2 resets to BYekan
 * at size 16 in black, 4 sends a support email, 5 returns at once, 6 and 7 call tasks helpers, and
 * 9 exits the app. At the end a switch to LIST happens only if a save, cancel or reset set
 * _pendingaction.
 */
public static String  _md_itemclick(int _position,int _id) throws Exception{
if (_position==0) { 
_cursor.setObject(mostCurrent._mainactivity._database.ExecQuery("select * from setting"));
_cursor.setPosition((int) (_cursor.getRowCount()-1));
// Adds a new row instead of updating one, copying user and favorite from the newest row. The
// columns are null first, then font name, colour, size, user and favorite. It needs at least one
// row in setting, because an empty table would give position -1.
mostCurrent._mainactivity._database.ExecNonQuery2("INSERT INTO setting VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)(_fontname),(Object)(_fontcolor),(Object)(_fontsize),(Object)(_cursor.GetString("user")),(Object)(_cursor.GetInt("favorite"))}));
_cursor.Close();
// main's settings in memory are updated to match the row just written, so they change without
// rereading the table.
mostCurrent._mainactivity._size = _fontsize;
mostCurrent._mainactivity._themecolor = _fontcolor;
// The typeface is loaded from _fontname plus ".ttf", so saving after picking Mitra loads
// Mitra.ttf.
mostCurrent._mainactivity._typeface.setObject(Common.Typeface.LoadFromAssets(_fontname+".ttf"));
mostCurrent._mainactivity._fontfile = _fontname;
_subtitletext = "\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f ...";
mostCurrent._mainactivity._toast.ShowDefaultToast("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f ...",mostCurrent._mainactivity._toast.LENGTH_SHORT);
_pendingaction = "ok";
_nextscreen = "LIST";
 };
if (_position==1) { 
mostCurrent._mainactivity._toast.ShowDefaultToast("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0644\u063a\u0648 \u0634\u062f!!!",mostCurrent._mainactivity._toast.LENGTH_SHORT);
_pendingaction = "ok";
_nextscreen = "LIST";
 };
// The row written here holds the same size and colour as the values set in memory below.
if (_position==2) { 
_cursor.setObject(mostCurrent._mainactivity._database.ExecQuery("select * from setting"));
_cursor.setPosition((int) (_cursor.getRowCount()-1));
mostCurrent._mainactivity._database.ExecNonQuery2("INSERT INTO setting VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)("BYekan"),(Object)(BA.NumberToString(Common.Colors.Black)),(Object)(16),(Object)(_cursor.GetString("user")),(Object)(_cursor.GetInt("favorite"))}));
_cursor.Close();
mostCurrent._mainactivity._size = (int) (16);
mostCurrent._mainactivity._themecolor = BA.NumberToString(Common.Colors.Black);
mostCurrent._mainactivity._typeface.setObject(Common.Typeface.LoadFromAssets("BYekan.ttf"));
mostCurrent._mainactivity._fontfile = "BYekan";
mostCurrent._mainactivity._toast.ShowDefaultToast("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0628\u0647 \u062d\u0627\u0644\u062a \u067e\u06cc\u0634 \u0641\u0631\u0636 \u0628\u0627\u0632\u06af\u0634\u062a!!!",mostCurrent._mainactivity._toast.LENGTH_SHORT);
_pendingaction = "ok";
_nextscreen = "LIST";
 };
if (_position==4) { 
mostCurrent._tasks._send_email(mostCurrent.activityBA,"support@mail.example","\u062f\u0641\u062a\u0631\u0686\u0647 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a");
 };
// Position 5 returns before reaching the screen switch below.
if (_position==5) { 
return "";};
if (_position==6) { 
mostCurrent._tasks._safhe_tosedahandeh(mostCurrent.activityBA);
 };
if (_position==7) { 
mostCurrent._tasks._rate_application(mostCurrent.activityBA);
 };
// ExitApplication is called before Finish.
if (_position==9) { 
Common.ExitApplication();
mostCurrent._activity.Finish();
 };
// Positions that set nothing leave _pendingaction unchanged, so they cause no switch.
_taeenmotghaier_v_activity(_nextscreen);
return "";
}
public static String  _menu_onanimationend(boolean _isfavorite) throws Exception{
return "";
}
public static String  _menu_onfavoritechanged(boolean _isfavorite) throws Exception{
return "";
}
/**
 * Keeps ticking while the drawer is open. Once the drawer is closed it stops the timer and returns
 * the menu icon to its normal state.
 */
public static String  _moteghayyer_timer_tick() throws Exception{
if (!mostCurrent._drawer.IsDrawerOpen()) { 
mostCurrent._listactivity._moteghayyer_timer.setEnabled(Common.False);
mostCurrent._menu.SetFavorite(Common.False);
 };
return "";
}
public static String  _msa_profilechanged(MSProfile _profile) throws Exception {
return "";
}
public static String  _msa_profileclicked(MSProfile _profile) throws Exception {
return "";
}
/**
 * Toggles the drawer and starts a 700 ms poll that restores the menu icon once the drawer has
 * closed.
 */
public static String  _panel1_click() throws Exception{
mostCurrent._menu.SetFavorite(Common.True);
mostCurrent._listactivity._moteghayyer_timer.Initialize(processBA,"moteghayyer_timer",(long) (700));
mostCurrent._listactivity._moteghayyer_timer.setEnabled(Common.True);
if (mostCurrent._drawer.IsDrawerOpen()) { 
mostCurrent._drawer.CloseDrawer();
 }else {
mostCurrent._drawer.OpenDrawer();
 };
return "";
}
/**
 * Saves the chosen settings as a new setting row and into main, then switches to LIST. Like the
 * drawer's save, it needs at least one existing row.
 */
public static String  _panel2_click() throws Exception{
_cursor.setObject(mostCurrent._mainactivity._database.ExecQuery("select * from setting"));
_cursor.setPosition((int) (_cursor.getRowCount()-1));
mostCurrent._mainactivity._database.ExecNonQuery2("INSERT INTO setting VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)(_fontname),(Object)(_fontcolor),(Object)(_fontsize),(Object)(_cursor.GetString("user")),(Object)(_cursor.GetInt("favorite"))}));
_cursor.Close();
mostCurrent._mainactivity._size = _fontsize;
mostCurrent._mainactivity._themecolor = _fontcolor;
mostCurrent._mainactivity._typeface.setObject(Common.Typeface.LoadFromAssets(_fontname+".ttf"));
mostCurrent._mainactivity._fontfile = _fontname;
_pendingaction = "ok";
_nextscreen = "LIST";
mostCurrent._mainactivity._toast.ShowDefaultToast("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f ...",mostCurrent._mainactivity._toast.LENGTH_SHORT);
_taeenmotghaier_v_activity(_nextscreen);
return "";
}
/**
 * Cancels the changes: nothing is written, main keeps its settings, and the screen switches to
 * LIST.
 */
public static String  _panel3_click() throws Exception{
mostCurrent._delete.SetFavorite(Common.True);
_pendingaction = "ok";
_nextscreen = "LIST";
mostCurrent._mainactivity._toast.ShowDefaultToast("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0644\u063a\u0648 \u0634\u062f!!!",mostCurrent._mainactivity._toast.LENGTH_SHORT);
_taeenmotghaier_v_activity(_nextscreen);
return "";
}
/**
 * Resets to BYekan in blue. This differs from drawer position 2, which resets to black at size 16.
 */
public static String  _panel4_click() throws Exception{
mostCurrent._back.SetFavorite(Common.True);
_cursor.setObject(mostCurrent._mainactivity._database.ExecQuery("select * from setting"));
_cursor.setPosition((int) (_cursor.getRowCount()-1));
// Resets to BYekan at size 14 in colour 0xff2196f3, in the row and in main alike.
mostCurrent._mainactivity._database.ExecNonQuery2("INSERT INTO setting VALUES(?,?,?,?,?,?)",Common.ArrayToList(new Object[]{(Object)(Common.Null),(Object)("BYekan"),(Object)(BA.NumberToString(0xff2196f3)),(Object)(14),(Object)(_cursor.GetString("user")),(Object)(_cursor.GetInt("favorite"))}));
_cursor.Close();
mostCurrent._mainactivity._size = (int) (14);
mostCurrent._mainactivity._themecolor = BA.NumberToString(0xff2196f3);
mostCurrent._mainactivity._typeface.setObject(Common.Typeface.LoadFromAssets("BYekan.ttf"));
mostCurrent._mainactivity._fontfile = "BYekan";
_pendingaction = "ok";
_nextscreen = "LIST";
mostCurrent._mainactivity._toast.ShowDefaultToast("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0628\u0647 \u062d\u0627\u0644\u062a \u067e\u06cc\u0634\u0641\u0631\u0636 \u0628\u0627\u0632\u06af\u0634\u062a!!!",mostCurrent._mainactivity._toast.LENGTH_SHORT);
_taeenmotghaier_v_activity(_nextscreen);
return "";
}
/**
 * Creates the cursor and timer that the whole process shares.
 */
public static String  _process_globals() throws Exception{
_cursor = new SQL.CursorWrapper();
_write_subtitle = new Timer();
return "";
}
public static String  _save_onanimationend(boolean _isfavorite) throws Exception{
return "";
}
public static String  _save_onfavoritechanged(boolean _isfavorite) throws Exception{
return "";
}
// Sets the drawable resource with the given name as the view's background.
public static String  _me(ConcreteViewWrapper _v,String _strimagename) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _imageid = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// The id is read by field name from the app's R$drawable class, using the package name from
// BA.packageName. For "ss" this is the field R$drawable.ss.
_imageid = (int)(BA.ObjectToNumber(_r.GetStaticField(BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_strimagename)));
_r.Target = _r.GetContext(processBA);
_r.Target = _r.RunMethod("getResources");
// getDrawable is called by reflection, with the id passed as a string and declared as an int.
_v.setBackground((android.graphics.drawable.Drawable)(_r.RunMethod2("getDrawable",BA.NumberToString(_imageid),"java.lang.int")));
return "";
}
/**
 * Applies the size to the preview at once and keeps it for saving; _userchanged is not checked.
 */
public static String  _size_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._test.setTextSize((float) (_value));
_fontsize = _value;
return "";
}
/**
 * Positions other than 0 and 1 leave the preview and _fontname unchanged.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
if (_position==0) { 
mostCurrent._test.setTypeface((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("Mitra.ttf")));
_fontname = "Mitra";
 };
if (_position==1) { 
mostCurrent._test.setTypeface((android.graphics.Typeface)(Common.Typeface.LoadFromAssets("byekan.ttf")));
_fontname = "byekan";
 };
return "";
}
/**
 * Runs the pending switch once. "ok" is replaced by "fytf" before the named activity starts and
 * this one finishes, so a second call or a later subtitle tick does nothing. For example,
 * Panel2_Click sets "ok" and LIST, this call starts LIST, and any later call sees "fytf".
 */
public static String  _taeenmotghaier_v_activity(String _activityname) throws Exception{
if (_pendingaction.equals("ok")) { 
_pendingaction = "fytf";
Common.StartActivity(processBA,(Object)(_activityname));
mostCurrent._activity.Finish();
 };
return "";
}
// Types the subtitle one character per tick; when done, opens the pending screen.
public static String  _write_subtitle_tick() throws Exception{
// For a subtitle of 10 characters, ticks 1 to 10 show 1 to 10 characters, and tick 11 finds the
// lengths equal and stops the timer.
if (mostCurrent._subtitlelabel.getText().length()==_subtitletext.length()) { 
_write_subtitle.setEnabled(Common.False);
// Starts the pending screen here only if no handler has already carried out the pending switch.
if (_pendingaction.equals("ok")) { 
_pendingaction = "fytf";
Common.StartActivity(processBA,(Object)(_nextscreen));
mostCurrent._activity.Finish();
 };
 }else {
// _globals resets the index to 0 for each instance, so typing restarts from the first character on
// every new screen.
_subtitleindex = (int) (_subtitleindex+1);
mostCurrent._subtitlelabel.setText(BA.ObjectToCharSequence(_subtitletext.substring((int) (0),_subtitleindex)));
 };
return "";
}
}
