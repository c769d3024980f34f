// Stand-in for the rey5137 material library (com.rey.material.widget.Spinner): an android.widget.Spinner; the
// library's own attributes are ignored.
package com.rey.material.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Spinner extends android.widget.Spinner {
    public Spinner(Context context) {
        super(context);
    }

    public Spinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
