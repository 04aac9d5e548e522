/*
 * Shows one note row from the SQLite table Tbl, chosen by list._selectedid. It displays the name,
 * subject, note text and an asset image inside a scroll view, under a toolbar whose subtitle is
 * typed out by a timer. It also offers edit, delete and favourite buttons and a right-hand drawer
 * menu. Android lifecycle calls build a BALayout and then poll until it has a size; only then are
 * the globals sub and activity_create raised by name through processBA, followed by
 * activity_resume. The static subs work on whichever instance mostCurrent points to and share
 * static cursors, counters and pending-action strings. Favourite changes write both Tbl.fav and
 * the setting.favorite counter, and navigation runs through the _pendingaction and
 * _pendingstingaction flags.
 */
package com.velveza.po;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.util.BClipboard;

import com.github.ivbaranov.mfb.FavoriteButton;
import com.maximussoft.msmaterialdrawer.IconicDrawable;
import com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawer;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;
import com.maximussoft.msmaterialdrawer.MSProfile;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the runtime can add menu items and route lifecycle and key events into
 * the named subs below. Only one live instance is kept: onCreate finishes a paused predecessor,
 * and every static sub reaches views through mostCurrent.
 */
public class read extends AppCompatActivity implements B4AActivity{
	/**
	 * Instance that the static subs act on. onCreate and onResume set it, and onPause clears it.
	 * While it is null, WaitForLayout and ResumeMessage do nothing, so a paused screen gets no
	 * create or resume events.
	 */
	public static read mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width. Each onCreate resets it so
	 * that the new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed as
	 * the FirstTime argument and then cleared, so later instances get false.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context, created by the first onCreate and kept in a static so that later
	 * instances reuse it together with the subs loaded into it.
	 */
	public static BA processBA;
    /**
     * Per-instance context, null until afterFirstLayout runs; onResume relies on that null to skip
     * its resume message during the first create.
     */
    BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Created lazily by addMenuItem; while it stays null, onCreateOptionsMenu shows no menu of its
	 * own.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer to whether an activity_keypress sub exists: null until the first key press,
     * then fixed for the life of this instance. onKeyUpSubExist plays the same role for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          // Set before anything else so that afterFirstLayout, when it runs for this instance,
          // passes its "this == mostCurrent" guard.
          mostCurrent = this;
		// processBA is null only on the first creation in the process. That branch loads the event
		// subs from this class and records the screen density once for BALayout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velveza.po", "com.velveza.po.read");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (read).");
				p.finish();
                }
		}
        // Marks the activity paused until afterFirstLayout or ResumeMessage clears the flag, so
        // events raised during the wait see it as not running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		// Drops the link to the previous activity context; afterFirstLayout sets a fresh one once
		// the new layout has a size.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout waits for this new layout instead of trusting an earlier
		// instance's flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is posted here, 5 ms later, only when startFromActivity returns true; the same
        // WaitForLayout object is also handed to that call.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout poll was pending; in that
        // case nothing is built for this stale instance.
        if (this != mostCurrent)
			return;
		// Built only now, because BALayout and the views added in activity_create need the
		// layout's measured size.
		activityBA = new BA(this, layout, processBA, "com.velveza.po", "com.velveza.po.read");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at zero for each instance, so wrappers created in this create get ids
        // from a fresh counter.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime first gets SHELL (only for the first instance) and CREATE
        // events carrying the contexts and density, and then the activity wrapper is re-bound for
        // the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velveza.po.read", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals run first, then the globals sub creates fresh view
        // wrappers, and only then does activity_create use those wrappers; reversing the last two
        // would hand activity_create null fields.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (read) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start another activity or finish this one, which may change
		// mostCurrent; if it has, resume is not raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (read) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the options menu is rebuilt through reflection, so items added while
        // activity_create ran are picked up by onCreateOptionsMenu.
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
		if (menuItems == null) {
			menuItems = new ArrayList<B4AMenuItem>();
        }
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
		// Returning false with no collected items leaves the activity without an options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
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
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home button is handled here, raising activity_actionbarhomeclick. Items
    // added in onCreateOptionsMenu carry their own click listeners, and any other id goes to the
    // superclass.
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
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Focus changes are forwarded only when an activity_windowfocuschanged sub exists, with the
     * new focus state as the argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item. It raises "<eventName>_click" through the UI event path, passing
	 * the item title as the sender, and always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the activity class; other modules pass their own getObject() results to
     * StartActivity in the same way, as _taeenmotghaier_v_activity does with list, new_note and
     * sting.
     */
    public static Class<?> getObject() {
		return read.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// Back is raised on a later message rather than inside the key callback; the
				// delayed run may still finish the activity when the sub returns false.
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
		 * Raises activity_keypress and reads its Boolean result: null or true means consumed. A
		 * false result on Back finishes the activity. For example, _activity_keypress returns
		 * false for Back when the drawer is closed, so the screen closes. A false result on any
		 * other key returns false and lets the superclass handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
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
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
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
        BA.LogInfo("** Activity (read) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the target activity weakly so that a pending message does not keep a destroyed
     * activity alive. When it runs, it does nothing unless that activity is still mostCurrent;
     * otherwise it clears the paused flag and raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            read mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (read) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Polls every 5 ms until the root layout reports a non-zero width. It then pins the layout
     * params to the measured width and height, sets afterFirstLayout and builds the activity. It
     * stops early if the work is already done or no instance is current.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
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
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the "globals" event, which runs _globals and gives this instance fresh view wrappers.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // One event per permission, in order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public de.amberhome.objects.appcompat.ACToolbarLightWrapper _toolbar = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _shadowimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitlelabel = null;
/**
 * Static timer that types out the subtitle: while running it ticks every 100 ms into
 * _write_subtitle_tick, which stops it once the label holds the whole text.
 */
public static anywheresoftware.b4a.objects.Timer _write_subtitle = null;
public anywheresoftware.b4a.objects.LabelWrapper _subjectlabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _namelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _textlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _layoutpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _menupanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _editpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _itempanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _deletepanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _favoritepanel = null;
/**
 * Stays open on row 0 after activity_create and after each resume, so that later clicks can still
 * read the image column from it.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _notecursor = null;
/**
 * Reused by each favourite toggle, the delete panel and the drawer actions. It is opened on the
 * selected row and closed again in the same sub.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _itemcursor = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _settingcursor = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _titlecursor = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httpservice = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder _drawerbuilder = null;
public com.maximussoft.msmaterialdrawer.MSMaterialDrawer _drawer = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _avatarimage = null;
public anywheresoftware.b4a.objects.drawable.BitmapDrawable _imagedrawable = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
/**
 * Full text that the subtitle timer reveals; _subtitleindex is how many characters the label
 * currently shows.
 */
public static String _subtitletext = "";
/**
 * Navigation request read by _taeenmotghaier_v_activity and _write_subtitle_tick: "go" opens list,
 * "edit" opens new_note, and both reset it to "xfgfd" so the request runs only once.
 */
public static String _pendingaction = "";
/**
 * Only the value "ok" opens sting. It is reset to "drg" after use, and _globals sets it to "Yag".
 */
public static String _pendingstingaction = "";
public static int _subtitleindex = 0;
/**
 * "na" marks a delete waiting for the next moteghayyer_timer tick; "are" is the idle value that
 * _globals sets and the tick restores.
 */
public static String _deletestate = "";
/**
 * Running vertical offset inside the scroll view's panel: it starts at 2%y, grows past the item
 * panel and the note text, and sets the panel height.
 */
public static int _contenttop = 0;
/**
 * Copy of setting.favorite. It is read in _builddrawer, changed by each favourite toggle and
 * written back to the setting row with id 1.
 */
public static int _favoritecount = 0;
public static float _textheight = 0f;
/**
 * Text of the drawer's first item; _builddrawer picks one of two fixed strings from the note's fav
 * column.
 */
public static String _favoritemenutext = "";
public com.github.ivbaranov.mfb.FavoriteButton _menubutton = null;
public com.github.ivbaranov.mfb.FavoriteButton _deletebutton = null;
public com.github.ivbaranov.mfb.FavoriteButton _favoritebutton = null;
public com.github.ivbaranov.mfb.FavoriteButton _editbutton = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public ir.talsazo.libs.onesignal.BSOneSignal _onesignal = null;
public com.velveza.po.main _main = null;
public com.velveza.po.favorites _favorites = null;
public com.velveza.po.list _list = null;
public com.velveza.po.new_note _new_note = null;
public com.velveza.po.sting _sting = null;
public com.velveza.po.tasks _tasks = null;
public com.velveza.po.pushactivity _pushactivity = null;
public com.velveza.po.pushejason _pushejason = null;
public com.velveza.po.pushejson_2 _pushejson_2 = null;
public com.velveza.po.bsonesignalreceiver _bsonesignalreceiver = null;

/**
 * Calls initializeProcessGlobals on the package's main class through reflection. Any failure, such
 * as a missing class or method, is rethrown unchecked and stops the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * Builds the whole screen in a fixed order: first the toolbar, then the title and subtitle labels,
 * then three buttons plus a favourite button, each with a transparent panel laid over it to take
 * the taps. After that it reads the selected row, fills the labels, image and measured note text
 * into the scroll view, and finally builds the drawer. Views placed later read sizes of earlier
 * ones, so the order cannot be shuffled freely.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._tasks._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"ACToolBarLight1");
// The toolbar spans the full width and is 56dip tall. The panel holding the content is later
// placed directly below its height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._toolbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence(""));
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._toolbar.SendToBack();
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"Title");
// Both title labels start at 120dip + 16dip = 136dip from the left and are 100%x − 180dip wide. On
// a 360dip-wide screen that is 180dip, leaving room for the buttons on either side.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._titlelabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21)));
// This fixed text is replaced by the note's name once the row has been read below.
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence("دفترچه یادداشت"));
mostCurrent._titlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._titlelabel.BringToFront();
mostCurrent._titlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._titlelabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._secondarytypeface.getObject()));
mostCurrent._titlelabel.setTextSize((float) (15));
mostCurrent._subtitlelabel.Initialize(mostCurrent.activityBA,"SubTitle");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._subtitlelabel.getObject()),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (120))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (180))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (21)));
mostCurrent._subtitlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._subtitlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._subtitlelabel.BringToFront();
mostCurrent._subtitlelabel.setTypeface((android.graphics.Typeface)(mostCurrent._main._secondarytypeface.getObject()));
mostCurrent._subtitlelabel.setTextSize((float) (14));
mostCurrent._subtitletext = "";
_write_subtitle.Initialize(processBA,"Write_SubTitle",(long) (100));
_write_subtitle.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menubutton.Initialize(mostCurrent.activityBA,"Menu");
// The menu button sits 45dip in from the right edge. Its favourite state uses the "ic_back" image
// and its normal state "ic_menu".
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menubutton.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._menubutton.SetAnimateFavorite(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menubutton.SetAnimateUnfavorite(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._menubutton.SetFavoriteResource("ic_back");
mostCurrent._menubutton.SetNotFavoriteResource("ic_menu");
mostCurrent._menubutton.BringToFront();
mostCurrent._menupanel.Initialize(mostCurrent.activityBA,"Panel1");
// A transparent 40×45dip panel is laid over the menu button and brought to front; taps on it raise
// Panel1_Click. The edit, delete and favourite panels below follow the same pattern with Panel2,
// Panel3 and Panel4.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._menupanel.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._menupanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._menupanel.BringToFront();
mostCurrent._editbutton.Initialize(mostCurrent.activityBA,"edit");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._editbutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._editbutton.SetAnimateFavorite(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._editbutton.SetAnimateUnfavorite(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._editbutton.SetFavoriteResource("ic_circle_edit_outline_white_36dp");
mostCurrent._editbutton.SetNotFavoriteResource("ic_square_edit_outline_white_36dp");
mostCurrent._editbutton.BringToFront();
mostCurrent._editpanel.Initialize(mostCurrent.activityBA,"Panel2");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._editpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
mostCurrent._editpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._editpanel.BringToFront();
mostCurrent._deletebutton.Initialize(mostCurrent.activityBA,"delete");
// The delete button and its panel are placed by offset from the edit button's width (plus 40dip
// and 39dip), and the favourite pair is placed the same way (plus 75dip and 74dip), so the four
// pairs sit in one row.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._deletebutton.getObject()),(int) (mostCurrent._editbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._deletebutton.SetAnimateFavorite(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._deletebutton.SetAnimateUnfavorite(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._deletebutton.SetFavoriteResource("deleted");
mostCurrent._deletebutton.SetNotFavoriteResource("delete");
mostCurrent._deletebutton.BringToFront();
mostCurrent._deletepanel.Initialize(mostCurrent.activityBA,"Panel3");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._deletepanel.getObject()),(int) (mostCurrent._editbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (39))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._deletepanel.BringToFront();
mostCurrent._deletepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The cursor is static and can still be open from an earlier instance or resume, so it is closed
// before being reused.
if (_notecursor.IsInitialized()) _notecursor.Close();
// Requires that a row with the selected id exists. Only row 0 is read, and every later GetString
// on this cursor assumes that row.
_notecursor.setObject(mostCurrent._main._database.ExecQuery("SELECT * FROM Tbl WHERE id="+BA.NumberToString(mostCurrent._list._selectedid)));
_notecursor.setPosition((int) (0));
mostCurrent._favoritebutton.Initialize(mostCurrent.activityBA,"fav");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._favoritebutton.getObject()),(int) (mostCurrent._editbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
mostCurrent._favoritebutton.SetFavoriteResource("favorite");
mostCurrent._favoritebutton.SetNotFavoriteResource("unfavorite");
mostCurrent._favoritebutton.SetAnimateFavorite(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._favoritebutton.SetAnimateUnfavorite(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._favoritebutton.BringToFront();
mostCurrent._favoritepanel.Initialize(mostCurrent.activityBA,"Panel4");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._favoritepanel.getObject()),(int) (mostCurrent._editbutton.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (74))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (4)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (45)));
mostCurrent._favoritepanel.BringToFront();
mostCurrent._favoritepanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._shadowimage.Initialize(mostCurrent.activityBA,"shadow");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._shadowimage.getObject()),(int) (-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (22)));
mostCurrent._shadowimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"shadow.png").getObject()));
mostCurrent._shadowimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._shadowimage.SendToBack();
mostCurrent._layoutpanel.Initialize(mostCurrent.activityBA,"layout");
// The content panel starts at the toolbar's height and fills the rest of the screen: 100%y minus
// that height.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._layoutpanel.getObject()),(int) (0),mostCurrent._toolbar.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._toolbar.getHeight()));
mostCurrent._layoutpanel.SendToBack();
// The scroll view starts with an inner height of 230%y; after the content is laid out, that height
// is replaced by the measured total.
mostCurrent._scrollview.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (230),mostCurrent.activityBA));
mostCurrent._layoutpanel.AddView((android.view.View)(mostCurrent._scrollview.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._layoutpanel.getHeight());
_contenttop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA);
mostCurrent._itempanel.Initialize(mostCurrent.activityBA,"PLIST");
// The card holding the name, subject and avatar is 99%x wide and 21%y tall, placed at the current
// _contenttop of 2%y. It gets the drawable named "ss" as its background.
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._itempanel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_contenttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA));
_setbackgroundresource((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._itempanel.getObject())),"ss");
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"namen");
mostCurrent._itempanel.AddView((android.view.View)(mostCurrent._namelabel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._subjectlabel.Initialize(mostCurrent.activityBA,"subject");
mostCurrent._itempanel.AddView((android.view.View)(mostCurrent._subjectlabel.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA));
mostCurrent._namelabel.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._namelabel.setText(BA.ObjectToCharSequence(_notecursor.GetString("name")));
// The theme colour is stored as a numeric string, parsed as a double and then cast to an int
// colour. For example, "-1" becomes -1.
mostCurrent._namelabel.setTextColor((int)(Double.parseDouble(mostCurrent._main._themecolor)));
mostCurrent._namelabel.setTextSize((float) (20));
mostCurrent._namelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(mostCurrent._namelabel.getText()));
mostCurrent._subjectlabel.setTypeface((android.graphics.Typeface)(mostCurrent._typeface.getObject()));
mostCurrent._subjectlabel.setText(BA.ObjectToCharSequence(_notecursor.GetString("subject")));
mostCurrent._subjectlabel.setTextColor((int)(Double.parseDouble(mostCurrent._main._themecolor)));
mostCurrent._subjectlabel.setTextSize((float) (16));
mostCurrent._subjectlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// Starts the subtitle animation over the subject text, beginning from index 1. For subject "Hello"
// the ticks show "He", "Hel", "Hell", "Hello", and the fifth tick finds equal lengths and stops
// the timer. An empty subject stops it on the first tick.
_subtitleindex = (int) (1);
mostCurrent._subtitletext = mostCurrent._subjectlabel.getText();
_write_subtitle.Initialize(processBA,"Write_SubTitle",(long) (100));
_write_subtitle.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagedrawable.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),_notecursor.GetString("image")+".png").getObject()));
mostCurrent._avatarimage.Initialize(mostCurrent.activityBA,"civ");
// Loads "<image>.png" from the assets, using the row's image column as the file name, so the
// matching asset file must exist.
mostCurrent._avatarimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),_notecursor.GetString("image")+".png").getObject()));
mostCurrent._avatarimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._itempanel.AddView((android.view.View)(mostCurrent._avatarimage.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
// Moves the offset below the card with a 1%y gap. With the 2%y start and the 21%y card height,
// _contenttop becomes about 24%y.
_contenttop = (int) (_contenttop+mostCurrent._itempanel.getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA));
mostCurrent._textlabel.Initialize(mostCurrent.activityBA,"lbltext");
mostCurrent._scrollview.getPanel().AddView((android.view.View)(mostCurrent._textlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),_contenttop,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_setbackgroundresource((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._textlabel.getObject())),"ss");
mostCurrent._textlabel.setTextColor((int)(Double.parseDouble(mostCurrent._main._themecolor)));
// The note text label is resized to the measured height, and _contenttop is moved past it, so the
// label grows with the note's length.
_textheight = _measurelabelheight(_notecursor.GetString("note"),mostCurrent._textlabel,mostCurrent._typeface,mostCurrent._main._size);
_contenttop = (int) (_contenttop+_textheight);
// The scroll panel is made 1%y taller than the content, so the last line of the note can be
// scrolled fully into view.
mostCurrent._scrollview.getPanel().setHeight((int) (_contenttop+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)));
_builddrawer();
return "";
}
/**
 * Back closes the drawer when it is open and consumes the key. In every other case it returns
 * false, so HandleKeyDelayed finishes the activity on Back and passes other keys on.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK && mostCurrent._drawer.IsDrawerOpen()) {
mostCurrent._drawer.CloseDrawer();
return true;
}
return false;
}
/**
 * Each button is switched to favourite and then back, so the menu, edit and delete buttons all end
 * in their normal state after a return from another screen. The note row is then read again, and
 * the favourite button is set to match the fav column: 0 ends not-favourite, 1 ends favourite, and
 * any other value leaves it as it was.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._menubutton.SetFavorite(true);
mostCurrent._editbutton.SetFavorite(true);
mostCurrent._deletebutton.SetFavorite(true);
mostCurrent._menubutton.SetFavorite(false);
mostCurrent._editbutton.SetFavorite(false);
mostCurrent._deletebutton.SetFavorite(false);
// The static cursor is closed and reopened on the selected row, so that later reads of the image
// column see the row as it now stands in the database.
_notecursor.Close();
_notecursor.setObject(mostCurrent._main._database.ExecQuery2("SELECT * FROM Tbl WHERE id=?",new String[]{BA.NumberToString(mostCurrent._list._selectedid)}));
_notecursor.setPosition((int) (0));
if (_notecursor.GetInt("fav")==0) {
mostCurrent._favoritebutton.SetFavorite(true);
mostCurrent._favoritebutton.SetFavorite(false);
}
else if (_notecursor.GetInt("fav")==1) {
mostCurrent._favoritebutton.SetFavorite(false);
mostCurrent._favoritebutton.SetFavorite(true);
}
return "";
}
/**
 * Puts the text, size, right gravity and typeface on the label, measures its multiline height,
 * then widens the line spacing (adding 0.1, multiplier 1.5) and scales the height by the ratio of
 * new to old line height. For example, 300 px measured with a line height of 40 that becomes 60
 * gives 300 × 60 / 40 = 450 px. The result is also left in the static _textheight.
 */
public static float  _measurelabelheight(String _text,LabelWrapper _label,TypefaceWrapper _font,int _size) throws Exception{
Reflection _reflection = new Reflection();
_label.setText(BA.ObjectToCharSequence(_text));
_label.setTextSize((float) (_size));
_label.setGravity(Common.Gravity.RIGHT);
_label.setLeft(_label.getLeft());
_label.setTypeface(_font.getObject());
_textheight = mostCurrent._stringutils.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_text));
_reflection.Target = _label.getObject();
float _oldlineheight = (float) BA.ObjectToNumber(_reflection.RunMethod("getLineHeight"));
_reflection.Target = _label.getObject();
_reflection.RunMethod3("setLineSpacing",BA.NumberToString(0.1),"java.lang.float",BA.NumberToString(1.5),"java.lang.float");
_reflection.Target = _label.getObject();
// scale the measured height by the ratio of the new line height to the old one
_textheight = (float) ((double) ((float) BA.ObjectToNumber(_reflection.RunMethod("getLineHeight"))*_textheight)/_oldlineheight);
_label.setHeight((int) (_textheight));
return _textheight;
}
/**
 * A tap on the avatar requests "go", which opens list and finishes this screen.
 */
