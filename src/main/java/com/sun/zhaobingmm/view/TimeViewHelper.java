/*
 * Wraps a 24-hour, holo-light TimePickerDialog preset to a given time and passes the chosen time
 * to an optional listener. show, isShow and dismiss all act on that one dialog.
 */
package com.sun.zhaobingmm.view;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

public class TimeViewHelper {
    private Dialog dialog;
    private TimePicker timePicker;

    private int hour;

    private int minute;


    TimePickerDialog timeDlg;

    OnTimeSelected onTimeSelected;

    public interface OnTimeSelected {
        void dateSelected(int hour, int minute);

    }

    /**
     * Field initializers run before the constructor body, so this listener already exists when it
     * is passed to the dialog. It stores the time before calling out, so the fields hold the last
     * pick even with no listener.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener   =  new TimePickerDialog.OnTimeSetListener(){

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minuteOfHour) {
            TimeViewHelper.this.hour = hourOfDay;
            TimeViewHelper.this.minute = minuteOfHour;
            if (onTimeSelected != null) {
                onTimeSelected.dateSelected(hour, minute);
            }
        }
    };

    public TimeViewHelper(final Context context,  int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
        timeDlg = new TimePickerDialog(context, TimePickerDialog.THEME_HOLO_LIGHT,
                timeSetListener, this.hour, this.minute, true);
    }

    public void setOnDateSelected(OnTimeSelected onTimeSelected) {
        this.onTimeSelected = onTimeSelected;
    }

    public void show() {
        timeDlg.show();
    }

    public boolean isShow() {
        return timeDlg.isShowing();
    }

    public void dismiss() {
        timeDlg.dismiss();
    }
}
