/*
 * Runs an Android service that receives push intents, parses their JSON payload and acts on it: a
 * payload whose key entry converts to an empty string triggers an icon download and then a banner
 * download, after which pushactivity is started, while a key of pup opens the payload's link in a
 * matching app. The Android lifecycle callbacks route into the BA runtime, which dispatches the
 * event-named static methods below by name. Steps share state only through static fields, so
 * message_arrived must fill pushdata before jobdone reads its pic, titr and link entries. The
 * nested receiver forwards every broadcast to the service with the original intent attached.
 */
package com.velveza.po;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import ir.talsazo.libs.onesignal.BSOneSignal;

import java.util.Arrays;

public class pushejason extends Service {


    /**
     * Set in onCreate and cleared in onDestroy; the static methods reach instance fields such as
     * _service, _main and _pushactivity through it, so they rely on a live service instance.
     */
    static pushejason mostCurrent;
    /**
     * Created once per process by the null check in onCreate; later instances of the service reuse
     * the same runtime and its registered subs.
     */
    public static BA processBA;
    private ServiceHelper _service;

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.velveza.po", "com.velveza.po.pushejason");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Runs main's initializeProcessGlobals by reflection before any event is raised;
                // any failure is rethrown unchecked, so service creation aborts.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's methods in htSubs, which is what lets raiseEvent and
            // handleStart find service_create, service_start and the other handlers by name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.velveza.po.pushejason", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false the empty branch skips service_create here; it is raised later
        // by the runnable that onStartCommand queues.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true) == false) {
			
		}
		else {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (pushejason) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// Forwards to onStartCommand with zero flags and start id, so both start paths run the
		// same handling.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the helper accepts the runnable it runs handleStart itself; otherwise the queued
    	// runnable below raises service_create, then handleStart, in that order, before clearing
    	// the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (pushejason) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky: if the system kills the process, the service is not restarted just to handle
		// a null intent.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (pushejason) Start **");
    	// Looks the handler up in htSubs; when it declares a parameter, as _service_start does,
    	// the start intent is wrapped and passed in, otherwise the event is raised with no
    	// arguments.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (pushejason) Destroy **");
    	// Raised before mostCurrent and processBA.service are cleared, so the handler can still
    	// reach the instance.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service is only started.
		return null;
	}
public Common __c = null;
/**
 * The two jobs run in a chain: the icon job finishes first and its completion in jobdone starts
 * the banner job.
 */
public static httpjob _banner_downloader = null;
public static httpjob _icon_downloader = null;
public static String _pushtitle = "";
public static String _pushkey = "";
public static String _market_intent = "";
/**
 * Input to check_telegram; open_pushlink overwrites it with each candidate package name in turn.
 */
public static String _txt_telegram = "";
public BSOneSignal _onesignal = null;
public static String _btn_name = "";
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bannerbitmap = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _iconbitmap = null;
/**
 * Holds the get_push key: the text of the last dialog message handled, or error after a failed
 * download.
 */
public static anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager _save_push = null;
/**
 * The most recently parsed payload; each new message replaces it, and jobdone reads from whatever
 * it holds when a download completes.
 */
