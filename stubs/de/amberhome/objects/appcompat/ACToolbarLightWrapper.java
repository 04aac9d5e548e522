// Stand-in for the B4A AppCompat library's ACToolbarLight: appcompat's Toolbar, in the theme's
// primary colour, usable as the activity's action bar.
package de.amberhome.objects.appcompat;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class ACToolbarLightWrapper extends ViewWrapper<Toolbar> {
    @Override
    protected Toolbar createView(BA ba) {
        Toolbar t = new Toolbar(ba.context);
        TypedValue primary = new TypedValue();
        if (ba.context.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.colorPrimary, primary, true))
            t.setBackgroundColor(primary.data);
        return t;
    }

    public void setTitle(CharSequence title) {
        getObject().setTitle(title);
    }

    public void SetAsActionBar(BA ba) {
        ((AppCompatActivity) ba.activity).setSupportActionBar(getObject());
    }
}
