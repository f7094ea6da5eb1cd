/*
 * Binds an already inflated score board view tree. bind takes its root, looks up an opponent
 * label, a team label, two color buttons and two ScoreSetterComponent instances by ID, and returns
 * them as final fields grouped by team. Nothing is inflated or attached here, so the caller
 * supplies a tree that contains every required ID. Lookups run in a fixed order and stop at the
 * first missing view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.sytevel.traceteams.R;
import com.sytevel.traceteams.shared.ui.ScoreSetterComponent;

public final class ScoreBoardBinding{
    public final TextView opponentLabel;
    public final TextView team1Label;
    public final ImageButton team1ColorButton;
    public final ScoreSetterComponent team1ScoreSetter;
    public final ImageButton team2ColorButton;
    public final ScoreSetterComponent team2ScoreSetter;
    /**
     * All six views are passed positionally. The team1 and team2 pairs share types, so swapping
     * the team arguments compiles and silently crosses the teams.
     */
    public ScoreBoardBinding(@NonNull TextView opponentLabel,
                              @NonNull TextView team1Label,
                              @NonNull ImageButton team1ColorButton,
                              @NonNull ScoreSetterComponent team1ScoreSetter,
                              @NonNull ImageButton team2ColorButton,
                              @NonNull ScoreSetterComponent team2ScoreSetter) {
        this.opponentLabel = opponentLabel;
        this.team1Label = team1Label;
        this.team1ColorButton = team1ColorButton;
        this.team1ScoreSetter = team1ScoreSetter;
        this.team2ColorButton = team2ColorButton;
        this.team2ScoreSetter = team2ScoreSetter;
    }

    /**
     * rootView must be a ConstraintLayout, otherwise the first cast throws ClassCastException
     * before any lookup happens.
     */
    public static ScoreBoardBinding bind(View rootView) {
        ConstraintLayout _root = (ConstraintLayout) rootView;
        Guideline xGuideline, xGuideline2;
        TextView opponentLabel, team1Label, xTextView;
        ImageButton team1ColorButton, team2ColorButton;
        ScoreSetterComponent team1ScoreSetter, team2ScoreSetter;
        // Both guidelines must exist as Guideline views for binding to succeed. They are checked
        // ahead of the labels, so a layout missing guideline5 reports that ID even when every
        // other view is absent too.
        if((xGuideline = (Guideline)ViewBindings.findChildViewById(_root, R.id.guideline5)) == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    _root.getResources().getResourceName(R.id.guideline5));
        }
        if((xGuideline2 = (Guideline)ViewBindings.findChildViewById(_root, R.id.guideline8)) == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    _root.getResources().getResourceName(R.id.guideline8));
        }
        // Each lookup searches the children of _root, not _root itself, and throws
        // NullPointerException carrying the resource name of the first absent ID. For example,
        // with team1score and textView15 both missing, the message names team1score because it is
        // checked earlier.
        if((opponentLabel = (TextView)ViewBindings.findChildViewById(_root, R.id.opponentLbl)) == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    _root.getResources().getResourceName(R.id.opponentLbl));
        }
        if((team1Label = (TextView)ViewBindings.findChildViewById(_root, R.id.team1Lbl)) == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    _root.getResources().getResourceName(R.id.team1Lbl));
        }
        if((team1ColorButton = (ImageButton)ViewBindings.findChildViewById(_root, R.id.team1colorBut)) == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    _root.getResources().getResourceName(R.id.team1colorBut));
        }
        if((team1ScoreSetter = (ScoreSetterComponent)ViewBindings.findChildViewById(_root, R.id.team1score)) == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    _root.getResources().getResourceName(R.id.team1score));
        }
        if((team2ColorButton = (ImageButton)ViewBindings.findChildViewById(_root, R.id.team2colorBut)) == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    _root.getResources().getResourceName(R.id.team2colorBut));
        }
        if((team2ScoreSetter = (ScoreSetterComponent)ViewBindings.findChildViewById(_root, R.id.team2score)) == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    _root.getResources().getResourceName(R.id.team2score));
        }
        // textView15 is checked last and must be a TextView for bind to succeed. It is checked for
        // presence and type only and is not part of the returned binding.
        if((xTextView = (TextView)ViewBindings.findChildViewById(_root, R.id.textView15)) == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    _root.getResources().getResourceName(R.id.textView15));
        }
        return new ScoreBoardBinding(opponentLabel, team1Label, team1ColorButton,
                team1ScoreSetter, team2ColorButton, team2ScoreSetter);
    }
}
