// Stand-in for B4A's Spinner: a drop-down list of strings raising <event>_ItemClick(position, value).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    /** The spinner with its own item colours and text size. */
    public static class B4ASpinner extends Spinner {
        int textColor = 0xFF000000, dropdownTextColor = 0xFF000000, dropdownBackground = 0xFFFFFFFF;
        float textSize = 16;
        final ArrayAdapter<Object> adapter;

        public B4ASpinner(Context context) {
            super(context, MODE_DROPDOWN);
            adapter = new ArrayAdapter<Object>(context, android.R.layout.simple_spinner_item) {
                public View getView(int position, View convertView, ViewGroup parent) {
                    TextView t = (TextView) super.getView(position, convertView, parent);
                    t.setTextColor(textColor);
                    t.setTextSize(textSize);
                    return t;
                }

                public View getDropDownView(int position, View convertView, ViewGroup parent) {
                    TextView t = (TextView) super.getDropDownView(position, convertView, parent);
                    t.setTextColor(dropdownTextColor);
                    t.setBackgroundColor(dropdownBackground);
                    t.setTextSize(textSize);
                    return t;
                }
            };
            setAdapter(adapter);
        }
    }

    @Override
    protected B4ASpinner createView(BA ba) {
        return new B4ASpinner(ba.context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        if (ba.subExists(eventName + "_itemclick"))
            getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private int last;

                /** The selection that the spinner makes itself when it is laid out raises nothing. */
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == last)
                        return;
                    last = position;
                    ba.raiseEvent(getObject(), eventName + "_itemclick", position, getObject().adapter.getItem(position));
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
    }

    public void AddAll(List items) {
        getObject().adapter.addAll(items.getObject());
    }

    public void setTextColor(int color) {
        getObject().textColor = color;
        getObject().adapter.notifyDataSetChanged();
    }

    public float getTextSize() {
        return getObject().textSize;
    }

    public void setTextSize(float size) {
        getObject().textSize = size;
        getObject().adapter.notifyDataSetChanged();
    }

    public void setDropdownTextColor(int color) {
        getObject().dropdownTextColor = color;
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().dropdownBackground = color;
    }
}
