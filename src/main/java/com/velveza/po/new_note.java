/*
 * Screen for writing a new note or editing an existing one, with its whole view tree built in code
 * and its behaviour split between lifecycle glue and static event handlers. onCreate sets up
 * processBA once per process and hands off to WaitForLayout until the root layout has a width.
 * afterFirstLayout then raises globals, activity_create and activity_resume in that order, so
 * _globals must create the wrappers before _activity_create initializes them. State lives in
 * static fields shared by all instances. Saving goes through _panel2_click into main._database,
 * and the nextAction and secondAction flags decide which screen opens when this one closes.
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
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.util.BClipboard;

import com.github.ivbaranov.mfb.FavoriteButton;
import com.maximussoft.msmaterialdrawer.IconicDrawable;
import com.maximussoft.msmaterialdrawer.MSAccountHeaderBuilder;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawer;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;
import com.maximussoft.msmaterialdrawer.MSProfile;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

import de.amberhome.objects.appcompat.ACToolbarLightWrapper;

import ir.EditTextPlus.pejman.EditTextPlus;
import ir.talsazo.libs.onesignal.BSOneSignal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Implements B4AActivity so menu items can be pushed in through addMenuItem. The static handlers
 * below reach views through mostCurrent and do not check it for null, so they assume an instance
 * is current and that _globals has run for it.
 */
public class new_note extends AppCompatActivity implements B4AActivity {
    /**
     * Set by WaitForLayout once a real layout is seen. Every onCreate resets it, so a recreated
     * instance waits for its own layout.
     */
    static boolean afterFirstLayout;
    /**
     * Base asset name of the note image, without extension. _panel2_click writes it to the image
     * column.
     */
    public static String imageName = "";
    public static String nameState = "";
    /**
     * Chooses where the screen goes when _write_subtitle_tick finishes or
     * _taeenmotghaier_v_activity runs. "ok", "cancel" and "cancel_read" each start another
     * activity and finish this one. Any other value, such as "Yag" from _globals or "rfghftg"
     * after use, starts nothing.
     */
    public static String nextAction = "";
    /**
     * Set to "na" by _panel3_click. The next moteghayyer_timer tick then stops the timer, sets it
     * to "are" and returns the paste button to its not-favorite state.
     */
    public static String _moteghayyer_paste = "";
    private static boolean processGlobalsRun = false;
    /**
     * When "ok", both exit paths also open the sting activity and then reset it to "drg". Only
     * drawer item 2 sets it to "ok".
     */
    public static String secondAction = "";
    /**
     * Written by _subject_textchanged: "kam" below three characters, "ok" otherwise. _panel2_click
     * reads it.
     */
    public static String subjectState = "";
    /**
     * Shared timer whose ticks reach _write_subtitle_tick. It is created once per process in
     * _process_globals and re-initialized each time a new subtitle message is to be typed out.
     */
    public static Timer _write_subtitle = null;
    /**
     * Target text that _write_subtitle_tick types into subtitleLabel. subtitleIndex counts the
     * characters already shown.
     */
    public static String subtitleText = "";
    public static final boolean includeTitle = true;
    public static final boolean fullScreen = false;
    public static new_note mostCurrent = null;
    /**
     * "edit" makes _activity_create prefill the fields and _panel2_click run an UPDATE instead of
     * an INSERT. It is set back to "new" after an edit is saved or cancelled.
     */
    public static String screenMode = "";
    /**
     * These four prefill values are read only when screenMode is "edit". editImage names an asset
     * without its .png extension.
     */
    public static String editName = "";
    public static String editSubject = "";
    public static String editText = "";
    public static String editImage = "";
    public static int subtitleIndex = 0;
    public static int validCount = 0;
    /**
     * Set to "na" by _panel4_click. The next moteghayyer_timer tick turns it into "are" and starts
     * the cancel sequence.
     */
    public static String cancelState = "";
    /**
     * Passed to saveButton.SetFavorite after a successful write. _md_itemclick sets it false after
     * its save attempt, and _write_subtitle_tick sets it back to true when a message finishes
     * typing.
     */
    public static boolean isSaved = false;
    /**
     * Weak handle to an instance that was paused without finishing. A later onCreate finishes it,
     * so at most one such earlier instance is carried over.
     */
    public static WeakReference<Activity> previousOne = null;
    /**
     * True until the process raises its first activity_create, which receives it as the firstTime
     * argument.
     */
    static boolean isFirst = true;
    ActivityWrapper activityWrapper;
    BALayout layout;
    public Common __c = null;
    public ACToolbarLightWrapper actionBar = null;
    public ImageViewWrapper shadowView = null;
    public LabelWrapper titleLabel = null;
    public LabelWrapper subtitleLabel = null;
    public EditTextWrapper subjectEdit = null;
    public EditTextWrapper nameEdit = null;
    public EditTextWrapper textEdit = null;
    public PanelWrapper layoutPanel = null;
    public PanelWrapper drawerPanel = null;
    public PanelWrapper savePanel = null;
    public PanelWrapper contentPanel = null;
    public PanelWrapper pastePanel = null;
    public PanelWrapper cancelPanel = null;
    public MSMaterialDrawerBuilder drawerBuilder = null;
    public MSMaterialDrawer drawer = null;
    public ImageViewWrapper avatarView = null;
    public BitmapDrawable defaultDrawable = null;
    public EditTextPlus styledEdit = null;
    public FavoriteButton menuButton = null;
    public FavoriteButton saveButton = null;
    public FavoriteButton deleteButton = null;
    public FavoriteButton pasteButton = null;
    public TypefaceWrapper typeface = null;
    public IME ime = null;
    public httputils2service _httputils2service = null;
    public BSOneSignal _bsonesignal = null;
    /**
     * _list, _read and _sting are the StartActivity targets below. _list also carries the shared
     * moteghayyer_timer, _selectedid and _notescursor that this screen reads and writes.
     */
    public main _main = null;
    public favorites _favorites = null;
    public list _list = null;
    public read _read = null;
    public sting _sting = null;
    public tasks _tasks = null;
    public pushactivity _pushactivity = null;
    public pushejason _pushejason = null;
    public pushejson_2 _pushejson_2 = null;
    public bsonesignalreceiver _bsonesignalreceiver = null;
    public static BA processBA = null;
    /**
     * Lazily cached answers to whether activity_keypress and activity_keyup handlers exist. They
     * are looked up once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    BA activityBA = null;
    /**
     * Filled by addMenuItem before the options menu is built. It stays null if no item was ever
     * added.
     */
    ArrayList<B4AMenuItem> menuItems = null;

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mostCurrent is set first so that WaitForLayout and every static handler find this
        // instance.
        mostCurrent = this;
        // processBA lives for the whole process. Only the first onCreate creates it and records
        // the device density. Later ones instead finish the paused instance kept in previousOne,
        // if that instance is still alive and is not this one.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "com.velveza.po", "com.velveza.po.new_note");
            processBA.loadHtSubs(getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        } else if (previousOne != null) {
            Activity act = previousOne.get();
            if (act != null && act != this) {
                BA.LogInfo("Killing previous instance (new_note).");
                act.finish();
            }
        }
        // The activity counts as paused until afterFirstLayout or ResumeMessage clears the flag.
        // This keeps events from being treated as foreground before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The shared activity handle is cleared here and replaced in afterFirstLayout once the new
        // activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so that WaitForLayout runs afterFirstLayout for this instance even if an earlier
        // instance already did.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // WaitForLayout is posted here, 5 ms later, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, true)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Does nothing if another instance became current while this one waited for its layout.
        if (this == mostCurrent) {
            // activityBA wraps this activity and its layout with processBA as parent. The shared
            // field holds it only through a weak reference.
            this.activityBA = new BA(this, this.layout, processBA, "com.velveza.po", "com.velveza.po.new_note");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(this.activityBA);
            // View ids restart from 0 for each new view tree.
            ViewWrapper.lastId = 0;
            this.activityWrapper = new ActivityWrapper(this.activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the SHELL event (first time only) and the CREATE event are raised, and
            // the activity wrapper is rebuilt before the normal sequence.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false, new Object[0]);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "com.velveza.po.new_note", processBA, this.activityBA, this.activityWrapper, Common.Density, mostCurrent);
                this.activityWrapper.reinitializeForShell(this.activityBA, "activity");
            }
            // Order matters: main's process globals first, then this screen's globals, then
            // activity_create. _activity_create dereferences the wrappers that _globals creates.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (new_note) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, Boolean.valueOf(isFirst));
            // Cleared after the first create, so later instances in the same process receive
            // firstTime false.
            isFirst = false;
            // The resume step runs only if this instance is still the current one after the create
            // handler returns.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (new_note) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called by reflection on API 11 and up, so
                // onCreateOptionsMenu runs again and picks up items added during create. A failure
                // there is only printed.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu", new Class[0]).invoke(this, new Object[0]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override // anywheresoftware.b4a.B4AActivity
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use, and items keep their insertion order, which is the
        // order onCreateOptionsMenu adds them.
        if (this.menuItems == null) {
            this.menuItems = new ArrayList<>();
        }
        this.menuItems.add(item);
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled, by reflection, only when an activity_actionbarhomeclick
            // handler exists. Reflection errors are printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", Boolean.TYPE).invoke(getClass().getMethod("getActionBar", new Class[0]).invoke(this, new Object[0]), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        // Returning false here means no options menu is shown at all.
        if (this.menuItems == null) {
            return false;
        }
        Iterator<B4AMenuItem> it = this.menuItems.iterator();
        while (it.hasNext()) {
            B4AMenuItem bmi = it.next();
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null) {
                mi.setIcon(bmi.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    // Items flagged addToBar are shown in the action bar if there is room. This
                    // needs API 11 and goes through reflection.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", Integer.TYPE).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // Event names are lower-cased with the runtime's culture, so an item with eventName
            // "mnuSave" raises "mnusave_click" when clicked.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home item is routed to activity_actionbarhomeclick.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override // android.app.Activity
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The hook result is ignored; returning true always lets the menu show.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override // android.app.Activity
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override // android.app.Activity
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The event is raised only when a handler for it exists.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, Boolean.valueOf(hasFocus));
        }
    }