public static String  _civ_click() throws Exception{
_pendingaction = "go";
_taeenmotghaier_v_activity("");
return "";
}
/**
 * Reacts to nothing; presses on the delete button are handled by the Panel3 overlay.
 */
public static String  _delete_onanimationend(boolean _favorite) throws Exception{
return "";
}
public static String  _delete_onfavoritechanged(boolean _favorite) throws Exception{
return "";
}
/**
 * Reacts to nothing; presses on the edit button are handled by the Panel2 overlay.
 */
public static String  _edit_onanimationend(boolean _favorite) throws Exception{
return "";
}
public static String  _edit_onfavoritechanged(boolean _favorite) throws Exception{
return "";
}
public static String  _fave_onanimationend(boolean _favorite) throws Exception{
return "";
}
public static String  _fave_onfavoritechanged(boolean _favorite) throws Exception{
return "";
}
/**
 * Runs for every new instance before activity_create. It creates fresh view, drawer and button
 * wrappers and resets the static strings and counters, which also clears any pending action left
 * by an earlier instance. The timer and cursors are not touched here; _process_globals creates
 * them.
 */
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarLightWrapper();
mostCurrent._shadowimage = new ImageViewWrapper();
mostCurrent._titlelabel = new LabelWrapper();
mostCurrent._subtitlelabel = new LabelWrapper();
mostCurrent._subjectlabel = new LabelWrapper();
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._textlabel = new LabelWrapper();
mostCurrent._layoutpanel = new PanelWrapper();
mostCurrent._menupanel = new PanelWrapper();
mostCurrent._editpanel = new PanelWrapper();
mostCurrent._itempanel = new PanelWrapper();
mostCurrent._deletepanel = new PanelWrapper();
mostCurrent._favoritepanel = new PanelWrapper();
mostCurrent._drawerbuilder = new MSMaterialDrawerBuilder();
mostCurrent._drawer = new MSMaterialDrawer();
_subtitletext = "";
_pendingaction = "";
_pendingstingaction = "Yag";
_subtitleindex = (int) (1);
_deletestate = "are";
_contenttop = 0;
_favoritecount = 0;
mostCurrent._scrollview = new ScrollViewWrapper();
mostCurrent._avatarimage = new ImageViewWrapper();
mostCurrent._imagedrawable = new BitmapDrawable();
mostCurrent._stringutils = new StringUtils();
_textheight = 0f;
mostCurrent._menubutton = new FavoriteButton();
mostCurrent._deletebutton = new FavoriteButton();
mostCurrent._favoritebutton = new FavoriteButton();
mostCurrent._editbutton = new FavoriteButton();
mostCurrent._typeface = new TypefaceWrapper();
// The new TypefaceWrapper is replaced at once by main's typeface, which every label of the note
// uses.
mostCurrent._typeface = mostCurrent._main._typeface;
_favoritemenutext = "";
return "";
}
/**
 * Replaces the clipboard with the full note text and confirms with a short toast (false selects
 * the short duration).
 */
