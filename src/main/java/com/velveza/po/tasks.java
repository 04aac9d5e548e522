/*
 * Static helpers for an Android app built on B4A. They detect installed stores and apps by
 * scanning the installed package list, and they open store pages, web pages, e-mail and Telegram
 * through view intents. They also restyle view trees by typeface, text size and shadow. Shared
 * state sits in static fields filled by _process_globals (a browser intent helper, an asset font
 * and four store-link strings) and in the mostCurrent instance, whose mainActivity supplies the
 * multi-store helper and the remote config. Most store openers try the Play Store package first,
 * then the same intent without a package, then the multi-store helper, and finally call
 * _overridetransition so the zoom animation applies to the activity just started.
 */
package com.velveza.po;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.ariagplib.AriaMarkets;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.objects.appcompat.AppCompatBase;

import ir.talsazo.libs.onesignal.BSOneSignal;

public class tasks {
    /**
     * Single instance that holds the module-level references; the store fallbacks and openMarket
     * read mainActivity through it, so that field must be set before those paths run.
     */
    private static tasks mostCurrent = new tasks();
    public static String _txt_telegram = "";
    /**
     * Stays null until _process_globals runs, so _open_webpage depends on that call having come
     * first.
     */
    public static Phone.PhoneIntents phoneIntents = null;
    public static TypefaceWrapper typeface = null;

    /**
     * Scans the whole installed-package list and stops at the first exact match; an empty list or
     * no match gives false.
     */
    public static boolean isBazaarInstalled(BA ba_local) throws Exception {
        PackageManagerWrapper ap = new PackageManagerWrapper();
        List _apps = ap.GetInstalledPackages();
        boolean _bazaar_installed = false;
        for (int _i = 0; _i < _apps.getSize(); _i++) {
            // The match is exact string equality on the package id, so a differently suffixed
            // package does not count.
            if (_apps.Get(_i).equals("com.farsitel.bazaar")) {
                _bazaar_installed = true;
                break;
            }
        }
        return _bazaar_installed;
    }

    /**
     * Wraps the text in a span styled with the given typeface and returns the builder, which
     * callers can set as a view's text.
     */
    public static CSBuilder _change_type(BA ba_local, String _mytext, TypefaceWrapper _mytype) throws Exception {
        CSBuilder _mycsb = new CSBuilder();
        // PopAll closes the typeface span opened just before Append, so the style covers exactly
        // the appended text.
        _mycsb.Initialize().Typeface(_mytype.getObject()).Append(BA.ObjectToCharSequence(_mytext)).PopAll();
        return _mycsb;
    }

    /**
     * Reports whether any installed package id equals _txt_telegram; callers must set that field
     * first, because the comparison uses whatever value it holds.
     */
    public static boolean _check_telegram(BA ba_local) throws Exception {
        boolean _check = false;
        PackageManagerWrapper pack = new PackageManagerWrapper();
        List _list = pack.GetInstalledPackages();
        for (int _i = 0; _i < _list.getSize(); _i++) {
            if (_list.Get(_i).equals(_txt_telegram)) {
                _check = true;
                break;
            }
        }
        return _check;
    }

    /**
     * Looks up each named drawable resource and applies the tint colour to it in place; the return
     * value is always an empty string.
     */
    public static String setDrawableTint(BA ba_local, String[] _views_tint, int _colortint) throws Exception {
        AppCompatBase _appcompat = new AppCompatBase();
        XmlLayoutBuilder _bx = new XmlLayoutBuilder();
        BitmapDrawable _icon = new BitmapDrawable();
        for (String _v : _views_tint) {
            // The cast expects a bitmap drawable; a name that resolves to another drawable type
            // makes the cast throw and stops the loop.
            _icon.setObject((android.graphics.drawable.BitmapDrawable) (_bx.GetDrawable(_v)));
            _appcompat.SetDrawableTint(_icon.getObject(), _colortint);
        }
        return "";
    }

