// Stand-in for AriaMarkets (anywheresoftware.b4a.ariagplib.AriaMarkets): opens an app's page in the
// Iranian app stores (ACTION_VIEW on the store's link scheme, in the store's app where it has one).
package anywheresoftware.b4a.ariagplib;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.BA;

public class AriaMarkets {
    private void open(String uri, String storePackage, boolean chooser) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        if (storePackage != null)
            i.setPackage(storePackage);
        if (chooser)
            i = Intent.createChooser(i, null);
        // The callers give no module, so the page opens from the application in a new task.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BA.applicationContext.startActivity(i);
    }

    public void Cafebazaar_SafheBarname(String packageName) {
        open("bazaar://details?id=" + packageName, "com.farsitel.bazaar", false);
    }

    public void Myket_SafheBarname(String packageName) {
        open("myket://details?id=" + packageName, "ir.mservices.market", false);
    }

    public void IranApps_SafheBarname(String packageName) {
        open("iranapps://app/" + packageName, "ir.tgbs.android.iranapp", false);
    }

    public void ParsHub_SafheBarname(String packageName) {
        open("parshub://search?q=" + packageName, null, false);
    }

    public void Cando_SafheBarname(String packageName) {
        open("cando://details?id=" + packageName, null, false);
    }

    /** Lets the user pick any installed store. */
    public void AllMarkets_SafheBarname(String packageName) {
        open("market://details?id=" + packageName, null, true);
    }
}