public static String  _lbltext_click() throws Exception{
BClipboard.clrText(mostCurrent.activityBA);
BClipboard.setText(mostCurrent.activityBA,mostCurrent._textlabel.getText());
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u062a\u0646 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u06cc \u0645\u0648\u0642\u062a \u06a9\u067e\u06cc \u0634\u062f!"),false);
return "";
}
/**
 * Builds the drawer from scratch: a one-profile header with the app label, "1.png" and
 * "header.jpg" from the assets, followed by the menu items. The first item's text and badge come
 * from the database, so the drawer is rebuilt after each favourite toggle in _md_itemclick.
 * Counting sections and the divider as slots, the order is 0 favourite, 1 edit, 2 delete, 3 share,
 * 4 settings, 5 section, 6 contact, 7 section, 8 apps, 9 rate, 10 divider, 11 exit, 12 version,
 * which matches the positions _md_itemclick handles.
 */
public static String  _builddrawer() throws Exception{
MSProfile _profile = new MSProfile();
BitmapDrawable _profileicon = new BitmapDrawable();
_profileicon.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"1.png").getObject()));
_profile.withName(mostCurrent._main._applabel).withIcon(_profileicon.getObject());
MSProfile[] _profiles = new MSProfile[1];
// The one-slot array is first filled with a blank profile and then slot 0 is replaced, so the
// header shows only the app profile.
for (int i = 0; i < _profiles.length; i++) {
_profiles[i] = new MSProfile();
}
_profiles[0] = _profile;
MSAccountHeaderBuilder _headerbuilder = new MSAccountHeaderBuilder();
BitmapDrawable _headerbackground = new BitmapDrawable();
_headerbackground.Initialize((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"header.jpg").getObject()));
_headerbuilder.Initialize(mostCurrent.activityBA,"MSA");
_headerbuilder.addProfiles(_profiles);
_headerbuilder.withHeaderBackground(_headerbackground.getObject());
AccountHeader.Result _accountheader = _headerbuilder.build();
// All nine icons come from the icon fonts by name and share one colour value.
IconicDrawable _settingsicon = new IconicDrawable();
_settingsicon.Initialize(processBA,"gmd_settings");
_settingsicon.setColor(-15374912);
IconicDrawable _mailicon = new IconicDrawable();
_mailicon.Initialize(processBA,"gmd_mail");
_mailicon.setColor(-15374912);
IconicDrawable _rateicon = new IconicDrawable();
_rateicon.Initialize(processBA,"gmd_thumb_up");
_rateicon.setColor(-15374912);
IconicDrawable _appsicon = new IconicDrawable();
_appsicon.Initialize(processBA,"gmd_apps");
_appsicon.setColor(-15374912);
IconicDrawable _exiticon = new IconicDrawable();
_exiticon.Initialize(processBA,"faw_sign-out");
_exiticon.setColor(-15374912);
IconicDrawable _shareicon = new IconicDrawable();
_shareicon.Initialize(processBA,"faw_share-alt-square");
_shareicon.setColor(-15374912);
IconicDrawable _editicon = new IconicDrawable();
_editicon.Initialize(processBA,"faw_cut");
_editicon.setColor(-15374912);
IconicDrawable _deleteicon = new IconicDrawable();
_deleteicon.Initialize(processBA,"faw_trash");
_deleteicon.setColor(-15374912);
IconicDrawable _favoriteicon = new IconicDrawable();
_favoriteicon.Initialize(processBA,"gmd_favorite");
_favoriteicon.setColor(-15374912);
_titlecursor.setObject(mostCurrent._main._database.ExecQuery("SELECT * FROM Tbl WHERE id="+BA.NumberToString(mostCurrent._list._selectedid)));
_titlecursor.setPosition((int) (0));
// A fav of 0 gives the "add" wording and a fav of 1 the "remove" wording; any other value keeps
// the text from the previous build, or "" on the first build.
if (_titlecursor.GetInt("fav")==0) {
_favoritemenutext = "\u0627\u0641\u0632\u0648\u062f\u0646 \u0628\u0647 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627";
}
else if (_titlecursor.GetInt("fav")==1) {
_favoritemenutext = "\u062d\u0630\u0641 \u0627\u0632 \u0639\u0644\u0627\u0642\u0647 \u0645\u0646\u062f\u06cc \u0647\u0627";
}
_titlecursor.Close();
// Reads row 0 of the setting table, which must exist, and uses its favorite column for both
// _favoritecount and the first item's badge.
_settingcursor.setObject(mostCurrent._main._database.ExecQuery("SELECT * FROM setting"));
_settingcursor.setPosition((int) (0));
_favoritecount = _settingcursor.GetInt("favorite");
_settingcursor.Close();
mostCurrent._drawerbuilder.Initialize(mostCurrent.activityBA,"MD");
mostCurrent._drawerbuilder.withAccountHeader(_accountheader);
mostCurrent._drawerbuilder.AddPrimaryDrawerItem(_favoritemenutext,_favoriteicon.getDrawable(),(Drawable)(Common.Null),BA.NumberToString(_favoritecount),true,1,"");
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0648\u06cc\u0631\u0627\u06cc\u0634",_editicon.getDrawable(),(Drawable)(Common.Null),"",true,2,"");
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u062d\u0630\u0641 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a",_deleteicon.getDrawable(),(Drawable)(Common.Null),"",true,2,"");
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a",_shareicon.getDrawable(),(Drawable)(Common.Null),"",true,2,"");
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a",_settingsicon.getDrawable(),(Drawable)(Common.Null),"",true,2,"");
mostCurrent._drawerbuilder.AddSectionDrawerItem("\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc",true);
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0645\u0627",_mailicon.getDrawable(),(Drawable)(Common.Null),"",true,4,"");
mostCurrent._drawerbuilder.AddSectionDrawerItem("\u062d\u0645\u0627\u06cc\u062a",true);
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0633\u0627\u06cc\u0631 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0647\u0627",_appsicon.getDrawable(),(Drawable)(Common.Null),"",true,5,"");
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u0627\u0645\u062a\u06cc\u0627\u0632\u062f\u0647\u06cc",_rateicon.getDrawable(),(Drawable)(Common.Null),"",true,5,"");
mostCurrent._drawerbuilder.AddDividerItem();
mostCurrent._drawerbuilder.AddPrimaryDrawerItem("\u062e\u0631\u0648\u062c",_exiticon.getDrawable(),(Drawable)(Common.Null),"",true,5,"");
mostCurrent._drawerbuilder.AddSecondaryDrawerItem("\u0646\u0633\u062e\u0647: "+B4AApplication.getVersionName(),(Drawable)(Common.Null),(Drawable)(Common.Null),"",false,6);
// The drawer opens from the right and covers the toolbar instead of sitting below it.
mostCurrent._drawerbuilder.withDrawerGravity(Common.Gravity.RIGHT);
mostCurrent._drawerbuilder.withDisplayBelowToolbar(false);
mostCurrent._drawer = mostCurrent._drawerbuilder.Build();
return "";
}
/**
 * Dispatches on the clicked position. Positions 5, 7, 10 and 12, which are sections, the divider
 * and the version line, fall through without any action.
 */
