/*
 * Holds the user settings screen's root and seven TextViews exactly as given; nothing is looked up
 * or checked.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of fragment_user_settings: the user's name and the clickable setting rows. */
public final class UserSettingsBinding {
  public final ConstraintLayout root;
  public final TextView accountLbl;
  public final TextView divisionSettingsLbl;
  public final TextView logoutLbl;
  public final TextView seatsLbl;
  public final TextView settingsLbl;
  public final TextView staffLbl;
  public final TextView userNameLbl;

  /**
   * Every parameter after root is a TextView, so only the argument order, alphabetical like the
   * fields, maps each row to its field. A swap compiles and wires the wrong row.
   */
  public UserSettingsBinding(@NonNull ConstraintLayout root, @NonNull TextView accountLbl,
      @NonNull TextView divisionSettingsLbl, @NonNull TextView logoutLbl, @NonNull TextView seatsLbl,
      @NonNull TextView settingsLbl, @NonNull TextView staffLbl, @NonNull TextView userNameLbl) {
    this.root = root;
    this.accountLbl = accountLbl;
    this.divisionSettingsLbl = divisionSettingsLbl;
    this.logoutLbl = logoutLbl;
    this.seatsLbl = seatsLbl;
    this.settingsLbl = settingsLbl;
    this.staffLbl = staffLbl;
    this.userNameLbl = userNameLbl;
  }
}
