// Stand-in for B4A's XmlLayoutBuilder: looks the app's resources up by name.
package anywheresoftware.b4a.object;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
    public Drawable GetDrawable(String name) {
        int id = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.packageName);
        return BA.applicationContext.getResources().getDrawable(id, BA.applicationContext.getTheme());
    }
}
