// Stand-in for MSMaterialDrawer's MSMaterialDrawerBuilder: collects the items and builds the
// activity's drawer with materialdrawer's Drawer. A click raises <event>_ItemClick(position,
// identifier), position counting every item added (sections and dividers included).
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;
import com.mikepenz.materialdrawer.model.SecondaryDrawerItem;
import com.mikepenz.materialdrawer.model.SectionDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class MSMaterialDrawerBuilder {
    private BA ba;
    private String eventName;
    private AccountHeader.Result header;
    private ArrayList<IDrawerItem> items;
    private int gravity;
    private boolean belowToolbar;
    private Drawer.Result last;

    /** Starts a new drawer; building again replaces the one built before. */
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        header = null;
        items = new ArrayList<IDrawerItem>();
        gravity = Gravity.START;
        belowToolbar = false;
    }

    public void withAccountHeader(AccountHeader.Result header) {
        this.header = header;
    }

    private static String orNull(String s) {
        return s == null || s.length() == 0 ? null : s;
    }

    public void AddPrimaryDrawerItem(String name, Drawable icon, Drawable selectedIcon, String badge, boolean enabled, int identifier, String description) {
        items.add(new PrimaryDrawerItem().withName(name).withIcon(icon).withSelectedIcon(selectedIcon).withEnabled(enabled)
                .withIdentifier(identifier).withBadge(orNull(badge)).withDescription(orNull(description)));
    }

    public void AddSecondaryDrawerItem(String name, Drawable icon, Drawable selectedIcon, String badge, boolean enabled, int identifier) {
        items.add(new SecondaryDrawerItem().withName(name).withIcon(icon).withSelectedIcon(selectedIcon).withEnabled(enabled)
                .withIdentifier(identifier).withBadge(orNull(badge)));
    }

    public void AddSectionDrawerItem(String name, boolean divider) {
        items.add(new SectionDrawerItem().withName(name).setDivider(divider));
    }

    public void AddDividerItem() {
        items.add(new DividerDrawerItem());
    }

    public void withDrawerGravity(int gravity) {
        this.gravity = gravity;
    }

    public void withDisplayBelowToolbar(boolean below) {
        belowToolbar = below;
    }

    public MSMaterialDrawer Build() {
        if (last != null) {
            // Drawer.build wraps the activity's content in a DrawerLayout: put it back first.
            ViewGroup root = (ViewGroup) last.getDrawerLayout().getParent();
            View content = last.getContent().getChildAt(0);
            last.getContent().removeView(content);
            root.removeView(last.getDrawerLayout());
            root.addView(content);
        }
        final ArrayList<IDrawerItem> added = items;
        final MSMaterialDrawer drawer = new MSMaterialDrawer();
        Drawer d = new Drawer().withActivity(ba.activity).withDrawerItems(new ArrayList<IDrawerItem>(added))
                .withDrawerGravity(gravity).withDisplayBelowToolbar(belowToolbar).withCloseOnClick(false);
        if (header != null)
            d.withAccountHeader(header);
        d.withOnDrawerItemClickListener(new Drawer.OnDrawerItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, IDrawerItem item) {
                drawer.CloseDrawer();
                int i = added.indexOf(item);
                if (i >= 0)
                    ba.raiseEvent(item, eventName + "_itemclick", i, item.getIdentifier());
            }
        });
        last = d.build();
        drawer.setObject(last);
        return drawer;
    }
}
