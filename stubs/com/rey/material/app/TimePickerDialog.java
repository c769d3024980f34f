// Stand-in for the rey5137 material library (com.rey.material.app.TimePickerDialog): an AlertDialog holding a 24-hour
// android.widget.TimePicker set to the Builder's hour (taken modulo 24) and minute, and the Builder's
// positive/negative buttons. The style id is kept only; the dialog uses the host's theme.
package com.rey.material.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * This extends the platform AlertDialog and shows the platform TimePicker, unlike the rey5137
 * library, whose TimePickerDialog extends the library's own com.rey.material.app.Dialog.
 */
public class TimePickerDialog extends AlertDialog {
    private final TimePicker timePicker;

    TimePickerDialog(Context context, final Builder builder, final DialogFragment fragment) {
        super(context);
        timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(builder.hour % 24);
        timePicker.setCurrentMinute(builder.minute);
        setView(timePicker);
        if (builder.positiveAction != null) {
            setButton(BUTTON_POSITIVE, builder.positiveAction, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.onPositiveActionClicked(fragment);
                }
            });
        }
        if (builder.negativeAction != null) {
            setButton(BUTTON_NEGATIVE, builder.negativeAction, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    builder.onNegativeActionClicked(fragment);
                }
            });
        }
    }

    public String getFormattedTime(DateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.HOUR_OF_DAY, timePicker.getCurrentHour());
        calendar.set(Calendar.MINUTE, timePicker.getCurrentMinute());
        return format.format(calendar.getTime());
    }

    public static class Builder implements DialogFragment.Builder {
        private final int styleId;
        private final int hour;
        private final int minute;
        private CharSequence positiveAction;
        private CharSequence negativeAction;

        public Builder(int styleId, int hour, int minute) {
            this.styleId = styleId;
            this.hour = hour;
            this.minute = minute;
        }

        public Builder positiveAction(CharSequence text) {
            this.positiveAction = text;
            return this;
        }

        public Builder negativeAction(CharSequence text) {
            this.negativeAction = text;
            return this;
        }

        @Override
        public Dialog build(Context context, DialogFragment fragment) {
            return new TimePickerDialog(context, this, fragment);
        }

        @Override
        public void onPositiveActionClicked(DialogFragment fragment) {
            fragment.dismiss();
        }

        @Override
        public void onNegativeActionClicked(DialogFragment fragment) {
            fragment.dismiss();
        }
    }
}
