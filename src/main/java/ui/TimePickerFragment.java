/*
 * Shows the platform time picker, starting from the shared calendar's hour and minute. When the
 * user confirms, it writes the new time into that same Calendar object, so anyone holding a
 * reference to it sees the change even without a callback.
 */
package ui;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Calendar;

/**
 * Time-of-day picker: opens at calendar's hour and minute, sets them on calendar itself and hands
 * it to timeSetCallback (the counterpart of app.ui.DatePickerFragment).
 */
public final class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
   /**
    * May stay null; onTimeSet then only updates calendar.
    */
   public Function1<? super Calendar, Unit> timeSetCallback;
   /**
    * Defaults to now; the caller replaces it before the dialog is built, because onCreateDialog
    * reads it only once.
    */
   public Calendar calendar = Calendar.getInstance();

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The face uses 12 or 24 hours according to the device setting.
      return new TimePickerDialog(getContext(), this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(getContext()));
   }

   @Override
   public final void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
      // Only hour and minute change: a calendar at 10:15:42 set to 14:30 becomes 14:30:42 on the
      // same date.
      calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
      calendar.set(Calendar.MINUTE, minute);
      if (timeSetCallback != null) {
         timeSetCallback.invoke(calendar);
      }
   }
}
