// Stand-in for B4A's ConcreteViewWrapper: a ViewWrapper of any view, as B4A's View type.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
