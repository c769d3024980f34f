// Stand-in for the rey5137 material library (com.rey.material.app.DatePickerDialog): an AlertDialog holding an
// android.widget.DatePicker (starting at today) and the Builder's positive/negative buttons. The style id is kept
// only; the dialog uses the host's theme.
package com.rey.material.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * This extends the platform AlertDialog and shows the platform DatePicker, unlike the rey5137
 * library, whose DatePickerDialog extends the library's own com.rey.material.app.Dialog.
 */
public class DatePickerDialog extends AlertDialog {
    private final DatePicker datePicker;

    DatePickerDialog(Context context, final Builder builder, final DialogFragment fragment) {
        super(context);
        datePicker = new DatePicker(context);
        setView(datePicker);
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

    public String getFormattedDate(DateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        return format.format(calendar.getTime());
    }

    public static class Builder implements DialogFragment.Builder {
        private final int styleId;
        private CharSequence positiveAction;
        private CharSequence negativeAction;

        public Builder(int styleId) {
            this.styleId = styleId;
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
            return new DatePickerDialog(context, this, fragment);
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
