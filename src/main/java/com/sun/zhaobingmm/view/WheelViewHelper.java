/*
 * Shows a wheel picker inside a confirmation dialog. The constructor puts a WheelViewWithItem into
 * a LinearLayout and builds an AlertDialog around it. The dialog's positive button tells the wheel
 * to report its current choice. setItems and setOnWheelViewListener pass straight through to the
 * wheel, so they can be called before or after show.
 */
package com.sun.zhaobingmm.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

public class WheelViewHelper<T extends WheelItemBase> {

    private Dialog dialog;
    private WheelViewWithItem wheelViewWithItem;

    /**
     * The dialog and the wheel are built once here and reused on every show and dismiss.
     */
    public WheelViewHelper(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        wheelViewWithItem = new WheelViewWithItem<>(context);
        linearLayout.addView(wheelViewWithItem,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new AlertDialog.Builder(context)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The wheel reports its selection only when this button is pressed, not
                        // while the user scrolls.
                        wheelViewWithItem.onSelected();
                    }
                })
                .setView(linearLayout).create();
    }

    public void setItems(List<T> items){
        wheelViewWithItem.setItems(items);
    }

    public void setOnWheelViewListener(WheelViewWithItem.OnWheelViewListener<T> onWheelViewListener){
        wheelViewWithItem.setOnWheelViewListener(onWheelViewListener);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        dialog.dismiss();
    }

}