public static String  _md_itemclick(int _position,int _identifier) throws Exception{
// Toggles the note's favourite flag and keeps the counter in step. For example, with fav 0 and a
// count of 3, Tbl.fav becomes 1 and setting.favorite becomes 4, and the reverse path subtracts 1.
// The drawer is rebuilt at the end so the item's text and badge show the new state.
if (_position==0) {
_itemcursor.setObject(mostCurrent._main._database.ExecQuery("SELECT * FROM Tbl WHERE id="+BA.NumberToString(mostCurrent._list._selectedid)));
_itemcursor.setPosition((int) (0));
if (_itemcursor.GetInt("fav")==0) {
mostCurrent._favoritebutton.SetFavorite(false);
mostCurrent._favoritebutton.SetFavorite(true);
mostCurrent._main._database.ExecNonQuery("UPDATE Tbl SET fav=1 WHERE id="+BA.NumberToString(mostCurrent._list._selectedid));
_favoritecount++;
mostCurrent._main._database.ExecNonQuery("UPDATE setting SET favorite="+BA.NumberToString(_favoritecount)+" WHERE id=1");
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0644\u06cc\u0633\u062a \u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647 \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f!"),true);
}
else if (_itemcursor.GetInt("fav")==1) {
mostCurrent._favoritebutton.SetFavorite(true);
mostCurrent._favoritebutton.SetFavorite(false);
mostCurrent._main._database.ExecNonQuery("UPDATE Tbl SET fav=0 WHERE id="+BA.NumberToString(mostCurrent._list._selectedid));
_favoritecount--;
mostCurrent._main._database.ExecNonQuery("UPDATE setting SET favorite="+BA.NumberToString(_favoritecount)+" WHERE id=1");
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0632 \u0644\u06cc\u0633\u062a \u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647 \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f!"),true);
}
_itemcursor.Close();
_builddrawer();
}
else if (_position==1) {
// Sets up the edit screen: _taeenmotghaier_v_activity starts new_note without finishing this
// screen, and new_note's edit fields are filled with the shown name, subject, text and the row's
// image name.
_subtitletext = "\u0631\u0641\u062a\u0646 \u0628\u0647 \u0635\u0641\u062d\u0647 \u06cc \u0648\u06cc\u0631\u0627\u06cc\u0634 "+mostCurrent._namelabel.getText()+" ...";
_pendingaction = "edit";
_taeenmotghaier_v_activity("NEW_NOTE");
mostCurrent._new_note.screenMode = "edit";
mostCurrent._new_note.editName = mostCurrent._namelabel.getText();
mostCurrent._new_note.editSubject = mostCurrent._subjectlabel.getText();
mostCurrent._new_note.editText = mostCurrent._textlabel.getText();
mostCurrent._new_note.editImage = _notecursor.GetString("image");
}
else if (_position==2) {
// Deletes the row at once, unlike the delete panel, which waits for a timer tick. A favourite
// leaves setting.favorite one lower, as with the delete panel.
_itemcursor.setObject(mostCurrent._main._database.ExecQuery2("SELECT fav FROM Tbl WHERE id=?",new String[]{BA.NumberToString(mostCurrent._list._selectedid)}));
_itemcursor.setPosition((int) (0));
if (_itemcursor.GetInt("fav")==1) {
_favoritecount--;
mostCurrent._main._database.ExecNonQuery2("UPDATE setting SET favorite=? WHERE id=1",Common.ArrayToList(new Object[]{(Object)(_favoritecount)}));
}
_itemcursor.Close();
// After the row is removed, "go" sends the user to list and finishes this screen.
_pendingaction = "go";
mostCurrent._main._database.ExecNonQuery("DELETE FROM Tbl where id ='"+BA.NumberToString(mostCurrent._list._selectedid)+"' ");
_taeenmotghaier_v_activity("");
}
else if (_position==3) {
// Shares the note text through a chooser of apps that accept plain text. If starting it throws,
// the exception is recorded on processBA and a failure toast is shown instead.
try {
IntentWrapper _share = new IntentWrapper();
_share.Initialize("android.intent.action.SEND","");
_share.SetType("text/plain");
_share.PutExtra("android.intent.extra.TEXT",(Object)(mostCurrent._textlabel.getText()));
_share.WrapAsIntentChooser("\u0628\u0647 \u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc ...");
Common.StartActivity(processBA,(Object)(_share.getObject()));
} catch (Exception e) {
processBA.setLastException(e);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f!"),true);
}
}
else if (_position==4) {
// Requests sting, which _taeenmotghaier_v_activity starts right away.
_pendingstingaction = "ok";
_taeenmotghaier_v_activity("STing");
}
else if (_position==6) {
mostCurrent._tasks._send_email(mostCurrent.activityBA,"contact@mail.example","\u062f\u0641\u062a\u0631\u0686\u0647 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a");
}
else if (_position==8) {
mostCurrent._tasks._safhe_tosedahandeh(mostCurrent.activityBA);
}
else if (_position==9) {
mostCurrent._tasks._rate_application(mostCurrent.activityBA);
}
else if (_position==11) {
// Exits the application and also finishes this activity through its wrapper.
Common.ExitApplication();
mostCurrent._activity.Finish();
}
return "";
}
public static String  _menu_onanimationend(boolean _favorite) throws Exception{
return "";
}
public static String  _menu_onfavoritechanged(boolean _favorite) throws Exception{
return "";
}
/**
 * Runs on list's shared timer, started by the menu panel (700 ms) and the delete panel (1000 ms).
 * A closed drawer stops the timer and returns the menu icon to normal. A pending delete ("na")
 * stops it as well, restores "are", deletes the selected row and returns to list; so one second
 * after a tap on the delete panel the note is gone.
 */
