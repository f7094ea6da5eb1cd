/*
 * Holds two ScoreSetterComponent instances placed in a ScrollView, stored in argument order as
 * firstScoreSetter and secondScoreSetter for callers to read directly.
 */
package app.binding;

import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.sytevel.traceteams.shared.ui.ScoreSetterComponent;

public final class ScoreSettersBinding {
  public final ScoreSetterComponent firstScoreSetter;

  public final ScoreSetterComponent secondScoreSetter;

  public ScoreSettersBinding(@NonNull ScrollView rootView,
      @NonNull ScoreSetterComponent firstScoreSetter,
      @NonNull ScoreSetterComponent secondScoreSetter) {
    this.firstScoreSetter = firstScoreSetter;
    this.secondScoreSetter = secondScoreSetter;
  }

}
