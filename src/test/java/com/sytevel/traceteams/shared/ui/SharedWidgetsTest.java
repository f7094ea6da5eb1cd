/*
 * Exercises three shared form widgets directly, without an activity: the score stepper's clamping
 * and change callback, the colour picker's single selection and the indices it reports, and the
 * name-and-email row's validation messages. Each test builds its widget on a themed context and
 * registers a Kotlin lambda that records every callback into a list. It then drives the widget
 * with clicks or setters and checks both the exposed value and the bound label text.
 */
package com.sytevel.traceteams.shared.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;
import app.trace.AppUtils;
import com.sytevel.traceteams.R;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SharedWidgetsTest {
    /**
     * The app theme is wrapped around the application context so the widgets' layouts can resolve
     * themed attributes when inflated outside an activity.
     */
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    @Test
    public void scoreStepperStaysWithinItsBounds() {
        ScoreSetterComponent stepper = new ScoreSetterComponent(context, null);
        List<Integer> changes = new ArrayList<>();
        // The listener returns Unit.INSTANCE because it is a Kotlin function type called from
        // Java.
        stepper.setOnValueChange(v -> { changes.add(v); return Unit.INSTANCE; });
        stepper.setMaxValue(1);

        // Expected trace with a maximum of 1: minus at the lower bound records nothing, the first
        // plus records 1, and the second plus is stopped by the maximum, so the list holds just
        // [1].
        stepper.findViewById(R.id.minusScoreBut).performClick();
        stepper.findViewById(R.id.plusScoreBut).performClick();
        stepper.findViewById(R.id.plusScoreBut).performClick();
        assertEquals(1, stepper.getScoreVal());
        assertEquals("1", stepper.binding.labelText.getText().toString());
        assertEquals(List.of(1), changes);
    }

    @Test
    public void colourPickerSelectsOneSwatchAtATime() {
        ColorPickerView picker = new ColorPickerView(context, null);
        List<Integer> changes = new ArrayList<>();
        picker.setOnChange(i -> { changes.add(i); return Unit.INSTANCE; });

        // Clicking swatch 2 and then swatch 5 must leave only 5 selected, and each click reports
        // its index.
        picker.pickers[2].performClick();
        picker.pickers[5].performClick();
        assertFalse(picker.pickers[2].isSelected());
        assertTrue(picker.pickers[5].isSelected());
        assertEquals(AppUtils.colorValues[5], picker.getSelectedColor());
        // Only this setter call follows the clicks, so the expected list shows that it reports -1
        // and then the index it found, 3.
        picker.setSelectedColor(AppUtils.colorValues[3]);
        assertEquals(3, picker.getSelectedIdx());
        assertEquals(List.of(2, 5, -1, 3), changes);
    }

    /**
     * Clears the error label before validating so that a message left over from an earlier call
     * can't be mistaken for this one's; returns "ok" when validate passes, otherwise the label
     * text.
     */
    private static String error(NameEmailEditComponent row, String name, String email, boolean optional) {
        row.setNameValue(name);
        row.setEmailValue(email);
        row.binding.errorLbl.setText("");
        return row.validate(optional) ? "ok" : row.binding.errorLbl.getText().toString();
    }

    @Test
    public void nameEmailRowNeedsAFullNameAndAValidEmailUnlessAnOptionalRowIsEmpty() {
        NameEmailEditComponent row = new NameEmailEditComponent(context);
        // An optional row with both fields empty passes, while the same empty row fails when it is
        // required. The next cases keep the email valid and show that the name is checked first: a
        // single word, a one-letter first word and a one-letter last word are each refused.
        assertEquals("ok", error(row, "", "", true));
        assertEquals(context.getString(R.string.error_full_name_required), error(row, "", "", false));
        assertEquals(context.getString(R.string.error_name_should_contain), error(row, "Ann", "a@b.co", false));
        assertEquals(context.getString(R.string.error_first_name_short), error(row, "A Lee", "a@b.co", false));
        assertEquals(context.getString(R.string.error_last_name_short), error(row, "Ann L", "a@b.co", false));
        // A blank email and an email with nothing after the @ are refused by separate messages
        // once the name is valid.
        assertEquals(context.getString(R.string.error_email_empty), error(row, "Ann Lee", " ", false));
        assertEquals(context.getString(R.string.error_email_invalid), error(row, "Ann Lee", "ann@", false));
        // A three-word name passes and is split at its first space, so everything after that space
        // becomes the last name.
        assertEquals("ok", error(row, "Ann van Lee", "a**@b.co", false));
        assertEquals("Ann", row.getFirstNameValue());
        assertEquals("van Lee", row.getLastNameValue());
    }
}