public static String  _moteghayyer_timer_tick() throws Exception{
if (!mostCurrent._drawer.IsDrawerOpen()) {
mostCurrent._list._moteghayyer_timer.setEnabled(false);
mostCurrent._menubutton.SetFavorite(false);
}
if (_deletestate.equals("na")) {
mostCurrent._list._moteghayyer_timer.setEnabled(false);
_deletestate = "are";
_pendingaction = "go";
mostCurrent._main._database.ExecNonQuery("DELETE FROM Tbl where id ='"+BA.NumberToString(mostCurrent._list._selectedid)+"' ");
Common.Log("Delete Downe");
_taeenmotghaier_v_activity("");
}
return "";
}
public static String  _msa_profilechanged(MSProfile _profile) throws Exception{
return "";
}
public static String  _msa_profileclicked(MSProfile _profile) throws Exception{
return "";
}
public static String  _namen_click() throws Exception{
BClipboard.clrText(mostCurrent.activityBA);
BClipboard.setText(mostCurrent.activityBA,mostCurrent._namelabel.getText());
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0633\u0645 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u06cc \u0645\u0648\u0642\u062a \u06a9\u067e\u06cc \u0634\u062f!"),false);
return "";
}
/**
 * Shows the menu button's favourite image and starts the 700 ms timer, whose tick restores the
 * normal image once the drawer is closed, then toggles the drawer.
 */
