// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener): told the positions
// each time the picker's selection changes.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
