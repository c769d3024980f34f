/*
 * Wraps a Holo-light DatePickerDialog that opens on a given date, or today when none is given.
 * When the user confirms, it writes the chosen date back into that same Calendar and passes it to
 * an optional OnDateSelected callback.
 */
package com.sun.zhaobingmm.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class DateViewHelper {
    private DatePickerDialog dateDlg;
    Calendar calendar;
    //当选择之后调用.
    DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Changes the Calendar object the caller passed in, keeping its time-of-day fields.
            // The month is zero-based, as in Calendar.MONTH.
            calendar.set(year, month, day);
            if (onDateSelected != null) {
                onDateSelected.dateSelected(calendar);
            }
        }
    };
    OnDateSelected onDateSelected;

    public DateViewHelper(Context context, Calendar calendar) {
        // With a null Calendar the dialog starts on the current date, and that new instance
        // receives the selection.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        this.calendar = calendar;
        int curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH);
        int curDate = calendar.get(Calendar.DAY_OF_MONTH);
        //新建一个dialog.
        dateDlg = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, dateSetListener, curYear, curMonth, curDate);
    }


    public void setOnDateSelected(OnDateSelected onDateSelected) {
        this.onDateSelected = onDateSelected;
    }

    public void show() {
        dateDlg.show();
    }

    public void dismiss() {
        dateDlg.dismiss();
    }

    public interface OnDateSelected {
        void dateSelected(Calendar calendar);
    }
}
