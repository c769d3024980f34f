// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): show() opens an AlertDialog with one
// android.widget.NumberPicker per level of setPicker's lists (second and third levels follow the positions above them)
// and an OK button that hands the chosen positions to the OnOptionsSelectListener. An item shows its
// getPickerViewText() if it is an IPickerViewData, else its toString().
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final String title;
    private final OnOptionsSelectListener selectListener;
    private final OnOptionsSelectChangeListener changeListener;
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    public OptionsPickerView(Context context, String title, OnOptionsSelectListener selectListener,
                             OnOptionsSelectChangeListener changeListener) {
        this.context = context;
        this.title = title;
        this.selectListener = selectListener;
        this.changeListener = changeListener;
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
    }

    /**
     * A dialog of NumberPickers replaces the library's wheel panel. Each show() builds new pickers
     * that start at position 0, while the library's wheels keep their positions between shows.
     */
    public void show() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker picker1 = new NumberPicker(context);
        final NumberPicker picker2 = new NumberPicker(context);
        final NumberPicker picker3 = new NumberPicker(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(picker1, params);
        if (options2Items != null) {
            layout.addView(picker2, new LinearLayout.LayoutParams(params));
        }
        if (options3Items != null) {
            layout.addView(picker3, new LinearLayout.LayoutParams(params));
        }
        fill(picker1, options1Items);
        refreshLevel2(picker1, picker2, picker3);
        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (picker == picker1) {
                    refreshLevel2(picker1, picker2, picker3);
                } else if (picker == picker2) {
                    refreshLevel3(picker1, picker2, picker3);
                }
                if (changeListener != null) {
                    changeListener.onOptionsSelectChanged(picker1.getValue(), picker2.getValue(), picker3.getValue());
                }
            }
        };
        picker1.setOnValueChangedListener(listener);
        picker2.setOnValueChangedListener(listener);
        picker3.setOnValueChangedListener(listener);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // The OK button is passed as the view. The library instead passes the view
                        // given to show(View), and none after a plain show().
                        selectListener.onOptionsSelect(picker1.getValue(), picker2.getValue(), picker3.getValue(),
                                ((AlertDialog) d).getButton(which));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.show();
    }

    private void refreshLevel2(NumberPicker picker1, NumberPicker picker2, NumberPicker picker3) {
        int i = picker1.getValue();
        fill(picker2, options2Items != null && i < options2Items.size() ? options2Items.get(i) : null);
        refreshLevel3(picker1, picker2, picker3);
    }

    private void refreshLevel3(NumberPicker picker1, NumberPicker picker2, NumberPicker picker3) {
        int i = picker1.getValue();
        int j = picker2.getValue();
        List<T> items = null;
        if (options3Items != null && i < options3Items.size() && j < options3Items.get(i).size()) {
            items = options3Items.get(i).get(j);
        }
        fill(picker3, items);
    }

    private void fill(NumberPicker picker, List<T> items) {
        int size = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(size, 1)];
        texts[0] = "";
        for (int k = 0; k < size; k++) {
            T item = items.get(k);
            texts[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(texts.length - 1);
        picker.setDisplayedValues(texts);
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }
}
