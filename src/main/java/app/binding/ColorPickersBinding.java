/*
 * Holds two ColorPickerView instances laid out inside a ScrollView. The constructor stores them in
 * argument order, so the first argument becomes firstColorPicker.
 */
package app.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.sytevel.traceteams.shared.ui.ColorPickerView;

public final class ColorPickersBinding {
  public final ColorPickerView firstColorPicker;

  public final ColorPickerView secondColorPicker;

  public ColorPickersBinding(@NonNull ScrollView rootView, @NonNull ColorPickerView firstColorPicker,
      @NonNull ColorPickerView secondColorPicker) {
    this.firstColorPicker = firstColorPicker;
    this.secondColorPicker = secondColorPicker;
  }

}
