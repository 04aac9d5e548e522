/*
 * Shows the notes whose fav column is 1 as a scrolling column of rows, and opens the tapped note
 * in read. The Android callbacks feed the BA event runtime in a fixed order: onCreate polls for
 * the first layout, afterFirstLayout sets up process and instance globals and then raises
 * activity_create and activity_resume, and activity_resume queries the favourites into the shared
 * cursor before _showfavorites rebuilds the rows. Every view in a row carries the note id as its
 * tag, so _row_click gets the id from whichever view raised the event. The static mostCurrent is
 * how the static event methods reach this instance's views.
 */
package com.velveza.po;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The favourite notes (Tbl.fav = 1), in rows built like the list's; a tap opens the note in read.
 */
public class favorites extends AppCompatActivity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so the static event methods that read
	 * it expect a created, resumed instance.
	 */
	public static favorites mostCurrent;
	/**
	 * Lets the create sequence in WaitForLayout run only once per onCreate, which resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the process's first activity_create, which receives it as _firsttime and
	 * then clears it.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built by the first instance in the process and reused by every later one, so it outlives
	 * activity recreation.
	 */
	public static BA processBA;
	/**
	 * Tied to this instance and its layout; it stays null until afterFirstLayout, and onPause and
	 * onResume test it for that reason.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A paused instance that was not finishing, held weakly so a later onCreate can finish it;
     * onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    public static Class<?> getObject() {
		return favorites.class;
	}
    /**
     * Cached answer to whether an activity_keypress sub exists; null until the first key event
     * asks.
     */
    private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation builds the process BA and loads its event subs. Later creations reuse
		// it and finish a stale instance left over from a pause, unless that instance is this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velveza.po", "com.velveza.po.favorites");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (favorites).");
				p.finish();
			}
		}
        // Events stay paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Drops the old instance's activity BA so nothing reaches it before afterFirstLayout sets
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The same runnable is passed to startFromActivity, and it is posted here only when that
        // call returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the root layout still has width 0. When the width becomes
	 * nonzero, it copies the measured size into the layout params and runs afterFirstLayout once.
	 * If mostCurrent has become null, for example after a pause, it stops without running it.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Writes the measured height and width into the params, so the root keeps the size it
			// had on its first layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order matters. It builds the activity BA, resets view ids and wraps the activity. Then
	 * come the process globals and instance globals, then activity_create, and only then
	 * activity_resume. The second mostCurrent check skips the resume step if another instance took
	 * over while activity_create ran.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.velveza.po", "com.velveza.po.favorites");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velveza.po.favorites", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Calls main's initializeProcessGlobals, which runs every module's _process_globals once,
        // so _favcursor exists before activity_resume calls setObject on it.
        initializeProcessGlobals();		
        // Raises globals, which runs _globals. That creates the wrapper fields which
        // activity_create then initializes.
        initializeGlobals();
        
        BA.LogInfo("** Activity (favorites) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (favorites) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks for the options menu to be rebuilt through reflection on API 11 and up, so items
        // added during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into platform menu items.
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
        // The home button raises activity_actionbarhomeclick and reports the selection as handled.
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
	/**
	 * Raises eventName_click with the item's title as the sender; the name is already lower case
	 * when this is built.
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
         * A null or true result counts as consumed. A false result for Back finishes the activity,
         * and a false result for any other key returns false. For example, Back answered with
         * false leads to finish() and then true.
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
		// Stores the new intent so later getIntent calls see it, not the one that started the
		// activity.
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
        BA.LogInfo("** Activity (favorites) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
    /**
     * Holds the activity weakly and does nothing if it was collected or another instance became
     * current. It checks mostCurrent again after unpausing, before it raises activity_resume.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            favorites mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (favorites) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Passes the result to the BA runtime first, then to any onactivityresult hook with only
		// the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Reaches main's initializeProcessGlobals by reflection, using the package name, and rethrows
     * any failure as unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * Process-wide cursor that every resume reloads; _showfavorites reads it row by row.
 */
public static SQL.CursorWrapper _favcursor = null;
public Common __c = null;
public ACToolbarLightWrapper _toolbar = null;
public ScrollViewWrapper _listscroll = null;
/**
 * This field and the two label fields and the image field after it are re-initialized for every
 * row in _showfavorites. After a rebuild they refer to the last row's views.
 */
public PanelWrapper _rowpanel = null;
public LabelWrapper _namelabel = null;
public LabelWrapper _subjectlabel = null;
public ImageViewWrapper _thumbimage = null;

private static void initializeGlobals() {
    processBA.raiseEvent2(null, true, "globals", false, (Object[])(null));
}
/**
 * Adds a full-width toolbar 56 dp tall and makes it the action bar. The scroll view goes below it,
 * with a height of the full screen height minus the same 56 dp. Its inner panel starts at 10% of
 * the height, and _showfavorites later sets it to the real height.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
tasks._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
mostCurrent._toolbar.Initialize(mostCurrent.activityBA,"ACToolBarLight1");
mostCurrent._activity.AddView(mostCurrent._toolbar.getObject(),0,0,Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.DipToCurrent(56));
mostCurrent._toolbar.setTitle(BA.ObjectToCharSequence("\u0645\u0648\u0631\u062f \u0639\u0644\u0627\u0642\u0647 \u0647\u0627"));
mostCurrent._toolbar.SetAsActionBar(mostCurrent.activityBA);
mostCurrent._listscroll.Initialize2(mostCurrent.activityBA,Common.PerYToCurrent(10.0F,mostCurrent.activityBA),"ScrollView1");
mostCurrent._activity.AddView(mostCurrent._listscroll.getObject(),0,Common.DipToCurrent(56),Common.PerXToCurrent(100.0F,mostCurrent.activityBA),Common.PerYToCurrent(100.0F,mostCurrent.activityBA)-Common.DipToCurrent(56));
return "";
}
public static String  _activity_resume() throws Exception{
// Queried again on every resume, so changes to fav made while this screen was paused show when it
// comes back.
_favcursor.setObject(main._database.ExecQuery("SELECT * FROM Tbl WHERE fav=1"));
_showfavorites();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._toolbar = new ACToolbarLightWrapper();
mostCurrent._listscroll = new ScrollViewWrapper();
mostCurrent._rowpanel = new PanelWrapper();
mostCurrent._namelabel = new LabelWrapper();
mostCurrent._subjectlabel = new LabelWrapper();
mostCurrent._thumbimage = new ImageViewWrapper();
return "";
}
public static String  _process_globals() throws Exception{
_favcursor = new SQL.CursorWrapper();
return "";
}
/**
 * One row per favourite: name, subject and thumbnail, each tagged with the note id.
 */
public static String  _showfavorites() throws Exception{
// Rows are 20% of the height tall and spaced 21% apart, starting at 2%, so a 1% gap sits between
// rows. Example: on an 800 px screen with three favourites, the row tops are 16, 184 and 352, and
// _top ends at 520.
int _top = Common.PerYToCurrent(2.0F,mostCurrent.activityBA);
// Clears the rows from an earlier resume so they are not duplicated.
mostCurrent._listscroll.getPanel().RemoveAllViews();
// With no favourites, limit is -1, so the loop is skipped and the panel height ends at the 2%
// lead.
final int limit = _favcursor.getRowCount()-1;
for (int _i = 0; _i <= limit; _i++) {
_favcursor.setPosition(_i);
// The panel, both labels and the image all use the Row event prefix, so a tap on any part of a row
// raises _row_click.
mostCurrent._rowpanel.Initialize(mostCurrent.activityBA,"Row");
mostCurrent._listscroll.getPanel().AddView(mostCurrent._rowpanel.getObject(),Common.PerXToCurrent(1.0F,mostCurrent.activityBA),_top,Common.PerXToCurrent(99.0F,mostCurrent.activityBA),Common.PerYToCurrent(20.0F,mostCurrent.activityBA));
_top = _top+Common.PerYToCurrent(21.0F,mostCurrent.activityBA);
list._setdrawablebackground((ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._rowpanel.getObject()))),"ss");
mostCurrent._namelabel.Initialize(mostCurrent.activityBA,"Row");
mostCurrent._rowpanel.AddView(mostCurrent._namelabel.getObject(),0,Common.PerYToCurrent(4.0F,mostCurrent.activityBA),Common.PerXToCurrent(70.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
mostCurrent._namelabel.setText(BA.ObjectToCharSequence(_favcursor.GetString("name")));
mostCurrent._subjectlabel.Initialize(mostCurrent.activityBA,"Row");
mostCurrent._rowpanel.AddView(mostCurrent._subjectlabel.getObject(),0,Common.PerYToCurrent(12.0F,mostCurrent.activityBA),Common.PerXToCurrent(70.0F,mostCurrent.activityBA),Common.PerYToCurrent(4.0F,mostCurrent.activityBA));
mostCurrent._subjectlabel.setText(BA.ObjectToCharSequence(_favcursor.GetString("subject")));
// Both labels get the typeface and colour loaded by main. The colour is stored as a number string,
// and parseDouble followed by an int cast turns it back into a colour int.
for (LabelWrapper _l : new LabelWrapper[]{mostCurrent._namelabel,mostCurrent._subjectlabel}) {
_l.setTypeface(main._typeface.getObject());
_l.setTextColor((int)(Double.parseDouble(main._themecolor)));
_l.setGravity(Gravity.RIGHT);
_l.setTag(_favcursor.GetInt("id"));
}
mostCurrent._thumbimage.Initialize(mostCurrent.activityBA,"Row");
// The image column holds the asset's base name, and .png is added to it.
mostCurrent._thumbimage.setBitmap(Common.LoadBitmap(File.getDirAssets(),_favcursor.GetString("image")+".png").getObject());
mostCurrent._thumbimage.setGravity(Gravity.FILL);
// The thumbnail is placed at 80% of the width. It is 15% of the width in both directions, so it
// stays square.
mostCurrent._rowpanel.AddView(mostCurrent._thumbimage.getObject(),Common.PerXToCurrent(80.0F,mostCurrent.activityBA),Common.PerYToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(15.0F,mostCurrent.activityBA),Common.PerXToCurrent(15.0F,mostCurrent.activityBA));
mostCurrent._thumbimage.setTag(_favcursor.GetInt("id"));
mostCurrent._rowpanel.setTag(_favcursor.GetInt("id"));
 }
// Sets the inner panel's height to the running _top, so the scroll range covers every row plus the
// leading gap.
mostCurrent._listscroll.getPanel().setHeight(_top);
return "";
}
/**
 * Any part of a row opens its note in read, as the list does.
 */
public static String  _row_click() throws Exception{
// Sender is whichever row view raised the click, and all of them carry the same id tag. The id
// goes into list._selectedid before read starts.
list._selectedid = (int)(BA.ObjectToNumber(((View)(Common.Sender(mostCurrent.activityBA))).getTag()));
Common.StartActivity(processBA,read.getObject());
return "";
}
}
