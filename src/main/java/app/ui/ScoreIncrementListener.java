/*
 * Click handler that raises the given ScoreSetterComponent's score by one, passing the new value
 * through setScoreVal instead of writing the field.
 */
package app.ui;

import android.view.View;

import com.sytevel.traceteams.shared.ui.ScoreSetterComponent;

import kotlin.jvm.internal.Intrinsics;

public final class ScoreIncrementListener implements View.OnClickListener {
  public final ScoreSetterComponent scoreSetter;

  public ScoreIncrementListener(ScoreSetterComponent scoreSetterComponent) {
    this.scoreSetter = scoreSetterComponent;
  }
  @Override  // android.view.View$OnClickListener
  public final void onClick(View v) {
    ScoreSetterComponent scoreSetter  = this.scoreSetter;
    int zero = ScoreSetterComponent.ZERO;
    Intrinsics.checkNotNullParameter(scoreSetter, "this$0");
    // Each click adds exactly one, and no upper bound is checked here.
    scoreSetter.setScoreVal(scoreSetter.scoreVal + 1);
  }
}
