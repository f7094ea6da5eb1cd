/*
 * Groups the game meta screen's root, the advanced-mode toggle and six nested bindings. Callers
 * reach included views through two levels, for example include2.dateText. The constructor stores
 * what it is given and binds nothing itself.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Views of fragment_edit_game_meta: the score board (include1), date/time/half (include2) and the
 * four case panels, one shown per case mode.
 */
public final class GameMetaBinding {
  public final ScrollView root;
  public final TextView advancedModeBut;
  public final ScoreBoardBinding include1;
  /**
   * The same HalfOptionsBinding type serves the new-game screen's include, so code written against
   * it works for both screens.
   */
  public final HalfOptionsBinding include2;
  /**
   * The advanced, choose and scan panel bindings each expose a root field, so a whole panel can be
   * shown or hidden through that one view.
   */
  public final IncludeAdvancedBinding includeCaseAdvanced;
  public final IncludeChooseCaseBinding includeCaseChoose;
  public final IncludeScanBinding includeCaseScan;
  public final ConstraintTextBinding includeCaseViewOnly;

  public GameMetaBinding(@NonNull ScrollView root, @NonNull TextView advancedModeBut,
      @NonNull ScoreBoardBinding include1, @NonNull HalfOptionsBinding include2,
      @NonNull IncludeAdvancedBinding includeCaseAdvanced, @NonNull IncludeChooseCaseBinding includeCaseChoose,
      @NonNull IncludeScanBinding includeCaseScan, @NonNull ConstraintTextBinding includeCaseViewOnly) {
    this.root = root;
    this.advancedModeBut = advancedModeBut;
    this.include1 = include1;
    this.include2 = include2;
    this.includeCaseAdvanced = includeCaseAdvanced;
    this.includeCaseChoose = includeCaseChoose;
    this.includeCaseScan = includeCaseScan;
    this.includeCaseViewOnly = includeCaseViewOnly;
  }
}
