// Stand-in for the contrarywind WheelView library (com.contrarywind.interfaces.IPickerViewData): an item that gives
// the text a picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