    /**
     * Returns the activity class itself, the same kind of value that _list.getObject() and the
     * others supply to StartActivity in this file.
     */
    public static Class<?> getObject() {
        return new_note.class;
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override // android.view.MenuItem.OnMenuItemClickListener
        public boolean onMenuItemClick(MenuItem item) {
            // The event is raised on the UI thread with the item title as sender. Returning true
            // marks the click as consumed.
            new_note.processBA.raiseEventFromUI(item.getTitle(), String.valueOf(this.eventName) + "_click", new Object[0]);
            return true;
        }
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before any activity_keypress handling.
        if (processBA.runHook("onkeydown", this, new Object[]{Integer.valueOf(keyCode), event})) {
            return true;
        }
        if (onKeySubExist()) {
            // On newer devices the back key is handled after the event has been dispatched
            if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                // The back key code is posted and reported as handled at once. HandleKeyDelayed
                // decides later whether the activity should finish.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are handled synchronously. When the handler result says the key was
            // consumed, the default handling is skipped.
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean onKeySubExist() {
        // The lookup runs once; later calls reuse the cached Boolean.
        if (this.onKeySubExist == null) {
            this.onKeySubExist = Boolean.valueOf(processBA.subExists("activity_keypress"));
        }
        return this.onKeySubExist.booleanValue();
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        private HandleKeyDelayed() {
        }

        @Override // java.lang.Runnable
        public void run() {
            runDirectly(this.kc);
        }

        public boolean runDirectly(int keyCode) {
            // A null result and true both count as consumed. Only an explicit false lets the key
            // through, and for back that finishes the activity. For example, _activity_keypress
            // returns false when the drawer is closed, so back leaves the screen; with the drawer
            // open it returns true and only the drawer closes.
            Boolean res = (Boolean) new_note.processBA.raiseEvent2(new_note.this.activityWrapper, false, "activity_keypress", false, Integer.valueOf(keyCode));
            if (res != null && !res.booleanValue()) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    new_note.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    @Override // android.app.Activity, android.view.KeyEvent.Callback
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{Integer.valueOf(keyCode), event})) {
            return true;
        }
        if (onKeyUpSubExist()) {
            // As with keypress, a null result or true consumes the key-up, and only an explicit
            // false falls through to the default handling.
            Boolean res = (Boolean) processBA.raiseEvent2(this.activityWrapper, false, "activity_keyup", false, Integer.valueOf(keyCode));
            if (res == null || res.booleanValue()) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private boolean onKeyUpSubExist() {
        if (this.onKeyUpSubExist == null) {
            this.onKeyUpSubExist = Boolean.valueOf(processBA.subExists("activity_keyup"));
        }
        return this.onKeyUpSubExist.booleanValue();
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent rather than the one that
        // created the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override // android.app.Activity
    public void onPause() {
        super.onPause();
        // Only the current instance with a built wrapper raises activity_pause. An instance
        // already replaced by a newer one skips the whole block.
        if (this.activityWrapper != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (new_note) Pause, UserClosed = " + this.activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                // The UserClosed argument is isFinishing(): true when the activity is really
                // closing, false when it is only being paused.
                processBA.raiseEvent2(this.activityWrapper, true, "activity_pause", false, Boolean.valueOf(this.activityBA.activity.isFinishing()));
            }
            processBA.setActivityPaused(true);
            // mostCurrent is cleared, so static handlers must not run until the next onResume or
            // onCreate sets it again.
            mostCurrent = null;
            // Only an instance paused without finishing is remembered, so that the next onCreate
            // can finish it.
            if (!this.activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        // Dropping previousOne here means a destroyed instance is never finished a second time by
        // a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // activityBA is still null before the first layout. In that case afterFirstLayout raises
        // activity_resume itself. Otherwise the resume is posted through ResumeMessage, which
        // re-checks that this instance is still current.
        if (this.activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // processBA receives the result first, then the hook is told the request and result codes;
        // the data intent is not passed to the hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{Integer.valueOf(requestCode), Integer.valueOf(resultCode)});
    }

    private static void initializeGlobals() {
        // Raises the globals event, which reaches _globals and creates this instance's wrappers.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o1 = new Object[2];
            o1[0] = permissions[i];
            // One activity_permissionresult event is raised per permission. The loop expects
            // grantResults to be at least as long as permissions.
            o1[1] = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            // Each permission result is raised on its own, with the permission name and a boolean
            // that is true only for PERMISSION_GRANTED.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o1);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // main's initializeProcessGlobals is found by reflection from the package name. Any
            // failure is rethrown unchecked, so afterFirstLayout stops before the globals and
            // create events.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals", new Class[0]).invoke(null, new Object[0]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the entire screen in code and needs the wrappers made by _globals. Positions mix dip
     * values with percentages of screen width (PerX) and height (PerY).
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        tasks._overridetransition(mostCurrent.activityBA, "zoom_enter1", "zoom_exit1");
        mostCurrent.actionBar.Initialize(mostCurrent.activityBA, "ACToolBarLight1");
        // The toolbar spans the full width at 56 dip high and is sent to the back so the labels
        // and buttons drawn later sit on top of it.
        mostCurrent.activityWrapper.AddView(mostCurrent.actionBar.getObject(), 0, 0, Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.DipToCurrent(56));
        mostCurrent.actionBar.setTitle(BA.ObjectToCharSequence(""));
        mostCurrent.actionBar.SetAsActionBar(mostCurrent.activityBA);
        mostCurrent.actionBar.SendToBack();
        mostCurrent.titleLabel.Initialize(mostCurrent.activityBA, "Title");
        // Title and subtitle start 136 dip from the left and are 100%x minus 180 dip wide. On a
        // 360 dip wide screen that gives a 180 dip wide label running from 136 dip to 316 dip.
        mostCurrent.activityWrapper.AddView(mostCurrent.titleLabel.getObject(), Common.DipToCurrent(120) + Common.DipToCurrent(16), Common.DipToCurrent(7), Common.PerXToCurrent(100.0f, mostCurrent.activityBA) - Common.DipToCurrent(180), Common.DipToCurrent(21));
        mostCurrent.titleLabel.setText(BA.ObjectToCharSequence("دفترچه یادداشت"));
        mostCurrent.titleLabel.setGravity(Common.Gravity.RIGHT);
        mostCurrent.titleLabel.BringToFront();
        mostCurrent.titleLabel.setTextColor(Colors.White);
        mostCurrent.titleLabel.setTypeface(main._secondarytypeface.getObject());
        mostCurrent.titleLabel.setTextSize(15.0f);
        mostCurrent.subtitleLabel.Initialize(mostCurrent.activityBA, "SubTitle");
        mostCurrent.activityWrapper.AddView(mostCurrent.subtitleLabel.getObject(), Common.DipToCurrent(120) + Common.DipToCurrent(16), Common.DipToCurrent(28), Common.PerXToCurrent(100.0f, mostCurrent.activityBA) - Common.DipToCurrent(180), Common.DipToCurrent(21));
        mostCurrent.subtitleLabel.setGravity(Common.Gravity.RIGHT);
        mostCurrent.subtitleLabel.setTextColor(Colors.White);
        mostCurrent.subtitleLabel.BringToFront();
        mostCurrent.subtitleLabel.setTypeface(main._secondarytypeface.getObject());
        mostCurrent.subtitleLabel.setTextSize(14.0f);
        // The subtitle is not set directly. The timer types subtitleText into the label 100 ms per
        // character.
        subtitleText = "افزودن یادداشت جدید";
        _write_subtitle.Initialize(processBA, "Write_SubTitle", 100L);
        _write_subtitle.setEnabled(true);
        mostCurrent.menuButton.Initialize(mostCurrent.activityBA, "Menu");
        // The menu button sits 45 dip from the right edge. Each FavoriteButton is covered by a
        // transparent 40 by 45 dip panel whose event name, Panel1 to Panel4, sends clicks to
        // _panel1_click through _panel4_click. The buttons themselves only show state.
        mostCurrent.activityWrapper.AddView(mostCurrent.menuButton.getObject(), Common.PerXToCurrent(100.0f, mostCurrent.activityBA) - Common.DipToCurrent(45), Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(5));
        mostCurrent.menuButton.SetAnimateFavorite(true);
        mostCurrent.menuButton.SetAnimateUnfavorite(true);
        mostCurrent.menuButton.SetFavoriteResource("ic_back");
        mostCurrent.menuButton.SetNotFavoriteResource("ic_menu");
        mostCurrent.menuButton.BringToFront();
        mostCurrent.drawerPanel.Initialize(mostCurrent.activityBA, "Panel1");
        mostCurrent.activityWrapper.AddView(mostCurrent.drawerPanel.getObject(), Common.PerXToCurrent(100.0f, mostCurrent.activityBA) - Common.DipToCurrent(48), Common.DipToCurrent(4), Common.DipToCurrent(40), Common.DipToCurrent(45));
        mostCurrent.drawerPanel.setColor(Colors.Transparent);
        mostCurrent.drawerPanel.BringToFront();
        mostCurrent.saveButton.Initialize(mostCurrent.activityBA, "save");
        mostCurrent.activityWrapper.AddView(mostCurrent.saveButton.getObject(), Common.DipToCurrent(10), Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(5));
        mostCurrent.saveButton.SetAnimateFavorite(true);
        mostCurrent.saveButton.SetAnimateUnfavorite(true);
        mostCurrent.saveButton.SetFavoriteResource("saver");
        mostCurrent.saveButton.SetNotFavoriteResource("save");
        mostCurrent.saveButton.BringToFront();
        mostCurrent.savePanel.Initialize(mostCurrent.activityBA, "Panel2");
        mostCurrent.activityWrapper.AddView(mostCurrent.savePanel.getObject(), Common.DipToCurrent(9), Common.DipToCurrent(4), Common.DipToCurrent(40), Common.DipToCurrent(45));
        mostCurrent.savePanel.setColor(Colors.Transparent);
        mostCurrent.savePanel.BringToFront();
        mostCurrent.pasteButton.Initialize(mostCurrent.activityBA, "paste");
        // The paste, delete and cancel views are placed relative to saveButton's width: paste at
        // plus 40 dip, delete at plus 75 dip, and each covering panel one dip further left.
        mostCurrent.activityWrapper.AddView(mostCurrent.pasteButton.getObject(), mostCurrent.saveButton.getWidth() + Common.DipToCurrent(40), Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(5));
        mostCurrent.pasteButton.SetAnimateFavorite(true);
        mostCurrent.pasteButton.SetAnimateUnfavorite(true);
        mostCurrent.pasteButton.SetFavoriteResource("ipaste");
        mostCurrent.pasteButton.SetNotFavoriteResource("paste");
        mostCurrent.pasteButton.BringToFront();
        mostCurrent.pastePanel.Initialize(mostCurrent.activityBA, "Panel3");
        mostCurrent.activityWrapper.AddView(mostCurrent.pastePanel.getObject(), mostCurrent.saveButton.getWidth() + Common.DipToCurrent(39), Common.DipToCurrent(4), Common.DipToCurrent(40), Common.DipToCurrent(45));
        mostCurrent.pastePanel.BringToFront();
        mostCurrent.pastePanel.setColor(Colors.Transparent);
        mostCurrent.deleteButton.Initialize(mostCurrent.activityBA, "delete");
        mostCurrent.activityWrapper.AddView(mostCurrent.deleteButton.getObject(), mostCurrent.saveButton.getWidth() + Common.DipToCurrent(75), Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(5));
        mostCurrent.deleteButton.SetAnimateFavorite(true);
        mostCurrent.deleteButton.SetAnimateUnfavorite(true);
        mostCurrent.deleteButton.SetFavoriteResource("deleted");
        mostCurrent.deleteButton.SetNotFavoriteResource("delete");
        mostCurrent.deleteButton.BringToFront();
        mostCurrent.cancelPanel.Initialize(mostCurrent.activityBA, "Panel4");
        mostCurrent.activityWrapper.AddView(mostCurrent.cancelPanel.getObject(), mostCurrent.saveButton.getWidth() + Common.DipToCurrent(74), Common.DipToCurrent(4), Common.DipToCurrent(40), Common.DipToCurrent(45));
        mostCurrent.cancelPanel.BringToFront();
        mostCurrent.cancelPanel.setColor(Colors.Transparent);
        mostCurrent.shadowView.Initialize(mostCurrent.activityBA, "shadow");
        // The shadow image starts 8 dip left of the screen and is 16 dip wider than it, so it
        // overhangs both edges just under the toolbar.
        mostCurrent.activityWrapper.AddView(mostCurrent.shadowView.getObject(), -Common.DipToCurrent(8), Common.DipToCurrent(50), Common.PerXToCurrent(100.0f, mostCurrent.activityBA) + Common.DipToCurrent(16), Common.DipToCurrent(22));
        mostCurrent.shadowView.setBitmap(Common.LoadBitmap(File.getDirAssets(), "shadow.png").getObject());
        mostCurrent.shadowView.setGravity(Common.Gravity.FILL);
        mostCurrent.shadowView.SendToBack();
        mostCurrent.layoutPanel.Initialize(mostCurrent.activityBA, "layout");
        // layoutPanel fills the space under the toolbar: its top is the toolbar height and its
        // height is 100%y minus that height.
        mostCurrent.activityWrapper.AddView(mostCurrent.layoutPanel.getObject(), 0, mostCurrent.actionBar.getHeight(), Common.PerXToCurrent(100.0f, mostCurrent.activityBA), Common.PerYToCurrent(100.0f, mostCurrent.activityBA) - mostCurrent.actionBar.getHeight());
        mostCurrent.layoutPanel.SendToBack();
        mostCurrent.contentPanel.Initialize(mostCurrent.activityBA, "PLIST");
        // contentPanel takes 21%y. The text area below it starts at contentPanel's height plus 3%y
        // and is 65%y tall, so it ends near 89%y inside layoutPanel.
        mostCurrent.layoutPanel.AddView(mostCurrent.contentPanel.getObject(), Common.PerXToCurrent(1.0f, mostCurrent.activityBA), Common.PerYToCurrent(2.0f, mostCurrent.activityBA), Common.PerXToCurrent(99.0f, mostCurrent.activityBA), Common.PerYToCurrent(21.0f, mostCurrent.activityBA));
        // The panel background comes from the app drawable named "ss", found by name in
        // _set_view_background.
        _set_view_background(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent.contentPanel.getObject()), "ss");
        mostCurrent.nameEdit.Initialize(mostCurrent.activityBA, "namen");
        mostCurrent.contentPanel.AddView(mostCurrent.nameEdit.getObject(), Common.PerXToCurrent(15.0f, mostCurrent.activityBA), Common.PerYToCurrent(4.0f, mostCurrent.activityBA), Common.PerXToCurrent(56.0f, mostCurrent.activityBA), Common.PerYToCurrent(7.0f, mostCurrent.activityBA));
        mostCurrent.subjectEdit.Initialize(mostCurrent.activityBA, "subject");
        mostCurrent.contentPanel.AddView(mostCurrent.subjectEdit.getObject(), Common.PerXToCurrent(4.0f, mostCurrent.activityBA), Common.PerYToCurrent(12.0f, mostCurrent.activityBA), Common.PerXToCurrent(66.0f, mostCurrent.activityBA), Common.PerYToCurrent(7.0f, mostCurrent.activityBA));
        mostCurrent.nameEdit.setTypeface(mostCurrent.typeface.getObject());
        // main._themecolor holds the colour as a numeric string. It is parsed as a double and cast
        // to int to give the colour value.
        mostCurrent.nameEdit.setTextColor((int) Double.parseDouble(main._themecolor));
        mostCurrent.nameEdit.setTextSize(20.0f);
        mostCurrent.nameEdit.setGravity(Common.Gravity.RIGHT);
        mostCurrent.nameEdit.setHintColor(Colors.ARGB(120, 0, 0, 0));
        mostCurrent.nameEdit.setHint("عنوان");
        mostCurrent.styledEdit.setUnderLineColor(mostCurrent.nameEdit.getObject(), -15374912);
        mostCurrent.subjectEdit.setTypeface(mostCurrent.typeface.getObject());
        mostCurrent.subjectEdit.setTextColor((int) Double.parseDouble(main._themecolor));
        mostCurrent.subjectEdit.setTextSize(18.0f);
        mostCurrent.subjectEdit.setGravity(Common.Gravity.RIGHT);
        mostCurrent.subjectEdit.setHintColor(Colors.ARGB(120, 0, 0, 0));
        mostCurrent.subjectEdit.setHint("خلاصه");
        mostCurrent.styledEdit.setUnderLineColor(mostCurrent.subjectEdit.getObject(), -15374912);
        // The subtitle timer is initialized and enabled again here with the same 100 ms interval
        // and event name.
        _write_subtitle.Initialize(processBA, "Write_SubTitle", 100L);
        _write_subtitle.setEnabled(true);
        mostCurrent.defaultDrawable.Initialize(Common.LoadBitmap(File.getDirAssets(), "deauflt.png").getObject());
        mostCurrent.avatarView.Initialize(mostCurrent.activityBA, "civ");
        mostCurrent.avatarView.setBitmap(Common.LoadBitmap(File.getDirAssets(), "deauflt.png").getObject());
        mostCurrent.avatarView.setGravity(Common.Gravity.FILL);
        // The avatar is a square whose width and height are both 15%x, placed at 80%x inside
        // contentPanel.
        mostCurrent.contentPanel.AddView(mostCurrent.avatarView.getObject(), Common.PerXToCurrent(80.0f, mostCurrent.activityBA), Common.PerYToCurrent(5.0f, mostCurrent.activityBA), Common.PerXToCurrent(15.0f, mostCurrent.activityBA), Common.PerXToCurrent(15.0f, mostCurrent.activityBA));
        mostCurrent.textEdit.Initialize(mostCurrent.activityBA, "lbltext");
        mostCurrent.layoutPanel.AddView(mostCurrent.textEdit.getObject(), Common.PerXToCurrent(1.0f, mostCurrent.activityBA), mostCurrent.contentPanel.getHeight() + Common.PerYToCurrent(3.0f, mostCurrent.activityBA), Common.PerXToCurrent(99.0f, mostCurrent.activityBA), Common.PerYToCurrent(65.0f, mostCurrent.activityBA));
        mostCurrent.textEdit.setTypeface(mostCurrent.typeface.getObject());
        mostCurrent.textEdit.setHint("متن یادداشت ");
        mostCurrent.textEdit.setGravity(Common.Gravity.RIGHT);
        mostCurrent.textEdit.setHintColor(Colors.ARGB(120, 0, 0, 0));
        mostCurrent.textEdit.setTextSize(main._size);
        mostCurrent.textEdit.setTextColor((int) Double.parseDouble(main._themecolor));
        _set_view_background(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), mostCurrent.textEdit.getObject()), "ss");
        // In edit mode the three fields and the image are prefilled from the static edit values,
        // and a different subtitle message replaces the one set above.
        if (screenMode.equals("edit")) {
            mostCurrent.nameEdit.setText(BA.ObjectToCharSequence(editName));
            mostCurrent.subjectEdit.setText(BA.ObjectToCharSequence(editSubject));
            mostCurrent.textEdit.setText(BA.ObjectToCharSequence(editText));
            imageName = editImage;
            // The note image is loaded from assets as imageName plus ".png". For example,
            // editImage "deauflt" loads deauflt.png.
            mostCurrent.avatarView.setBitmap(Common.LoadBitmap(File.getDirAssets(), imageName + ".png").getObject());
            subtitleText = "صفحه ی ویرایش " + editName;
            // Starting at 1 means the first tick already shows two characters of the edit message.
            subtitleIndex = 1;
            _write_subtitle.Initialize(processBA, "Write_SubTitle", 100L);
            _write_subtitle.setEnabled(true);
        }
        // The drawer is built after every view exists. The assignment inside _build_drawer
        // replaces the placeholder drawer made in _globals.
        _build_drawer();
        mostCurrent.ime.Initialize("");
        return "";
    }

    public static boolean _activity_keypress(int keycode) throws Exception {
        // Returning true consumes back only while the drawer is open, and then only closes it. Any
        // other case returns false, which lets HandleKeyDelayed finish the activity on back.
        if (keycode != Common.KeyCodes.KEYCODE_BACK || !mostCurrent.drawer.IsDrawerOpen()) {
            return false;
        }
        mostCurrent.drawer.CloseDrawer();
        return true;
    }

    public static String _activity_resume() throws Exception {
        // Each button is switched to favorite and straight back. After every resume all four show
        // their not-favorite resource.
        mostCurrent.menuButton.SetFavorite(true);
        mostCurrent.saveButton.SetFavorite(true);
        mostCurrent.pasteButton.SetFavorite(true);
        mostCurrent.deleteButton.SetFavorite(true);
        mostCurrent.menuButton.SetFavorite(false);
        mostCurrent.saveButton.SetFavorite(false);
        mostCurrent.pasteButton.SetFavorite(false);
        mostCurrent.deleteButton.SetFavorite(false);
        return "";
    }

    public static String _civ_click() throws Exception {
        // Tapping the image cancels: once the message finishes typing, _write_subtitle_tick sees
        // "cancel" and opens the list screen.
        nextAction = "cancel";
        subtitleText = "عملیات لغو شد!!!";
        subtitleIndex = 1;
        _write_subtitle.Initialize(processBA, "Write_SubTitle", 100L);
        _write_subtitle.setEnabled(true);
        return "";
    }

    public static String _delete_onanimationend(boolean isVisible) throws Exception {
        return "";
    }

    public static String _delete_onfavoritechanged(boolean isFavorite) throws Exception {
        return "";
    }

    public static String _build_drawer() throws Exception {
        MSProfile mprofile = new MSProfile();
        BitmapDrawable profileIcon = new BitmapDrawable();
        profileIcon.Initialize(Common.LoadBitmap(File.getDirAssets(), "1.png").getObject());
        mprofile.withName(main._applabel).withIcon(profileIcon.getObject());
        // The header takes an array of profiles. The single slot is filled with a placeholder by
        // the loop and then replaced by the app profile.
        MSProfile[] profiles = new MSProfile[1];
        for (int i = 0; i < profiles.length; i++) {
            profiles[i] = new MSProfile();
        }
        profiles[0] = mprofile;
        MSAccountHeaderBuilder accountHeader = new MSAccountHeaderBuilder();
        BitmapDrawable headerBackground = new BitmapDrawable();
        headerBackground.Initialize(Common.LoadBitmap(File.getDirAssets(), "header.jpg").getObject());
        // Header events use the MSA prefix and reach _msa_profilechanged and _msa_profileclicked.
        accountHeader.Initialize(mostCurrent.activityBA, "MSA");
        accountHeader.addProfiles(profiles);
        accountHeader.withHeaderBackground(headerBackground.getObject());
        AccountHeader.Result msaccountHeader = accountHeader.build();
        IconicDrawable settingsIcon = new IconicDrawable();
        settingsIcon.Initialize(processBA, "gmd_settings");
        settingsIcon.setColor(-15374912);
        IconicDrawable mailIcon = new IconicDrawable();
        mailIcon.Initialize(processBA, "gmd_mail");
        mailIcon.setColor(-15374912);
        IconicDrawable rateIcon = new IconicDrawable();
        rateIcon.Initialize(processBA, "gmd_thumb_up");
        rateIcon.setColor(-15374912);
        IconicDrawable appsIcon = new IconicDrawable();
        appsIcon.Initialize(processBA, "gmd_apps");
        appsIcon.setColor(-15374912);
        IconicDrawable exitIcon = new IconicDrawable();
        exitIcon.Initialize(processBA, "faw_sign-out");
        exitIcon.setColor(-15374912);
        IconicDrawable deleteIcon = new IconicDrawable();
        deleteIcon.Initialize(processBA, "faw_trash");
        deleteIcon.setColor(-15374912);
        IconicDrawable saveIcon = new IconicDrawable();
        saveIcon.Initialize(processBA, "faw_save");
        saveIcon.setColor(-15374912);
        // Drawer clicks use the MD prefix and reach _md_itemclick, which dispatches on the Index
        // position it receives, not on the integer identifiers passed to each item below.
        mostCurrent.drawerBuilder.Initialize(mostCurrent.activityBA, "MD");
        mostCurrent.drawerBuilder.withAccountHeader(msaccountHeader);
        mostCurrent.drawerBuilder.AddPrimaryDrawerItem("ذخیره یادداشت", saveIcon.getDrawable(), (Drawable) Common.Null, "", true, 2, "");
        mostCurrent.drawerBuilder.AddPrimaryDrawerItem("لغو عملیات", deleteIcon.getDrawable(), (Drawable) Common.Null, "", true, 2, "یادداشت ذخیره نشود");
        mostCurrent.drawerBuilder.AddPrimaryDrawerItem("تنظیمات", settingsIcon.getDrawable(), (Drawable) Common.Null, "", true, 2, "");
        mostCurrent.drawerBuilder.AddSectionDrawerItem("پشتیبانی", true);
        mostCurrent.drawerBuilder.AddPrimaryDrawerItem("ارسال ایمیل پشتیبانی", mailIcon.getDrawable(), (Drawable) Common.Null, "", true, 4, "");
        mostCurrent.drawerBuilder.AddSectionDrawerItem("حمایت", true);
        mostCurrent.drawerBuilder.AddPrimaryDrawerItem("سایر نرم افزار ها", appsIcon.getDrawable(), (Drawable) Common.Null, "", true, 5, "");
        mostCurrent.drawerBuilder.AddPrimaryDrawerItem("امتیاز دهی", rateIcon.getDrawable(), (Drawable) Common.Null, "", true, 5, "");
        mostCurrent.drawerBuilder.AddDividerItem();
        mostCurrent.drawerBuilder.AddPrimaryDrawerItem("خروج", exitIcon.getDrawable(), (Drawable) Common.Null, "", true, 5, "");
        mostCurrent.drawerBuilder.AddSecondaryDrawerItem("نسخه: " + B4AApplication.getVersionName(), (Drawable) Common.Null, (Drawable) Common.Null, "", false, 6);
        // The drawer opens from the right edge and covers the toolbar, because display below the
        // toolbar is turned off.
        mostCurrent.drawerBuilder.withDrawerGravity(Common.Gravity.RIGHT);
        mostCurrent.drawerBuilder.withDisplayBelowToolbar(false);
        // Build replaces the placeholder drawer created in _globals. IsDrawerOpen, OpenDrawer and
        // CloseDrawer then act on this instance.
        mostCurrent.drawer = mostCurrent.drawerBuilder.Build();
        return "";
    }

    public static String _globals() throws Exception {
        // Fresh wrappers are made for every new activity instance. The static flags below are put
        // back to their starting values each time, for example nextAction "Yag", secondAction
        // "are" and isSaved true.
        mostCurrent.actionBar = new ACToolbarLightWrapper();
        mostCurrent.shadowView = new ImageViewWrapper();
        mostCurrent.titleLabel = new LabelWrapper();
        mostCurrent.subtitleLabel = new LabelWrapper();
        mostCurrent.subjectEdit = new EditTextWrapper();
        mostCurrent.nameEdit = new EditTextWrapper();
        mostCurrent.textEdit = new EditTextWrapper();
        mostCurrent.layoutPanel = new PanelWrapper();
        mostCurrent.drawerPanel = new PanelWrapper();
        mostCurrent.savePanel = new PanelWrapper();
        mostCurrent.contentPanel = new PanelWrapper();
        mostCurrent.pastePanel = new PanelWrapper();
        mostCurrent.cancelPanel = new PanelWrapper();
        mostCurrent.drawerBuilder = new MSMaterialDrawerBuilder();
        mostCurrent.drawer = new MSMaterialDrawer();
        subtitleText = "";
        imageName = "";
        nameState = "";
        subjectState = "";
        nextAction = "Yag";
        subtitleIndex = 0;
        validCount = 1;
        _moteghayyer_paste = "";
        cancelState = "";
        secondAction = "are";
        mostCurrent.avatarView = new ImageViewWrapper();
        mostCurrent.defaultDrawable = new BitmapDrawable();
        mostCurrent.styledEdit = new EditTextPlus();
        mostCurrent.menuButton = new FavoriteButton();
        mostCurrent.saveButton = new FavoriteButton();
        mostCurrent.deleteButton = new FavoriteButton();
        mostCurrent.pasteButton = new FavoriteButton();
        isSaved = true;
        mostCurrent.typeface = new TypefaceWrapper();
        // The new TypefaceWrapper is replaced at once by main's shared typeface, so all three edit
        // fields use that object.
        mostCurrent.typeface = main._typeface;
        mostCurrent.ime = new IME();
        return "";
    }

    public static String _md_itemclick(int Index, int identifier) throws Exception {
        // Index 0 runs the save path. isSaved is set false only after _panel2_click returns, so a
        // successful save passes the earlier value to saveButton.
        if (Index == 0) {
            _panel2_click();
            isSaved = false;
        } else if (Index == 1) {
            // In edit mode cancelling returns to the read screen through "cancel_read" and resets
            // screenMode; a new note goes back to the list through "cancel". This message types at
            // 80 ms per character.
            mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
            if (screenMode.equals("edit")) {
                screenMode = "new";
                nextAction = "cancel_read";
            } else {
                nextAction = "cancel";
            }
            subtitleText = "عملیات لغو شد!!!";
            subtitleIndex = 1;
            _write_subtitle.Initialize(processBA, "Write_SubTitle", 80L);
            _write_subtitle.setEnabled(true);
        } else if (Index == 2) {
            secondAction = "ok";
            // With nextAction still at a value such as "Yag", only the secondAction branch of
            // _taeenmotghaier_v_activity runs and the sting screen opens.
            _taeenmotghaier_v_activity("STing");
        } else if (Index == 3) {
        } else if (Index == 4) {
            tasks._send_email(mostCurrent.activityBA, "support@app.example", B4AApplication.getLabelName());
        } else if (Index == 5) {
        } else if (Index == 6) {
            tasks._safhe_tosedahandeh(mostCurrent.activityBA);
        } else if (Index == 7) {
            tasks._rate_application(mostCurrent.activityBA);
        } else if (Index == 9) {
            // ExitApplication is followed by Finish on this activity.
            Common.ExitApplication();
            mostCurrent.activityWrapper.Finish();
        }
        return "";
    }

    public static String _menu_onanimationend(boolean isVisible) throws Exception {
        return "";
    }

    public static String _menu_onfavoritechanged(boolean isFavorite) throws Exception {
        return "";
    }

    /**
     * Runs on the timer owned by the list module and handles three independent cases in one tick.
     * For example, after _panel4_click the first tick, 1000 ms later, stops the timer because the
     * drawer is closed, then turns cancelState "na" into "are" and starts the cancel message.
     */
    public static String _moteghayyer_timer_tick() throws Exception {
        // Once the drawer is closed the timer stops and the menu icon returns to its not-favorite
        // state.
        if (!mostCurrent.drawer.IsDrawerOpen()) {
            mostCurrent._list._moteghayyer_timer.setEnabled(false);
            mostCurrent.menuButton.SetFavorite(false);
        }
        if (_moteghayyer_paste.equals("na")) {
            mostCurrent._list._moteghayyer_timer.setEnabled(false);
            _moteghayyer_paste = "are";
            mostCurrent.pasteButton.SetFavorite(false);
        }
        if (cancelState.equals("na")) {
            mostCurrent._list._moteghayyer_timer.setEnabled(false);
            cancelState = "are";
            if (screenMode.equals("edit")) {
                screenMode = "new";
                nextAction = "cancel_read";
            } else {
                nextAction = "cancel";
            }
            subtitleText = "عملیات لغو شد!!!";
            subtitleIndex = 1;
            _write_subtitle.Initialize(processBA, "Write_SubTitle", 100L);
            _write_subtitle.setEnabled(true);
        }
        return "";
    }

    public static String _msa_profilechanged(MSProfile profile) throws Exception {
        return "";
    }

    public static String _msa_profileclicked(MSProfile profile) throws Exception {
        return "";
    }

    /**
     * The name is capped at 30 characters by putting back the previous text. nameState ends up "kam"
     * when the new text is empty and "ok" otherwise. _panel2_click reads that flag.
     */
    public static String _namen_textchanged(String OLD, String New) throws Exception {
        if (New.length() > 30) {
            mostCurrent.nameEdit.setText(BA.ObjectToCharSequence(OLD));
            mostCurrent.styledEdit.setError(mostCurrent.nameEdit.getObject(), "لطفا نام یادداشت را زیاد طولانی ننویسید");
        }
        if (New.length() < 1) {
            nameState = "kam";
        } else {
            nameState = "ok";
        }
        return "";
    }

    public static String _panel1_click() throws Exception {
        // The menu icon is highlighted and a 700 ms timer starts. Its tick restores the icon once
        // the drawer has been closed again.
        mostCurrent.menuButton.SetFavorite(true);
        mostCurrent._list._moteghayyer_timer.Initialize(processBA, "moteghayyer_timer", 700L);
        mostCurrent._list._moteghayyer_timer.setEnabled(true);
        // The transparent panel toggles the drawer: it closes the drawer when open and opens it
        // otherwise.
        if (mostCurrent.drawer.IsDrawerOpen()) {
            mostCurrent.drawer.CloseDrawer();
            return "";
        }
        mostCurrent.drawer.OpenDrawer();
        return "";
    }

    /**
     * Validates name, subject and text. Each passing field adds 1 to validCount, and the note is
     * written only when all three pass (validCount == 3). validCount is put back to 0 on entry and
     * on exit, so the value set in _globals never counts.
     */
    public static String _panel2_click() throws Exception {
        validCount = 0;
        if (imageName.equals("Yag")) {
            imageName = "deauflt";
        } else {
            imageName = "deauflt";
        }
        // An empty name shows both a field error and a toast. A name that _namen_textchanged
        // marked "kam" shows only the field error.
        if (mostCurrent.nameEdit.getText().equals("")) {
            mostCurrent.styledEdit.setError(mostCurrent.nameEdit.getObject(), "نامی برای یادداشت بنویسید");
            main._toast.ShowInfoToast("نامی برای یادداشت بنویسید", main._toast.LENGTH_SHORT);
        } else if (nameState.equals("kam")) {
            mostCurrent.styledEdit.setError(mostCurrent.nameEdit.getObject(), "حداقل از یک کاراکتر برای نام یادداشت استفاده کنید");
        } else {
            validCount++;
        }
        // An empty subject is filled with a default text and the whole check runs again in a
        // nested call. That inner pass does the save if everything passes. It leaves validCount at
        // 0, so the outer pass cannot reach 3 afterwards.
        if (mostCurrent.subjectEdit.getText().equals("")) {
            mostCurrent.subjectEdit.setText(BA.ObjectToCharSequence("بدونه توضیح"));
            _panel2_click();
        } else if (subjectState.equals("kam")) {
            mostCurrent.styledEdit.setError(mostCurrent.subjectEdit.getObject(), "حداقل از سه کاراکتر برای توضیح یادداشت استفاده کنید");
            main._toast.ShowInfoToast("توضیح ناقص است", main._toast.LENGTH_SHORT);
        } else {
            validCount++;
        }
        if (mostCurrent.textEdit.getText().equals("")) {
            mostCurrent.styledEdit.setError(mostCurrent.textEdit.getObject(), "یادداشت را بنویسید");
            main._toast.ShowInfoToast("متن یادداشت را وارد کنید", main._toast.LENGTH_SHORT);
        } else {
            validCount++;
        }
        if (validCount == 3) {
            if (screenMode.equals("edit")) {
                // The WHERE clause uses the id of the row chosen in the list module, so _selectedid
                // must point at the note being edited.
                main._database.ExecNonQuery2("UPDATE Tbl set name=?,image=?,subject=?,note=? WHERE id=" + BA.NumberToString(mostCurrent._list._selectedid), Common.ArrayToList(new Object[]{mostCurrent.nameEdit.getText(), imageName, mostCurrent.subjectEdit.getText(), mostCurrent.textEdit.getText()}));
                screenMode = "new";
            } else {
                // Seven columns are written: a null id first, then name, image, subject and note
                // text, then two "0" string values.
                main._database.ExecNonQuery2("INSERT INTO Tbl VALUES(?,?,?,?,?,?,?)", Common.ArrayToList(new Object[]{Common.Null, mostCurrent.nameEdit.getText(), imageName, mostCurrent.subjectEdit.getText(), mostCurrent.textEdit.getText(), "0", "0"}));
                // The new id is taken as the list cursor's row count plus one. For example, a
                // cursor holding 4 rows gives _selectedid 5. This only matches the inserted row if
                // the ids are consecutive from 1.
                mostCurrent._list._selectedid = mostCurrent._list._notescursor.getRowCount() + 1;
            }
            mostCurrent.saveButton.SetFavorite(isSaved);
            // _taeenmotghaier_v_activity consumes the "ok" flag and opens the list screen, so
            // _write_subtitle_tick does not later act on it.
            nextAction = "ok";
            _taeenmotghaier_v_activity("");
        }
        validCount = 0;
        return "";
    }

    public static String _panel3_click() throws Exception {
        // With no text on the clipboard, only a toast is shown and nothing changes.
        if (!BClipboard.hasText(mostCurrent.activityBA)) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("متنی در حافظه ی موقت نیست!"), false);
        } else {
            // The paste icon is highlighted, and the 2000 ms timer tick releases it through the
            // "na" flag.
            _moteghayyer_paste = "na";
            mostCurrent.pasteButton.SetFavorite(true);
            mostCurrent._list._moteghayyer_timer.Initialize(processBA, "moteghayyer_timer", 2000L);
            mostCurrent._list._moteghayyer_timer.setEnabled(true);
            // Clipboard text is appended to the note. A newline is inserted only when the note
            // already has text; for example "abc" plus "x" becomes "abc\nx", while an empty note
            // becomes just "x".
            if (mostCurrent.textEdit.getText().equals("")) {
                mostCurrent.textEdit.setText(BA.ObjectToCharSequence(mostCurrent.textEdit.getText() + BClipboard.getText(mostCurrent.activityBA)));
            } else {
                mostCurrent.textEdit.setText(BA.ObjectToCharSequence(mostCurrent.textEdit.getText() + "\n" + BClipboard.getText(mostCurrent.activityBA)));
            }
            Common.ToastMessageShow(BA.ObjectToCharSequence("متن حافظه ی موقت جایگذاری شد!"), false);
        }
        return "";
    }

    public static String _panel4_click() throws Exception {
        mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
        // The keyboard is hidden at once, but the cancellation itself runs on the first timer tick
        // 1000 ms later, when _moteghayyer_timer_tick sees cancelState "na".
        cancelState = "na";
        mostCurrent.deleteButton.SetFavorite(true);
        mostCurrent._list._moteghayyer_timer.Initialize(processBA, "moteghayyer_timer", 1000L);
        mostCurrent._list._moteghayyer_timer.setEnabled(true);
        return "";
    }

    public static String _paste_click() throws Exception {
        return "";
    }

    public static String _paste_onanimationend(boolean isVisible) throws Exception {
        return "";
    }

    public static String _paste_onfavoritechanged(boolean isFavorite) throws Exception {
        return "";
    }

    /**
     * _globals does not reset these, so screenMode and the edit* values carry over into the next
     * instance until something changes them.
     */
    public static String _process_globals() throws Exception {
        // The subtitle timer is created here once per process. Every later Initialize call in this
        // file reuses this object.
        _write_subtitle = new Timer();
        screenMode = "";
        editName = "";
        editSubject = "";
        editText = "";
        editImage = "";
        return "";
    }

    public static String _save_onanimationend(boolean isVisible) throws Exception {
        return "";
    }

    public static String _save_onfavoritechanged(boolean isFavorite) throws Exception {
        return "";
    }

    public static String _subject_textchanged(String OLD, String New) throws Exception {
        // The subject is capped at 50 characters by putting back the previous text, and it counts
        // as "kam" below three characters. For example, "ab" gives "kam" and "abc" gives "ok".
        if (New.length() > 50) {
            mostCurrent.subjectEdit.setText(BA.ObjectToCharSequence(OLD));
            mostCurrent.styledEdit.setError(mostCurrent.subjectEdit.getObject(), "لطفا توضیح کوتاه بنویسید");
        }
        if (New.length() < 3) {
            subjectState = "kam";
        } else {
            subjectState = "ok";
        }
        return "";
    }

    public static String _taeenmotghaier_v_activity(String Name) throws Exception {
        // "ok" and "cancel" consume the flag by setting "rfghftg" before opening the list screen;
        // "cancel_read" leaves it set. secondAction is checked independently afterwards, so both
        // branches can start an activity in one call.
        if (nextAction.equals("ok")) {
            nextAction = "rfghftg";
            mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
            Common.StartActivity(processBA, mostCurrent._list.getObject());
            mostCurrent.activityWrapper.Finish();
        } else if (nextAction.equals("cancel")) {
            nextAction = "rfghftg";
            mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
            Common.StartActivity(processBA, mostCurrent._list.getObject());
            mostCurrent.activityWrapper.Finish();
        } else if (nextAction.equals("cancel_read")) {
            mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
            Common.StartActivity(processBA, mostCurrent._list.getObject());
            mostCurrent.activityWrapper.Finish();
        }
        if (secondAction.equals("ok")) {
            secondAction = "drg";
            Common.StartActivity(processBA, mostCurrent._sting.getObject());
            mostCurrent.activityWrapper.Finish();
        }
        return "";
    }

    // Sets the view's background to the app drawable resource with the given name
    public static String _set_view_background(ConcreteViewWrapper view, String drawableName) throws Exception {
        Reflection reflection = new Reflection();
        // The resource id is read as a static int field named drawableName from the package's
        // generated drawable resource class. Context.getResources().getDrawable(id) is then called
        // by reflection, and that drawable becomes the background.
        reflection.Target = reflection.GetStaticField(BA.ObjectToString(reflection.GetStaticField("anywheresoftware.b4a.BA", "packageName")) + ".R$drawable", drawableName);
        int drawableResId = (int) BA.ObjectToNumber(reflection.Target);
        reflection.Target = reflection.GetContext(processBA);
        reflection.Target = reflection.RunMethod("getResources");
        reflection.Target = reflection.RunMethod2("getDrawable", BA.NumberToString(drawableResId), "java.lang.int");
        view.setBackground((Drawable) reflection.Target);
        return "";
    }

    static class WaitForLayout implements Runnable {
        WaitForLayout() {
        }

        @Override // java.lang.Runnable
        public void run() {
            // Stops if the layout step already ran or no instance is current.
            if (new_note.afterFirstLayout || new_note.mostCurrent == null) {
                return;
            }
            // Until the root layout has a width, the check is posted again every 5 ms.
            if (new_note.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The layout params are set to the measured size before afterFirstLayout builds the
            // views against that size.
            new_note.mostCurrent.layout.getLayoutParams().height = new_note.mostCurrent.layout.getHeight();
            new_note.mostCurrent.layout.getLayoutParams().width = new_note.mostCurrent.layout.getWidth();
            new_note.afterFirstLayout = true;
            new_note.mostCurrent.afterFirstLayout();
        }
    }

    public static String _write_subtitle_tick() throws Exception {
        // Types one more character per tick until the label matches the target length. For
        // example, a 5-character text starting from index 0 shows 1 through 5 characters on five
        // ticks, and the sixth tick stops the timer.
        if (mostCurrent.subtitleLabel.getText().length() == subtitleText.length()) {
            isSaved = true;
            _write_subtitle.setEnabled(false);
            // Here "ok" opens the read screen, "cancel" opens the list, and "cancel_read" opens
            // the read screen without clearing the flag. secondAction "ok" additionally opens the
            // sting screen.
            if (nextAction.equals("ok")) {
                nextAction = "rfghftg";
                Common.StartActivity(processBA, mostCurrent._read.getObject());
                mostCurrent.activityWrapper.Finish();
            } else if (nextAction.equals("cancel")) {
                nextAction = "rfghftg";
                Common.StartActivity(processBA, mostCurrent._list.getObject());
                mostCurrent.activityWrapper.Finish();
            } else if (nextAction.equals("cancel_read")) {
                Common.StartActivity(processBA, mostCurrent._read.getObject());
                mostCurrent.activityWrapper.Finish();
            }
            if (secondAction.equals("ok")) {
                secondAction = "drg";
                Common.StartActivity(processBA, mostCurrent._sting.getObject());
                mostCurrent.activityWrapper.Finish();
            }
        } else {
            subtitleIndex++;
            mostCurrent.subtitleLabel.setText(BA.ObjectToCharSequence(subtitleText.substring(0, subtitleIndex)));
        }
        return "";
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override // java.lang.Runnable
        public void run() {
            // The resume runs only if the activity that posted this message is still the current
            // one when it is processed. A quick pause or replacement in between therefore raises
            // no resume.
            if (new_note.mostCurrent != null && new_note.mostCurrent == this.activity.get()) {
                new_note.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (new_note) Resume **");
                if (this.activity.get() == new_note.mostCurrent) {
                    new_note.processBA.raiseEvent(new_note.mostCurrent.activityWrapper, "activity_resume", (Object[]) null);
                }
            }
        }
    }
}
