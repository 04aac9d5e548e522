// Stand-in for B4A's LayoutBuilder. A layout is the asset "<name>.bal" (lowercased): one view a line,
// "name wrapperClass eventName [text]", '#' starts a comment. Each view is created, added to the parent,
// bound to the module's field "_name" and placed by the layout's designer script LS_<name>.
package anywheresoftware.b4a.keywords;

import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    private static double scaleRate;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static void loadLayout(String file, BA ba, ViewGroup parent, int width, int height) throws Exception {
        String name = file.toLowerCase(BA.cul);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        BufferedReader r = new BufferedReader(new InputStreamReader(File.OpenInput(File.getDirAssets(), name + ".bal"), StandardCharsets.UTF_8));
        try {
            for (String line; (line = r.readLine()) != null; ) {
                String[] p = line.trim().split("\\s+", 4);
                if (p.length < 3 || p[0].startsWith("#"))
                    continue;
                ViewWrapper<?> vw = (ViewWrapper<?>) Class.forName(p[1]).getDeclaredConstructor().newInstance();
                vw.Initialize(ba, p[2]);
                if (p.length == 4)
                    ((TextView) vw.getObject()).setText(p[3]);
                // Every view starts at 0,0 with the parent's full size, and only the designer
                // script run afterwards moves it, unlike B4A, which places each view from the
                // layout file.
                parent.addView(vw.getObject(), new BALayout.LayoutParams(0, 0, width, height));
                bind(ba.activity, p[0], vw);
                views.put(p[0].toLowerCase(BA.cul), new ViewWrapperAndAnchor(vw));
            }
        } finally {
            r.close();
        }
        Class.forName(BA.packageName + ".designerscripts.LS_" + name)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, BALayout.getDeviceScale());
    }

    private static void bind(Object module, String viewName, ViewWrapper<?> vw) throws IllegalAccessException {
        if (module == null)
            return;
        for (Field f : module.getClass().getFields()) {
            if (f.getName().equalsIgnoreCase("_" + viewName) && f.getType().isInstance(vw))
                f.set(module, vw);
        }
    }
}