public static String  _panel1_click() throws Exception{
mostCurrent._menubutton.SetFavorite(true);
mostCurrent._list._moteghayyer_timer.Initialize(processBA,"moteghayyer_timer",(long) (700));
mostCurrent._list._moteghayyer_timer.setEnabled(true);
if (mostCurrent._drawer.IsDrawerOpen()) {
mostCurrent._drawer.CloseDrawer();
}
else {
mostCurrent._drawer.OpenDrawer();
}
return "";
}
/**
 * Copies the shown name, subject, text and image name into new_note and requests "edit", which
 * starts new_note while this screen stays open.
 */
public static String  _panel2_click() throws Exception{
mostCurrent._editbutton.SetFavorite(true);
mostCurrent._new_note.screenMode = "edit";
mostCurrent._new_note.editName = mostCurrent._namelabel.getText();
mostCurrent._new_note.editSubject = mostCurrent._subjectlabel.getText();
mostCurrent._new_note.editText = mostCurrent._textlabel.getText();
mostCurrent._new_note.editImage = _notecursor.GetString("image");
_pendingaction = "edit";
_taeenmotghaier_v_activity("");
return "";
}
/**
 * Schedules the delete for the next moteghayyer_timer tick, one second later. A favourite note is
 * unflagged first and setting.favorite is reduced by one, so the counter is already correct when
 * the row goes.
 */
