/*
 * Click listener that selects a fixed entry in a ColorPickerView by passing the index captured at
 * construction to setSelectedIdx.
 */
package app.ui;

import android.view.View;

import com.sytevel.traceteams.shared.ui.ColorPickerView;

public final class ColorPickerClickListener implements View.OnClickListener {
   public final ColorPickerView picker;
   public final int index;
   
   @Override
   public final void onClick(View view) {
      this.picker.setSelectedIdx(index);
   }
   
   public ColorPickerClickListener(ColorPickerView picker, int index) {
      this.picker = picker;
      this.index = index;
   }
}
