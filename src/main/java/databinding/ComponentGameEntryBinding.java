/*
 * Keeps the game card's views in final fields. The constructor fills each field once from an
 * argument of the same name. Nothing is inflated or looked up here, so whoever builds the binding
 * must already hold every view.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.sytevel.traceteams.shared.ui.ScoreBoardComponent;

/** Views of component_game_entry, the game card. */
public final class ComponentGameEntryBinding {
  public final ConstraintLayout detailLayout;
  public final TextView detailsBut;
  public final TextView gBottomLbl;
  /**
   * gSubtitleLbl is declared as a Button, although the other labels are TextViews, so callers get
   * Button methods on it.
   */
  public final Button gSubtitleLbl;
  public final TextView gTitleLbl;
  public final ConstraintLayout gameCardLayout;
  public final LinearLayout gameDetailsLayout;
  public final ImageView gameImage;
  public final ImageView playBut;
  public final ProgressBar progressBar3;
  /**
   * The score strip is a ScoreBoardComponent, which is a custom view rather than a plain widget.
   */
  public final ScoreBoardComponent scoreBoard;
  public final ImageView settingsBut;

  public ComponentGameEntryBinding(@NonNull ConstraintLayout detailLayout, @NonNull TextView detailsBut,
      @NonNull TextView gBottomLbl, @NonNull Button gSubtitleLbl, @NonNull TextView gTitleLbl,
      @NonNull ConstraintLayout gameCardLayout, @NonNull LinearLayout gameDetailsLayout, @NonNull ImageView gameImage,
      @NonNull ImageView playBut, @NonNull ProgressBar progressBar3, @NonNull ScoreBoardComponent scoreBoard,
      @NonNull ImageView settingsBut) {
    this.detailLayout = detailLayout;
    this.detailsBut = detailsBut;
    this.gBottomLbl = gBottomLbl;
    this.gSubtitleLbl = gSubtitleLbl;
    this.gTitleLbl = gTitleLbl;
    this.gameCardLayout = gameCardLayout;
    this.gameDetailsLayout = gameDetailsLayout;
    this.gameImage = gameImage;
    this.playBut = playBut;
    this.progressBar3 = progressBar3;
    this.scoreBoard = scoreBoard;
    this.settingsBut = settingsBut;
  }
}