public static String  _panel3_click() throws Exception{
mostCurrent._deletebutton.SetFavorite(true);
_deletestate = "na";
mostCurrent._list._moteghayyer_timer.Initialize(processBA,"moteghayyer_timer",(long) (1000));
mostCurrent._list._moteghayyer_timer.setEnabled(true);
_itemcursor.setObject(mostCurrent._main._database.ExecQuery("SELECT * FROM Tbl WHERE id="+BA.NumberToString(mostCurrent._list._selectedid)));
_itemcursor.setPosition((int) (0));
if (_itemcursor.GetInt("fav")==1) {
mostCurrent._main._database.ExecNonQuery("UPDATE Tbl SET fav=0 WHERE id="+BA.NumberToString(mostCurrent._list._selectedid));
_favoritecount--;
mostCurrent._main._database.ExecNonQuery("UPDATE setting SET favorite="+BA.NumberToString(_favoritecount)+" WHERE id=1");
}
_itemcursor.Close();
return "";
}
/**
 * Toggles the favourite flag and counter in the same way as drawer position 0. The drawer is not
 * rebuilt here, so its first item keeps its earlier text and badge until _builddrawer runs again.
 */
public static String  _panel4_click() throws Exception{
_itemcursor.setObject(mostCurrent._main._database.ExecQuery("SELECT * FROM Tbl WHERE id="+BA.NumberToString(mostCurrent._list._selectedid)));
_itemcursor.setPosition((int) (0));
if (_itemcursor.GetInt("fav")==0) {
mostCurrent._favoritebutton.SetFavorite(false);
mostCurrent._favoritebutton.SetFavorite(true);
mostCurrent._main._database.ExecNonQuery("UPDATE Tbl SET fav=1 WHERE id="+BA.NumberToString(mostCurrent._list._selectedid));
_favoritecount++;
mostCurrent._main._database.ExecNonQuery("UPDATE setting SET favorite="+BA.NumberToString(_favoritecount)+" WHERE id=1");
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0644\u06cc\u0633\u062a \u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647 \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f!"),true);
}
else if (_itemcursor.GetInt("fav")==1) {
mostCurrent._favoritebutton.SetFavorite(true);
mostCurrent._favoritebutton.SetFavorite(false);
mostCurrent._main._database.ExecNonQuery("UPDATE Tbl SET fav=0 WHERE id="+BA.NumberToString(mostCurrent._list._selectedid));
_favoritecount--;
mostCurrent._main._database.ExecNonQuery("UPDATE setting SET favorite="+BA.NumberToString(_favoritecount)+" WHERE id=1");
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0632 \u0644\u06cc\u0633\u062a \u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647 \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f!"),true);
}
_itemcursor.Close();
return "";
}
/**
 * Creates the static timer and the four cursor wrappers that every instance of this screen shares.
 */
