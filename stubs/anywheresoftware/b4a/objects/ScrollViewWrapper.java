// Stand-in for B4A's ScrollView: a vertical ScrollView around an inner panel of a given height.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    private int innerHeight;

    @Override
    protected ScrollView createView(BA ba) {
        ScrollView sv = new ScrollView(ba.context);
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        return sv;
    }

    /**
     * Only the click and long-click subs are hooked in this stub, unlike B4A's ScrollView, which
     * also raises <event>_ScrollChanged(Position).
     */
    public void Initialize2(BA ba, int height, String eventName) {
        innerHeight = height;
        Initialize(ba, eventName);
    }

    public void Initialize(BA ba, int height) {
        Initialize2(ba, height, "");
    }

    public PanelWrapper getPanel() {
        return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
    }

    public void setScrollPosition(int position) {
        getObject().scrollTo(0, position);
    }
}
