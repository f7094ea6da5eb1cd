/*
 * Holds five TextViews in final fields: the two team names, their two scores and a practice label.
 * The constructor sets each field once, and nothing is looked up.
 */
package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;

/** Views of component_scoreboard, the score strip of a game card. */
public final class ComponentScoreboardBinding {
  public final TextView practiceLbl;
  public final TextView scoreLbl1;
  public final TextView scoreLbl2;
  public final TextView team1nameLbl;
  public final TextView team2nameLbl;

  public ComponentScoreboardBinding(@NonNull TextView practiceLbl, @NonNull TextView scoreLbl1,
      @NonNull TextView scoreLbl2, @NonNull TextView team1nameLbl, @NonNull TextView team2nameLbl) {
    this.practiceLbl = practiceLbl;
    this.scoreLbl1 = scoreLbl1;
    this.scoreLbl2 = scoreLbl2;
    this.team1nameLbl = team1nameLbl;
    this.team2nameLbl = team2nameLbl;
  }
}