public static String  _process_globals() throws Exception{
_write_subtitle = new Timer();
_notecursor = new SQL.CursorWrapper();
_itemcursor = new SQL.CursorWrapper();
_settingcursor = new SQL.CursorWrapper();
_titlecursor = new SQL.CursorWrapper();
return "";
}
public static String  _setbackgroundresource(ConcreteViewWrapper _view,String _drawablename) throws Exception{
Reflection _reflection = new Reflection();
// looks up the drawable id by name in the app's R$drawable class
int _resourceid = (int) BA.ObjectToNumber(_reflection.GetStaticField(BA.ObjectToString(_reflection.GetStaticField("anywheresoftware.b4a.BA","packageName"))+".R$drawable",_drawablename));
// The drawable is fetched from the app's resources by the looked-up id and set as the view's
// background; here it is called with "ss" for both the card and the note text label.
_reflection.Target = (Object)(_reflection.GetContext(processBA));
_reflection.Target = _reflection.RunMethod("getResources");
_view.setBackground((Drawable)(_reflection.RunMethod2("getDrawable",BA.NumberToString(_resourceid),"java.lang.int")));
return "";
}
/**
 * Replaces the clipboard with the subject text and confirms with a short toast.
 */
public static String  _subject_click() throws Exception{
BClipboard.clrText(mostCurrent.activityBA);
BClipboard.setText(mostCurrent.activityBA,mostCurrent._subjectlabel.getText());
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u06cc\u062a\u0631 \u06cc\u0627\u062f\u062f\u0627\u0634\u062a \u062f\u0631 \u062d\u0627\u0641\u0638\u0647 \u06cc \u0645\u0648\u0642\u062a \u06a9\u067e\u06cc \u0634\u062f!"),false);
return "";
}
/**
 * Acts on the pending flags at once. "go" starts list and finishes this screen, while "edit"
 * starts new_note and keeps this screen. Each resets the flag to "xfgfd", so a later subtitle tick
 * cannot repeat it. The sting check is separate, so one call can start both new_note and sting.
 */
public static String  _taeenmotghaier_v_activity(String _target) throws Exception{
if (_pendingaction.equals("go")) {
_pendingaction = "xfgfd";
Common.StartActivity(processBA,(Object)(mostCurrent._list.getObject()));
mostCurrent._activity.Finish();
}
else if (_pendingaction.equals("edit")) {
_pendingaction = "xfgfd";
Common.StartActivity(processBA,(Object)(mostCurrent._new_note.getObject()));
}
if (_pendingstingaction.equals("ok")) {
_pendingstingaction = "drg";
Common.StartActivity(processBA,(Object)(mostCurrent._sting.getObject()));
}
return "";
}
public static String  _write_subtitle_tick() throws Exception{
// When the label already holds as many characters as the target text, the timer stops and the same
// pending flags are checked as in _taeenmotghaier_v_activity. Here "go" starts list without
// finishing this screen.
if (mostCurrent._subtitlelabel.getText().length()==_subtitletext.length()) {
_write_subtitle.setEnabled(false);
if (_pendingaction.equals("go")) {
_pendingaction = "xfgfd";
Common.StartActivity(processBA,(Object)(mostCurrent._list.getObject()));
}
else if (_pendingaction.equals("edit")) {
_pendingaction = "xfgfd";
Common.StartActivity(processBA,(Object)(mostCurrent._new_note.getObject()));
}
if (_pendingstingaction.equals("ok")) {
_pendingstingaction = "drg";
Common.StartActivity(processBA,(Object)(mostCurrent._sting.getObject()));
}
}
else {
// Shows one more character on each tick; Math.min keeps substring within the text even if the
// index has passed its length.
_subtitleindex++;
mostCurrent._subtitlelabel.setText(BA.ObjectToCharSequence(_subtitletext.substring(0,Math.min(_subtitleindex,_subtitletext.length()))));
}
return "";
}
}
