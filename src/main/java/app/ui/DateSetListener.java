/*
 * Receives the date picked in a DatePickerFragment's dialog, writes it into that fragment's
 * calendar, and passes that same Calendar object to dateSetCallback when one is set.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
   
   public final DatePickerFragment owner;
   
   @Override
   public final void onDateSet(DatePicker view, int year, int month, int day) {
      // The month arrives zero-based and is stored unchanged; the time of day already held in
      // calendar is kept.
      this.owner.calendar.set(year, month, day);
      Function1<? super Calendar, Unit> dateSetCallback = this.owner.dateSetCallback;
      if (dateSetCallback != null) {
         Calendar date = this.owner.calendar;
         dateSetCallback.invoke(date);
      }
   }
   
   public DateSetListener(DatePickerFragment owner) {
      this.owner = owner;
   }
}
