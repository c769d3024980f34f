// Stand-in for the rey5137 material library (com.rey.material.widget.CheckBox): an android.widget.CheckBox; the
// library's own attributes are ignored.
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

public class CheckBox extends android.widget.CheckBox {
    public CheckBox(Context context) {
        super(context);
    }

    public CheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
