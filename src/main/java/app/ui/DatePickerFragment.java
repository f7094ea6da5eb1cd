/*
 * Shows a platform DatePickerDialog opened on the date in calendar, which starts as the current
 * date, and routes the chosen date through a DateSetListener to dateSetCallback.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Calendar;

public final class DatePickerFragment extends DialogFragment {
   public static final int DEFAULT = 0;
   public Function1<? super Calendar, Unit> dateSetCallback;
   public Calendar calendar;
   
   public DatePickerFragment() {
      this.calendar = Calendar.getInstance();
   }
   
   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Context context = this.getContext();
      DateSetListener listener = new DateSetListener(this);
      // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. MONTH is zero-based, as
      // DatePickerDialog expects, so January is passed as 0.
      int year = this.calendar.get(1);
      int month = this.calendar.get(2);
      int day = this.calendar.get(5);
      return new DatePickerDialog(context, listener, year, month, day);
   }
}
