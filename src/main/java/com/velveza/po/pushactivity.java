/*
 * Connects the push message screen to the activity lifecycle and turns each Android callback into
 * a named event or hook. onCreate sets up the root layout, WaitForLayout polls until that layout
 * is measured, and afterFirstLayout then builds the per-instance context, runs the globals and
 * raises activity_create and then activity_resume. The static mostCurrent marks the live instance:
 * onCreate and onResume set it, onPause clears it, and every posted runnable checks it so that a
 * stale instance does nothing. The static underscore methods are the handlers: _globals creates
 * the view wrappers, _activity_create places them and fills them from pushejason fields, and
 * _btn_click opens the link.
 */
package com.velveza.po;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The push message screen opened by pushejason once the icon and the banner are downloaded: title,
 * banner, icon, text and one button that opens the pushed link. Everything it shows is read from
 * pushejason's process globals.
 */
public class pushactivity extends AppCompatActivity implements B4AActivity{
	/**
	 * The static handlers reach every view through this field, so they only work while some
	 * instance is current; it stays null between onPause and the next onResume or onCreate.
	 */
	public static pushactivity mostCurrent;
	/**
	 * Static and shared by all instances, so onCreate resets it for each new instance; after
	 * WaitForLayout sets it, any further queued polls return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as the firsttime argument of activity_create and then cleared, so it is true only for
	 * the first creation in the process; it also gates the SHELL event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it and the subs loaded into it outlive any single instance and are shared across
	 * recreation.
	 */
	public static BA processBA;
    /**
     * Per instance and null until afterFirstLayout; onPause dereferences it only after checking
     * _activity, which is set right after it.
     */
    BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled lazily by addMenuItem; while it is null, onCreateOptionsMenu returns false and no
	 * menu is shown.
	 */
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak, so a paused instance can still be collected; onPause sets it for a non-finishing
     * instance and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Boxed so that null can mean the sub lookup has not been done yet; the lookup then runs once
     * per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
	public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
          // Set before anything is posted, so WaitForLayout and afterFirstLayout accept this
          // instance and not an older one.
          mostCurrent = this;
		// processBA is created once per process. Later creations only finish a leftover paused
		// instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.velveza.po", "com.velveza.po.pushactivity");
			processBA.loadHtSubs(this.getClass());
	        // The density is read once per process and kept for later dip-to-pixel scaling.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The identity check keeps a recreated instance from finishing itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (pushactivity).");
				p.finish();
                }
		}
        // Stays paused until the first layout pass, when activity_create and activity_resume run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        
		// Cleared so the shared state keeps no context from an earlier instance until
		// afterFirstLayout stores the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Without this reset, a true value left by an earlier instance would make WaitForLayout
		// return before this instance is ever laid out.
		afterFirstLayout = false;
        // The first layout poll is posted here only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Runs once per instance, after the root layout has a size. The mostCurrent check drops an
	 * instance that was replaced while waiting.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// Created only now, because it needs the measured layout; onResume's null check relies on
		// it staying null until this point.
		activityBA = new BA(this, layout, processBA, "com.velveza.po", "com.velveza.po.pushactivity");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.velveza.po.pushactivity", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then activity globals must exist before activity_create uses them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (pushactivity) Create, isFirst = " + isFirst + " **");
        // An instance recreated later in the same process gets false here, so work done on true
        // happens once per process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may pause this instance, since onPause clears mostCurrent; resume is
		// then skipped.
		if (this != mostCurrent)
			return;
        // The first activity_resume is raised here, straight after create, because onResume
        // skipped its post while activityBA was still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (pushactivity) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu so items added during activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// Called by reflection; a failure is only printed and leaves the menu as it was.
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
            // The home button is enabled only when activity_actionbarhomeclick exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true replaces the menu built below.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false tells Android not to show a menu at all.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
            // Items are added in the order addMenuItem received them.
            android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Only items flagged addToBar are put in the action bar, and only if there
				        // is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the item's event name in lower case plus "_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only this item id raises activity_actionbarhomeclick and is consumed. Every other item goes
    // to the default handling.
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
    // Always returns true, so the menu stays visible whatever the hook did with it.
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
       // Looked up on every focus change, whereas the key subs are looked up once and cached.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    public static Class<?> getObject() {
		return pushactivity.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Caches subExists; null means it has not been asked yet.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Never null here, since the line above fills it on first use.
		if (onKeySubExist) {
			// Back on API 18+ is consumed at once and handled in a posted runnable. If
			// activity_keypress returns false, runDirectly then finishes the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				// A new runnable is made for each press and carries the key code; below API 18,
				// back goes through runDirectly instead.
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// True means activity_keypress consumed the key; false falls through to super's
				// default handling.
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled, the same as true.
			if (res == null || res == true)
				return true;
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				// The back key still closes the screen when the handler returns false, because the
				// posted path has already returned true from onKeyDown and super never sees the
				// key.
				finish();
				return true;
			}
			// Any other key with a false result goes back to onKeyDown, which passes it to super.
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
			// Same rule as onKeyDown: null or true consumes the key, and false passes it to super.
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the new intent and not
		// the one that created the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so there is nothing to pause yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (pushactivity) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // UserClosed is isFinishing: true when the screen is being closed, for example by back,
        // and false when it is only paused.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending WaitForLayout and ResumeMessage runs do nothing.
        mostCurrent = null;
        // A non-finishing instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared whichever instance is the one being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted and not run inline, so activity_resume runs after onResume and its hook have
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly. It runs only if that same instance is still current, checked
     * again after logging.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            // Read once into a local so the null check and the identity check see the same
            // instance.
            pushactivity mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (pushactivity) Resume **");
            if (mc != mostCurrent)
                return;
		    // Raised with the current instance's activity wrapper as the sender and no arguments.
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    /**
     * Polls every 5 ms until the root layout has a non-zero width. It then fixes the layout params
     * to the measured size before calling afterFirstLayout.
     */
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// There is no retry limit; the poll stops only when the width is non-zero,
			// afterFirstLayout is set, or mostCurrent is cleared.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel size into the layout params, for example 1080 by 1794 px,
			// in place of whatever size setContentView gave them.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before the call, so a second queued poll returns even if afterFirstLayout posts
			// more work.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
          // The hook gets the request and result codes but not the data intent.
          processBA.onActivityResult(requestCode, resultCode, data);
          processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
		// Runs _globals, which creates fresh view wrappers on the current instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // permissions and grantResults are read with the same index, one event per entry.
        for (int i = 0;i < permissions.length;i++) {
            // One event per permission, in order.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Each creation replaces these through _globals; _activity_create then initializes them and adds
 * them to the activity.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _iconimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _titlelabel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _bannerimage = null;
public anywheresoftware.b4a.objects.LabelWrapper _textlabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _linkbutton = null;
public com.velveza.po.pushejason _pushejason = null;

public static void initializeProcessGlobals() {
             try {
                // Loads the class named by the package name plus ".main" and runs its static
                // initializeProcessGlobals; any failure, including a missing class, is rethrown
                // unchecked and stops afterFirstLayout.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
      }
/**
 * Icon at the top right with the title beside it, the banner under them, then the text, and the
 * button at the bottom.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._iconimage.Initialize(mostCurrent.activityBA,"icon");
// The 64 dip icon sits 8 dip from the right edge: on a 360 dip wide screen its left edge is 360 -
// 72 = 288 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._iconimage.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
mostCurrent._iconimage.setBitmap((android.graphics.Bitmap)(mostCurrent._pushejason._iconbitmap.getObject()));
mostCurrent._iconimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._titlelabel.Initialize(mostCurrent.activityBA,"title");
// The title runs from 8 dip to 100%x - 80 dip, leaving an 8 dip gap before the icon; at 360 dip
// wide it is 272 dip wide.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._titlelabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64)));
mostCurrent._titlelabel.setText(BA.ObjectToCharSequence(mostCurrent._pushejason._pushtitle));
mostCurrent._titlelabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._titlelabel.setTextSize((float) (18));
mostCurrent._titlelabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._bannerimage.Initialize(mostCurrent.activityBA,"banner");
// The banner spans the full width from 80 dip down and takes 35% of the height, for example 224
// dip on a 640 dip tall screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerimage.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._bannerimage.setBitmap((android.graphics.Bitmap)(mostCurrent._pushejason._bannerbitmap.getObject()));
mostCurrent._bannerimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._textlabel.Initialize(mostCurrent.activityBA,"text");
// The text starts 8 dip below the banner and ends at 100%y - 72 dip, 8 dip above the button; at
// 640 dip tall it spans 312 to 568 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._textlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (88))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (35),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (160))));
// The text comes from the pushdata map under the key matn.
mostCurrent._textlabel.setText(BA.ObjectToCharSequence(mostCurrent._pushejason._pushdata.Get((Object)("matn"))));
mostCurrent._textlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._textlabel.setTextSize((float) (16));
mostCurrent._textlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
// The btn event prefix sends the button's click to _btn_click; the other views have no handlers
// here.
mostCurrent._linkbutton.Initialize(mostCurrent.activityBA,"btn");
// The button takes the full width less 16 dip on each side, and its 56 dip height ends 8 dip above
// the bottom.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._linkbutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (64))),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)));
mostCurrent._linkbutton.setText(BA.ObjectToCharSequence(mostCurrent._pushejason._btn_name));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
// Opens the link sent with the push.
public static String  _btn_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// A VIEW intent on the _market_intent string, started through processBA so it works from this
// static handler.
_in.Initialize("android.intent.action.VIEW",mostCurrent._pushejason._market_intent);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
public static String  _globals() throws Exception{
// Fresh, uninitialized wrappers are needed because _activity_create calls Initialize on each one.
mostCurrent._iconimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._titlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._bannerimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._textlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._linkbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
