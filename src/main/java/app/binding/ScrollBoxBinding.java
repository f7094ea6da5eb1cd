/*
 * Constructed from a ScrollView root, a message text view and a check box; instances expose no
 * fields.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ScrollBoxBinding {
  public ScrollBoxBinding(@NonNull ScrollView rootView, @NonNull TextView message,
      @NonNull CheckBox ok) {
  }
}