    /**
     * Same linear scan as isBazaarInstalled, matched against the Google Play services package id.
     */
    public static boolean isGoogleServicesInstalled(BA ba_local) throws Exception {
        PackageManagerWrapper ap = new PackageManagerWrapper();
        List _apps = ap.GetInstalledPackages();
        boolean _gms_installed = false;
        for (int _i = 0; _i < _apps.getSize(); _i++) {
            if (_apps.Get(_i).equals("com.google.android.gms")) {
                _gms_installed = true;
                break;
            }
        }
        return _gms_installed;
    }

    /**
     * Same scan again, matched against a different store's package id; false when that package is
     * absent.
     */
    public static boolean isMservicesMarketInstalled(BA ba_local) throws Exception {
        PackageManagerWrapper ap = new PackageManagerWrapper();
        List _apps = ap.GetInstalledPackages();
        boolean _myket_installed = false;
        for (int _i = 0; _i < _apps.getSize(); _i++) {
            if (_apps.Get(_i).equals("ir.mservices.market")) {
                _myket_installed = true;
                break;
            }
        }
        return _myket_installed;
    }

    /**
     * Opens the address in a browser through phoneIntents, so it needs _process_globals to have
     * run first.
     */
    public static String _open_webpage(BA ba_local, String _address) throws Exception {
        // Uses the process-level BA when there is one and falls back to the given BA otherwise;
        // every intent launch in this module resolves its context this way.
        Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, phoneIntents.OpenBrowser(_address));
        return "";
    }

    // Quits the app when its package name is not the expected one.
    public static String _package_name(BA ba_local, String _pa_name) throws Exception {
        // The two negations cancel out. With the name "com.velveza.po" and a matching package,
        // equals is true, Not turns it into false, and ! turns it back into true, so the method
        // returns without exiting.
        if (!Common.Not(B4AApplication.getPackageName().equals(_pa_name))) {
            return "";
        }
        Common.ExitApplication();
        return "";
    }

    /**
     * Resets and rebuilds every static field, so it must run before any helper that reads
     * phoneIntents, typeface or the link strings.
     */
    public static String _process_globals() throws Exception {
        _txt_telegram = "";
        phoneIntents = new Phone.PhoneIntents();
        typeface = new TypefaceWrapper();
        // Loads the shared font from the app's assets; a missing asset makes this call throw.
        typeface.setObject(Common.Typeface.LoadFromAssets(BA.__b(new byte[]{}, 897252)));
        // Each link is a fixed prefix, then the app's own package name, then an optional suffix,
        // so the links always point at this app's listing.
        _bazzar_link = BA.__b(new byte[]{}, 90253) + B4AApplication.getPackageName() + BA.__b(new byte[]{}, 744457);
        _myket_link = BA.__b(new byte[]{}, 468079) + B4AApplication.getPackageName() + BA.__b(new byte[]{}, 973107);
        _iranapps_link = BA.__b(new byte[]{}, 922868) + B4AApplication.getPackageName() + "";
        _play_store_link = BA.__b(new byte[]{}, 468591) + B4AApplication.getPackageName();
        return "";
    }

    /**
     * Opens this app's store listing and lets any exception fall through to the next, less
     * specific attempt.
     */
    public static String _rate_application(BA ba_local) throws Exception {
        try {
            IntentWrapper in = new IntentWrapper();
            in.Initialize("android.intent.action.VIEW", "market://details?id=" + B4AApplication.getPackageName());
            JavaObject jo = new JavaObject();
            jo.setObject(in.getObject());
            // Pinning the intent to the Play Store package makes it fail when that app is missing,
            // which sends control to the catch block.
            jo.RunMethod("setPackage", new Object[]{"com.android.vending"});
            Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in.getObject());
        } catch (Exception e) {
            try {
                (ba_local.processBA != null ? ba_local.processBA : ba_local).setLastException(e);
                Common.LogColor("Open_page_google_play_eror", Colors.Yellow);
                // The second attempt uses the same URI without a target package, so any installed
                // app that handles market links can open it.
                IntentWrapper in2 = new IntentWrapper();
                in2.Initialize("android.intent.action.VIEW", "market://details?id=" + B4AApplication.getPackageName());
                Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in2.getObject());
            } catch (Exception e2) {
                (ba_local.processBA != null ? ba_local.processBA : ba_local).setLastException(e2);
                // This is the last resort, reached only when both intents have thrown; it hands
                // this app's package name to the multi-store helper.
                mostCurrent.mainActivity.ariaMarkets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
            }
        }
        // Runs after every branch, including the fallbacks, so the zoom transition applies to
        // whatever was started.
        _overridetransition(ba_local, "zoom_enter1", "zoom_exit1");
        return "";
    }

    // Divides out the user's font scale so text keeps its designed size.
    public static String applyFontScale(BA ba_local, PanelWrapper p) throws Exception {
        Accessibility a = new Accessibility();
        ConcreteViewWrapper cv = new ConcreteViewWrapper();
        LabelWrapper lbl = new LabelWrapper();
        EditTextWrapper edt = new EditTextWrapper();
        ButtonWrapper btn = new ButtonWrapper();
        CompoundButtonWrapper.CheckBoxWrapper chk = new CompoundButtonWrapper.CheckBoxWrapper();
        CompoundButtonWrapper.RadioButtonWrapper rbtn = new CompoundButtonWrapper.RadioButtonWrapper();
        SpinnerWrapper spn = new SpinnerWrapper();
        // Counts only direct children; nested panels are handled through the recursive call.
        int lenp = p.getSize();
        for (int i = 0; i < lenp; i++) {
            cv.setObject((View) (p.Get(i)));
            // A spinner is itself a view group, so it is excluded here and reaches its own branch
            // instead of being walked as a panel.
            if (cv.getObjectOrNull() instanceof ViewGroup && !(cv.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner)) {
                applyFontScale(ba_local, (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (cv.getObject()))));
            } else if (cv.getObjectOrNull() instanceof TextView) {
                lbl.setObject((TextView) (cv.getObject()));
                // Dividing by the user's font scale cancels the system enlargement. A size of 26
                // with a scale of 1.3 is set to 20, which the system then scales back to 26 on
                // screen.
                lbl.setTextSize((float) (((double) lbl.getTextSize()) / Accessibility.GetUserFontScale()));
            } else if (cv.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) {
                spn.setObject((SpinnerWrapper.B4ASpinner) (cv.getObject()));
                spn.setTextSize((float) (((double) spn.getTextSize()) / Accessibility.GetUserFontScale()));
            } else if (cv.getObjectOrNull() instanceof EditText) {
                edt.setObject((EditText) (cv.getObject()));
                edt.setTextSize((float) (((double) edt.getTextSize()) / Accessibility.GetUserFontScale()));
            } else if (cv.getObjectOrNull() instanceof Button) {
                btn.setObject((Button) (cv.getObject()));
                btn.setTextSize((float) (((double) btn.getTextSize()) / Accessibility.GetUserFontScale()));
            } else if (cv.getObjectOrNull() instanceof CheckBox) {
                chk.setObject((CheckBox) (cv.getObject()));
                chk.setTextSize((float) (((double) chk.getTextSize()) / Accessibility.GetUserFontScale()));
            } else if (cv.getObjectOrNull() instanceof RadioButton) {
                rbtn.setObject((RadioButton) (cv.getObject()));
                rbtn.setTextSize((float) (((double) rbtn.getTextSize()) / Accessibility.GetUserFontScale()));
            }
        }
        return "";
    }

    /**
     * Same three-step fallback as _rate_application, but the two intents target the listing for
     * the given package id.
     */
    public static String _safhe_barnameh(BA ba_local, String _id_pack) throws Exception {
        try {
            IntentWrapper in = new IntentWrapper();
            in.Initialize("android.intent.action.VIEW", "market://details?id=" + _id_pack);
            JavaObject jo = new JavaObject();
            jo.setObject(in.getObject());
            jo.RunMethod("setPackage", new Object[]{"com.android.vending"});
            Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in.getObject());
        } catch (Exception e) {
            try {
                (ba_local.processBA != null ? ba_local.processBA : ba_local).setLastException(e);
                Common.LogColor("Open_page_google_play_eror", Colors.Yellow);
                IntentWrapper in2 = new IntentWrapper();
                in2.Initialize("android.intent.action.VIEW", "market://details?id=" + _id_pack);
                Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in2.getObject());
            } catch (Exception e2) {
                (ba_local.processBA != null ? ba_local.processBA : ba_local).setLastException(e2);
                mostCurrent.mainActivity.ariaMarkets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
            }
        }
        _overridetransition(ba_local, "zoom_enter1", "zoom_exit1");
        return "";
    }

    /**
     * Opens a publisher page on the web store using the same fallback chain; this path does not
     * log a coloured message on the first failure.
     */
    public static String _safhe_tosedahandeh(BA ba_local) throws Exception {
        try {
            IntentWrapper in = new IntentWrapper();
            // This is an https URI, so pinning it to the store package makes the store app handle
            // the link instead of a browser.
            in.Initialize("android.intent.action.VIEW", "https://play.google.com/store/apps/developer?id=Sample_Publisher");
            JavaObject jo = new JavaObject();
            jo.setObject(in.getObject());
            jo.RunMethod("setPackage", new Object[]{"com.android.vending"});
            Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in.getObject());
        } catch (Exception e) {
            try {
                (ba_local.processBA != null ? ba_local.processBA : ba_local).setLastException(e);
                IntentWrapper in2 = new IntentWrapper();
                in2.Initialize("android.intent.action.VIEW", "https://play.google.com/store/apps/developer?id=Sample_Publisher");
                Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in2.getObject());
            } catch (Exception e2) {
                (ba_local.processBA != null ? ba_local.processBA : ba_local).setLastException(e2);
                mostCurrent.mainActivity.ariaMarkets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
            }
        }
        _overridetransition(ba_local, "zoom_enter1", "zoom_exit1");
        return "";
    }

    /**
     * Builds a prefilled e-mail whose body lists the app label, version name, device manufacturer
     * and model, each under a Persian label.
     */
    public static String _send_email(BA ba_local, String _email, String _subject) throws Exception {
        String _device = "دستگاه\u200c : " + Phone.getManufacturer();
        String _model = "شماره مدل : " + Phone.getModel();
        try {
            IntentWrapper in = new IntentWrapper();
            // A mailto URI with SENDTO limits the chooser to mail apps, so with no mail client
            // installed the launch throws.
            in.Initialize("android.intent.action.SENDTO", "mailto:" + _email);
            in.PutExtra("android.intent.extra.SUBJECT", _subject);
            // The body lines are joined with newlines in this order: app name, version,
            // manufacturer, model.
            in.PutExtra("android.intent.extra.TEXT", "نام اپلیکیشن :  " + B4AApplication.getLabelName() + "\n" + "شماره نسخه :  " + B4AApplication.getVersionName() + "\n" + _device + "\n" + _model);
            Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in.getObject());
            _overridetransition(ba_local, "zoom_enter1", "zoom_exit1");
        } catch (Exception e) {
            (ba_local.processBA != null ? ba_local.processBA : ba_local).setLastException(e);
            // Shown when no app can handle the intent; the Persian text says that no e-mail app is
            // installed on the device.
            Common.ToastMessageShow(BA.ObjectToCharSequence("هیچ نرم\u200cافزاری برای ارسال ایمیل بر روی دستگاه شما نصب نمی\u200cباشد"), false);
        }
        return "";
    }

    // Looks up the animation ids in the app's R.anim by name and applies them to the current activity.
    public static String _overridetransition(BA ba_local, String _id_enter, String _id_exit) throws Exception {
        // Resolves the animation ids at run time, so callers pass resource names rather than
        // compiled ids.
        Reflection r = new Reflection();
        // Reads the app package name from BA's static field, which gives the class name of the
        // generated R class.
        String packagename = BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
        // Looks up the nested R$anim class. An unknown name such as a misspelled "zoom_enter1"
        // makes reflection throw, and the caller's launch has already happened by then.
        int NewEnterAni = (int) (BA.ObjectToNumber(r.GetStaticField(packagename + ".R$anim", _id_enter)));
        int NewExitAni = (int) (BA.ObjectToNumber(r.GetStaticField(packagename + ".R$anim", _id_exit)));
        // The target is the current activity; overridePendingTransition only affects the
        // transition of an activity started or finished just before it.
        r.Target = r.GetActivity(ba_local.processBA != null ? ba_local.processBA : ba_local);
        // The explicit int signature is needed because the boxed values would not match the
        // primitive parameters by default.
        r.RunMethod4("overridePendingTransition", new Object[]{NewEnterAni, NewExitAni}, new String[]{"java.lang.int", "java.lang.int"});
        return "";
    }

    /**
     * Calls setShadowLayer on the wrapped view by reflection, so the view has to be a type that
     * declares it, such as a TextView; otherwise the reflective call throws.
     */
    public static String setShadowLayer(BA ba_local, ConcreteViewWrapper _view, float _radius, float _dx, float _dy, int _color) throws Exception {
        Reflection r = new Reflection();
        r.Target = _view.getObject();
        // The parameters are radius, x offset, y offset and colour, passed as primitive floats and
        // an int.
        r.RunMethod4("setShadowLayer", new Object[]{_radius, _dx, _dy, _color}, new String[]{"java.lang.float", "java.lang.float", "java.lang.float", "java.lang.int"});
        return "";
    }

    /**
     * Walks the panel depth first and gives every text view the same typeface and text size.
     */
    public static String applyTypefaceRecursive(BA ba_local, PanelWrapper p, TypefaceWrapper font, float size) throws Exception {
        ConcreteViewWrapper cv = new ConcreteViewWrapper();
        LabelWrapper lbl = new LabelWrapper();
        int lenp = p.getSize();
        for (int i = 0; i < lenp; i++) {
            cv.setObject((View) (p.Get(i)));
            // The TextView test comes first, so any text-bearing view is styled directly and never
            // treated as a container.
            if (cv.getObjectOrNull() instanceof TextView) {
                lbl.setObject((TextView) (cv.getObject()));
                lbl.setTypeface(font.getObject());
                lbl.setTextSize(size);
            } else if (cv.getObjectOrNull() instanceof ViewGroup) {
                applyTypefaceRecursive(ba_local, (PanelWrapper) (AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) (cv.getObject()))), font, size);
            }
        }
        return "";
    }

    /**
     * Opens a Telegram channel or user by name through Telegram's resolve URI scheme.
     */
    public static String openTelegramChannel(BA ba_local, String _id_channel) throws Exception {
        String telegramUri = "tg://resolve?domain=" + _id_channel;
        IntentWrapper in = new IntentWrapper();
        in.Initialize("android.intent.action.VIEW", telegramUri);
        // There is no catch here, so when no installed app handles the tg scheme the exception
        // reaches the caller and the transition is skipped.
        Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in.getObject());
        _overridetransition(ba_local, "zoom_enter1", "zoom_exit1");
        return "";
    }

    /**
     * Sends the user to an update location chosen by a market name, usually a value from remote
     * config.
     */
    public static String openMarket(BA ba_local, String _marketname) throws Exception {
        // Logs the market name joined directly with the remote note text, with no separator
        // between them.
        Common.Log("marketname =" + _marketname + mostCurrent.mainActivity._remoteconfig.getString("Yaddasht_update_market"));
        // switchObjectToInt returns the index of the matching label, so "Myket" becomes 1. Any
        // name that matches no label returns -1 and ends at the default branch, which does
        // nothing.
        switch (BA.switchObjectToInt(_marketname, "Bazzar", "Myket", "Parshub", "Iranapps", "Kando", "avvalmarket", "narket", "link", "Play_Store")) {
            case 0:
                mostCurrent.mainActivity.ariaMarkets.Cafebazaar_SafheBarname(B4AApplication.getPackageName());
                return "";
            case 1:
                mostCurrent.mainActivity.ariaMarkets.Myket_SafheBarname(B4AApplication.getPackageName());
                return "";
            case 2:
                mostCurrent.mainActivity.ariaMarkets.ParsHub_SafheBarname(B4AApplication.getPackageName());
                return "";
            case 3:
                mostCurrent.mainActivity.ariaMarkets.IranApps_SafheBarname(B4AApplication.getPackageName());
                return "";
            case 4:
                mostCurrent.mainActivity.ariaMarkets.Cando_SafheBarname(B4AApplication.getPackageName());
                return "";
            case 5:
                IntentWrapper in = new IntentWrapper();
                // This label opens a market rate URI for this app through any handler, with no
                // target package.
                in.Initialize("android.intent.action.VIEW", "market://rate?id=" + B4AApplication.getPackageName());
                Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in.getObject());
                return "";
            case 6:
                mostCurrent.mainActivity.ariaMarkets.AllMarkets_SafheBarname(B4AApplication.getPackageName());
                return "";
            case 7:
                IntentWrapper in2 = new IntentWrapper();
                // The destination URL comes entirely from the remote config key, so the link can
                // change without an app update.
                in2.Initialize("android.intent.action.VIEW", mostCurrent.mainActivity._remoteconfig.getString("Yaddasht_update_link"));
                Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in2.getObject());
                return "";
            case 8:
                // Same Play Store first, generic second order as _rate_application, but with no
                // final multi-store step; a second failure propagates to the caller.
                try {
                    IntentWrapper in3 = new IntentWrapper();
                    in3.Initialize("android.intent.action.VIEW", "market://details?id=" + B4AApplication.getPackageName());
                    JavaObject jo = new JavaObject();
                    jo.setObject(in3.getObject());
                    jo.RunMethod("setPackage", new Object[]{"com.android.vending"});
                    Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in3.getObject());
                    return "";
                } catch (Exception e) {
                    (ba_local.processBA != null ? ba_local.processBA : ba_local).setLastException(e);
                    Common.LogColor("Open_page_google_play_eror", Colors.Yellow);
                    IntentWrapper in4 = new IntentWrapper();
                    in4.Initialize("android.intent.action.VIEW", "market://details?id=" + B4AApplication.getPackageName());
                    Common.StartActivity(ba_local.processBA != null ? ba_local.processBA : ba_local, in4.getObject());
                    return "";
                }
            // Unknown names return quietly, without any log or user-facing message.
            default:
                return "";
        }
    }

    /**
     * These instance fields are reached only through mostCurrent, since every method here is
     * static.
     */
    public Common common = null;
    public httputils2service httpService = null;
    public BSOneSignal oneSignal = null;
    /**
     * Supplies ariaMarkets and _remoteconfig for the market helpers; it stays null unless it is
     * set elsewhere.
     */
    public main mainActivity = null;
    public favorites favoritesPage = null;
    public list listPage = null;
    public new_note _new_note = null;
    public read readPage = null;
    public sting stingPage = null;
    public pushactivity pushActivityPage = null;
    public pushejason pushEjasonPage = null;
    public pushejson_2 _pushejson_2 = null;
    public bsonesignalreceiver oneSignalReceiver = null;

    /**
     * Built by _process_globals from a fixed prefix and suffix around this app's package name; it
     * is empty until then.
     */
    public static String _bazzar_link = "";

    public static String _myket_link = "";

    public static String _iranapps_link = "";

    public static String _play_store_link = "";

    /**
     * A code module has no backing object, so any request for one throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
}
