/*
 * Lets a user pick a date, or a date followed by a time, from Material-style dialogs and writes
 * the result into a TextView. On the instance path, show() opens the date dialog, and its confirm
 * handler writes yyyy-MM-dd into the view and then opens the time dialog. That dialog's confirm
 * handler appends a space and HH:mm, so the view ends as yyyy-MM-dd HH:mm. The static selectDate
 * and selectTime helpers each open a single dialog and also store a value in the view's tag.
 */
package com.sun.zhaobingmm.util;

import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.rey.material.app.DatePickerDialog;
import com.rey.material.app.DialogFragment;
import com.rey.material.app.TimePickerDialog;
import com.sun.zhaobingmm.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeSelect {

    public static final String TAG = "DateTimeSelect";

    /**
     * Both fields are set once in the constructor and read later from the dialog callbacks, so
     * they must be non-null before show() is called.
     */
    private FragmentManager fragmentManager;
    private TextView textView;

    public DateTimeSelect(FragmentManager fragmentManager, TextView textView) {
        this.fragmentManager = fragmentManager;
        this.textView = textView;
    }

    /**
     * This initializer runs before the constructor body, but the anonymous builder reads textView
     * and fragmentManager only when the confirm button fires, by which point the constructor has
     * assigned them.
     */
    private DatePickerDialog.Builder dateBuilder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light) {
        @Override
        public void onPositiveActionClicked(DialogFragment fragment) {
            textView.setText("");
            DatePickerDialog dialog = (DatePickerDialog) fragment.getDialog();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            String date = dialog.getFormattedDate(sdf);
            textView.setText(date);
            super.onPositiveActionClicked(fragment);
            // 选完日期后接着选择时间
            timeBuilder.positiveAction("确定").negativeAction("取消");
            // The time dialog is built from the single timeBuilder field, so repeated show() calls
            // share it; if the user cancels this second dialog, the view keeps only the date.
            DialogFragment.newInstance(timeBuilder).show(fragmentManager, null);
        }
    };

    /**
     * Its confirm handler appends to whatever the date step wrote, so it relies on running after
     * dateBuilder's handler.
     */
    private TimePickerDialog.Builder timeBuilder = new TimePickerDialog.Builder(R.style.Material_App_Dialog_TimePicker_Light, 24, 0) {
        @Override
        public void onPositiveActionClicked(DialogFragment fragment) {
            TimePickerDialog dialog = (TimePickerDialog) fragment.getDialog();
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.CHINA);
            String date = dialog.getFormattedTime(sdf);
            // Concatenates the current text, a space and HH:mm, so if the view was not first
            // filled by the date step, the time is added to whatever text it already held.
            textView.setText(textView.getText() + " " + date);
            super.onPositiveActionClicked(fragment);
        }
    };

    /**
     * Entry point for the combined flow; the action labels are set on each call before a new
     * DialogFragment is created from the shared builder.
     */
    public void show() {
        dateBuilder.positiveAction("确定").negativeAction("取消");
        DialogFragment.newInstance(dateBuilder).show(fragmentManager, null);
    }

    /**
     * Unlike show(), this writes the same yyyy-MM-dd string to both the text and the tag, so
     * callers can read the tag as the chosen value, and it builds a fresh builder on every call.
     */
    public static void selectDate(final TextView textView, FragmentManager fragmentManager) {
        DatePickerDialog.Builder dateBuilder = new DatePickerDialog.Builder(R.style.Material_App_Dialog_DatePicker_Light) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                String date = ((DatePickerDialog) fragment.getDialog()).getFormattedDate(sdf);
                textView.setText(date);
                textView.setTag(date);
                super.onPositiveActionClicked(fragment);
            }

            // Cancelling only dismisses the dialog; the text and tag keep their previous values.
            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };

        dateBuilder.positiveAction("确定").negativeAction("取消");
        DialogFragment.newInstance(dateBuilder).show(fragmentManager, null);
    }

    /**
     * A fresh builder is created per call, and both formats are applied to the same picked time,
     * so the tag holds the HH:mm:ss form of the minute shown in the text.
     */
    public static void selectTime(final TextView textView, FragmentManager fragmentManager) {
        TimePickerDialog.Builder dateBuilder = new TimePickerDialog.Builder(R.style.Material_App_Dialog_TimePicker_Light, 24, 0) {
            @Override
            public void onPositiveActionClicked(DialogFragment fragment) {
                TimePickerDialog dialog = (TimePickerDialog) fragment.getDialog();
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
                SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.CHINA);
                String date = dialog.getFormattedTime(sdf);
                String date2 = dialog.getFormattedTime(sdf2);
                // 显示到分钟，tag 中保存到秒
                textView.setText(date2);
                textView.setTag(date);
                super.onPositiveActionClicked(fragment);
            }

            @Override
            public void onNegativeActionClicked(DialogFragment fragment) {
                super.onNegativeActionClicked(fragment);
            }
        };
        dateBuilder.positiveAction("确定").negativeAction("取消");
        DialogFragment.newInstance(dateBuilder).show(fragmentManager, null);
    }
}