public static anywheresoftware.b4a.objects.collections.Map _pushdata = null;
public static PhoneEvents _phoneevents = null;
public httputils2service _httputils2service = null;
public com.velveza.po.main _main = null;
public com.velveza.po.favorites _favorites = null;
public com.velveza.po.list _list = null;
public com.velveza.po.new_note _new_note = null;
public com.velveza.po.read _read = null;
public com.velveza.po.sting _sting = null;
public com.velveza.po.tasks _tasks = null;
public com.velveza.po.pushactivity _pushactivity = null;
public com.velveza.po.pushejson_2 _pushejson_2 = null;
public com.velveza.po.bsonesignalreceiver _bsonesignalreceiver = null;
// Returns true when the package named by txt_telegram is installed.
public static boolean  _check_telegram() throws Exception{
int _i = 0;
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
boolean _installed = false;
anywheresoftware.b4a.objects.collections.List _lst = null;
_i = 0;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst = _pm.GetInstalledPackages();
{
final int step3 = 1;
// For an empty package list the limit is -1, so the loop never runs and the method returns false.
final int limit3 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))  ) {
// Needs an exact, case-sensitive match between an installed package entry and the stored name.
if ((_lst.Get(_i)).equals((Object)(_txt_telegram))) { 
_installed = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
return _installed;
}
/**
 * Called back by the download jobs, with jobname being the name each job was given at
 * initialization, so the branch tells which step of the icon-then-banner chain has finished.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("start job done");
if (_job._success) { 
if (_job._jobname.equals("icon_downloader")) { 
// The icon is ready; fetch the banner next.
_banner_downloader._initialize(processBA,"banner_downloader",getObject());
_banner_downloader._download(BA.ObjectToString(_pushdata.Get((Object)("pic"))));
_iconbitmap = _icon_downloader._getbitmap();
anywheresoftware.b4a.keywords.Common.Log("job icon done");
 }else if(_job._jobname.equals("banner_downloader")) { 
_pushtitle = BA.ObjectToString(_pushdata.Get((Object)("titr")));
_market_intent = BA.ObjectToString(_pushdata.Get((Object)("link")));
anywheresoftware.b4a.keywords.Common.Log("job baner done");
// Title, link and both bitmaps are stored before pushactivity starts, so that activity can read
// them from these static fields.
_bannerbitmap = _banner_downloader._getbitmap();
try {anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)((mostCurrent._pushactivity.getObject())));
} catch (Exception e) {
processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)((mostCurrent._pushactivity.getObject())));};
 };
 }else 
{ 
// Any failed job overwrites the stored text, so the next dialog message is downloaded again even
// if its text matches the one that failed, unless that text is error.
_save_push.SetString("get_push","error");
 };
// Released on every path, success or failure.
_job._release();
return "";
}
public static String  _message_arrived(anywheresoftware.b4a.objects.IntentWrapper _intent1) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparse = null;
String _message = "";
_message = "";
// Without a custom_content extra the message stays empty and the whole method does nothing.
if (_intent1.HasExtra("custom_content")) { 
_message = BA.ObjectToString(_intent1.GetExtra("custom_content"));
 };
if (_message.equals("")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.Log("Json message received: "+_message);
try { 
_jsonparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_jsonparse.Initialize(_message);
// A payload that is not a JSON object throws here and ends in the catch below.
_pushdata = _jsonparse.NextObject();
_pushkey = BA.ObjectToString(_pushdata.Get((Object)("key")));
if (_pushkey.equals("")) { 
anywheresoftware.b4a.keywords.Common.Log("type = dialog");
// The key is reused to hold the message text, which becomes the repeat check against get_push.
_pushkey = BA.ObjectToString(_pushdata.Get((Object)("matn")));
_btn_name = BA.ObjectToString(_pushdata.Get((Object)("btn")));
// Only download again when this message differs from the last one shown.
if (_save_push.GetString("get_push").equals(_pushkey)==anywheresoftware.b4a.keywords.Common.False) { 
// Saved before the download starts, so a repeat of the same text is skipped even while the first
// download is still running.
_save_push.SetString("get_push",_pushkey);
_icon_downloader._initialize(processBA,"icon_downloader",pushejason.getObject());
_icon_downloader._download(BA.ObjectToString(_pushdata.Get((Object)("icon"))));
 };
 }else if (_pushkey.equals("pup")) { 
// Passes the raw string; open_pushlink parses it again and replaces pushdata.
_open_pushlink(_message);
 }else if (_pushkey.equals("nasb")) { 
anywheresoftware.b4a.keywords.Common.Log("message=nasb Then");
anywheresoftware.b4a.keywords.Common.Log("reciveeeeeee");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_icon_downloader._release();
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_banner_downloader = new httpjob();
_icon_downloader = new httpjob();
_pushtitle = "";
_pushkey = "";
_market_intent = "";
_txt_telegram = "";
_btn_name = "";
_bannerbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_iconbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_save_push = new anywheresoftware.b4a.objects.preferenceactivity.PreferenceManager();
_pushdata = new anywheresoftware.b4a.objects.collections.Map();
_phoneevents = new PhoneEvents();
return "";
}
// Opens the pushed link, preferring an installed Telegram client or app store app.
public static String  _open_pushlink(String _jsonstring) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jsonparse = null;
anywheresoftware.b4a.objects.IntentWrapper _intent1 = null;
String[] _packagez = null;
int _i = 0;
JavaObject _intentobject = null;
try { 
_jsonparse = new anywheresoftware.b4a.objects.collections.JSONParser();
_packagez = new String[(int) (52)];
Arrays.fill(_packagez, "");
_i = 0;
_intent1 = new anywheresoftware.b4a.objects.IntentWrapper();
_jsonparse.Initialize(_jsonstring);
_pushdata = _jsonparse.NextObject();
_pushkey = BA.ObjectToString(_pushdata.Get((Object)("link")));
_intent1.Initialize("android.intent.action.VIEW",_pushkey);
_intentobject = new JavaObject();
// Wraps the same Intent object, so setPackage called through it changes _intent1.
_intentobject.setObject((Object)(_intent1.getObject()));
if (_pushkey.contains("telegram.me") || _pushkey.contains("t.me") || _pushkey.contains("tg://join")) { 
_packagez = new String[]{"org.telegram.messenger","com.hanista.mobogram","ir.persianfox.messenger","org.telegram.plus","com.hanista.mobogram.two","ir.felegram","ir.teletalk.app","ir.exampledevtwo.mytelegram","ir.rrgc.telegram","com.hanista.mobogram.three","org.telegram.exampledevone.messenger","org.telegram.igram","ir.ahoura.messenger","com.shaltouk.mytelegram","ir.ilmili.telegraph","ir.pishroid.telehgram","com.goldengram","com.telegram.hame.exampledevthree","ir.amatis.vistagram","org.mygram","org.securetelegram.messenger","com.mihan.mihangram","com.telepersian.behdadsystem","com.negaheno.mrtelegram","com.telegram.messenger","ir.samaanak.purpletg","com.ongram","com.parmik.mytelegram","life.telegram.messenger","com.baranak.turbogramf","com.baranak.tsupergram","com.negahetazehco.cafetelegram","ir.javan.messenger","org.exampledevfour.messenger","com.baranak.turbogram","org.ir.exampledevsix","org.vidogram.messenger","com.parsitelg.telegram","ir.android.telegram.post","telegram.plus","com.eightgroup.torbo_geram","org.khalkhaloka.messenger","com.groohan.telegrampronew","com.goftagram.telegram","com.Dorgram","com.bartarinhagp.telenashenas","org.kral.gram","com.farishsoft.phono","ir.talayenaaab.teleg","exampledevfive.mytelegram","ir.zinutech.android.persiangram","org.exampledevfour.messengerpay"};
{
final int step19 = 1;
final int limit19 = _packagez.length - 1;
// Tries the names in list order and keeps the first installed one; if none is installed the intent
// keeps no package and the system resolves the link itself. Each check reloads the full installed
// list, so the cost is list length times package count.
for (_i = (int) (0) ; (step19 > 0 && _i <= limit19) || (step19 < 0 && _i >= limit19); _i = ((int)(0 + _i + step19))  ) {
_txt_telegram = _packagez[_i];
if (_check_telegram()==anywheresoftware.b4a.keywords.Common.True) { 
_intentobject.RunMethod("setPackage",new Object[]{(Object)(_txt_telegram)});
break;
 };
 }
};
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 }else if(_pushkey.contains("bazaar")) { 
_intentobject.RunMethod("setPackage",new Object[]{(Object)("com.farsitel.bazaar")});
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 }else if(_pushkey.contains("myket")) { 
_intentobject.RunMethod("setPackage",new Object[]{(Object)("ir.mservices.market")});
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 }else if(_pushkey.contains("iranapps")) { 
_intentobject.RunMethod("setPackage",new Object[]{(Object)("ir.tgbs.android.iranapp")});
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogColor(anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
// Fall back to the alternative link sent with the push.
_intent1.Initialize("android.intent.action.VIEW",BA.ObjectToString(_pushdata.Get((Object)("intent"))));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent1.getObject()));
 };
return "";
}
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
// Low importance with sound, vibration and light off keeps the foreground notification quiet while
// the service runs in the foreground.
_n.Initialize2(android.app.NotificationManager.IMPORTANCE_LOW);
_n.setIcon("icon");
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.setLight(anywheresoftware.b4a.keywords.Common.False);
_n.setInsistent(anywheresoftware.b4a.keywords.Common.False);
_n.setAutoCancel(anywheresoftware.b4a.keywords.Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),"");
// Lets the helper show this notification while the service is being started; service_start stops
// it once handling ends.
mostCurrent._service.AutomaticForegroundNotification = (android.app.Notification)(_n.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
try { 
mostCurrent._main._statustext = "pushe";
_phoneevents.Initialize(processBA,"Phone");
// Maps the action to 0 only when it equals the push RECEIVE action; any other action matches no
// case and is ignored.
switch (BA.switchObjectToInt(_startingintent.getAction(),"com.google.android.c2dm.intent.RECEIVE")) {
case 0: {
_message_arrived(_startingintent);
 break; }
}
;
 } 
       catch (Exception e) {
			processBA.setLastException(e); };
// Placed after the try block, so foreground mode is stopped even when handling the message throws.
mostCurrent._service.StopAutomaticForeground();
return "";
}

    /**
     * Started for incoming broadcasts; it does no work itself but starts pushejason with the
     * received intent stored under b4a_internal_intent.
     */
    public static class pushejason_BR extends android.content.BroadcastReceiver {
        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (pushejason) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, pushejason.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }
    }


/**
 * Passed as the download jobs' target, so their completion event is looked up on this class and
 * reaches jobdone.
 */
public static Class<?> getObject() {
		return pushejason.class;
	}
}
