/*
 * Takes a ScrollView root and a check box; instances expose no fields or methods.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

public final class ScrollCheckBoxBinding {
  public ScrollCheckBoxBinding(@NonNull ScrollView rootView, @NonNull CheckBox ok) {
  }
}
