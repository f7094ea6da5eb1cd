/*
 * A two-team scoreboard strip that fills its labels from a LiteGameRecord's team list. The
 * constructor inflates the scoreboard layout, binds five required labels and lays them out side by
 * side. setData shows a single practice label for panoramic full-frame games. For other games it
 * shows both teams' abbreviations and scores, each tinted with that team's color and a contrasting
 * text color.
 */
package com.sytevel.traceteams.shared.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.LiteTeamRecord;
import com.sytevel.traceteams.R;

import app.trace.AppUtils;

import databinding.ComponentScoreboardBinding;

import kotlin.jvm.internal.Intrinsics;

public class ScoreBoardComponent extends LinearLayout {
    public final ComponentScoreboardBinding binding;

    /**
     * Both branches read the teams at positions 0 and 1, so the record needs at least two teams.
     * Each call sets the visibility of every label, so a reused scoreboard switches cleanly
     * between the two layouts. The rounded background is clipped to its outline, so the colored
     * labels do not paint past the corners.
     */
    public void setData(LiteGameRecord item) {
        this.setBackgroundResource(R.drawable.bottom_rounded_corners8);
        this.setClipToOutline(true);
        // Panoramic full-frame games hide the team and score labels. They show only the second
        // team's title, or "?" when it is empty.
        if (Intrinsics.areEqual(item.getRenderType(), "panoramic_full_frame")) {
            View team1 = this.binding.team1nameLbl;
            team1.setVisibility(View.GONE);
            View team2 = this.binding.team2nameLbl;
            team2.setVisibility(View.GONE);
            View scoreLbl1 = this.binding.scoreLbl1;
            scoreLbl1.setVisibility(View.GONE);
            View scoreLbl2 = this.binding.scoreLbl2;
            scoreLbl2.setVisibility(View.GONE);
            View practiceLbl = this.binding.practiceLbl;
            practiceLbl.setVisibility(View.VISIBLE);
            TextView teamTitle = this.binding.practiceLbl;
            String teamName = ((LiteTeamRecord) item.getTeams().get(1)).getTitle();
            teamTitle.setText(teamName.length() != 0 ? teamName : "?");
        } else {
            View team1View = this.binding.team1nameLbl;
            team1View.setVisibility(View.VISIBLE);
            View team2View = this.binding.team2nameLbl;
            team2View.setVisibility(View.VISIBLE);
            View scoreLbl1View = this.binding.scoreLbl1;
            scoreLbl1View.setVisibility(View.VISIBLE);
            View scoreLbl2View = this.binding.scoreLbl2;
            scoreLbl2View.setVisibility(View.VISIBLE);
            View practiceLbl = this.binding.practiceLbl;
            practiceLbl.setVisibility(View.GONE);
            TextView teamName = this.binding.team1nameLbl;
            TextView team2 = this.binding.team2nameLbl;
            // The first team's abbreviation is shown as is; only the second falls back to "?" when
            // empty.
            teamName.setText(((LiteTeamRecord) item.getTeams().get(0)).getAbbr());
            String teamAbbr2 = ((LiteTeamRecord) item.getTeams().get(1)).getAbbr();
            team2.setText(teamAbbr2.length() == 0 ? "?" : teamAbbr2);
            // A negative score shows as "?": scores 3 and -1 display as "3" and "?".
            String score1 = ((LiteTeamRecord) item.getTeams().get(0)).getScore() >= 0L
                    ? String.valueOf(((LiteTeamRecord) item.getTeams().get(0)).getScore()) : "?";
            String score2 = ((LiteTeamRecord) item.getTeams().get(1)).getScore() >= 0L
                    ? String.valueOf(((LiteTeamRecord) item.getTeams().get(1)).getScore()) : "?";
            this.binding.scoreLbl1.setText(score1);
            this.binding.scoreLbl2.setText(score2);
            // Each team's color string is parsed once and used for both its name and score labels.
            // Their text takes the helper's contrast color for that background.
            AppUtils.Helpers helpers = AppUtils.helpers;
            String color = ((LiteTeamRecord) item.getTeams().get(0)).getColor();
            int team1bg = AppUtils.Helpers.parseColor(helpers, color);
            teamName.setBackgroundColor(team1bg);
            teamName.setTextColor(helpers.contrastColor(team1bg));
            this.binding.scoreLbl1.setBackgroundColor(team1bg);
            this.binding.scoreLbl1.setTextColor(helpers.contrastColor(team1bg));
            String color2 = ((LiteTeamRecord) item.getTeams().get(1)).getColor();
            int team2bg = AppUtils.Helpers.parseColor(helpers, color2);
            team2.setBackgroundColor(team2bg);
            team2.setTextColor(helpers.contrastColor(team2bg));
            this.binding.scoreLbl2.setBackgroundColor(team2bg);
            this.binding.scoreLbl2.setTextColor(helpers.contrastColor(team2bg));
        }
    }

    public final ComponentScoreboardBinding getBinding() {
        return this.binding;
    }

    /**
     * i tracks the id being looked up, so a missing label is named in the exception. Orientation 0
     * is LinearLayout.HORIZONTAL, which places the labels side by side.
     */
    public ScoreBoardComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(this.getContext()).inflate(R.layout.component_scoreboard, this);
        int i = R.id.practiceLbl;
        TextView practiceLbl = (TextView) ViewBindings.findChildViewById(this, R.id.practiceLbl);
        if (practiceLbl != null) {
            i = R.id.scoreLbl1;
            TextView scoreLbl1 = (TextView) ViewBindings.findChildViewById(this, i);
            if (scoreLbl1 != null) {
                i = R.id.scoreLbl2;
                TextView scoreLbl2 = (TextView) ViewBindings.findChildViewById(this, i);
                if (scoreLbl2 != null) {
                    i = R.id.team1nameLbl;
                    TextView team1nameLbl = (TextView) ViewBindings.findChildViewById(this, i);
                    if (team1nameLbl != null) {
                        i = R.id.team2nameLbl;
                        TextView team2nameLbl = (TextView) ViewBindings.findChildViewById(this, i);
                        if (team2nameLbl != null) {
                            this.binding = new ComponentScoreboardBinding(practiceLbl, scoreLbl1, scoreLbl2, team1nameLbl, team2nameLbl);
                            this.setOrientation(0);
                            return;
                        }
                    }
                }
            }
        }

        String resourceName = this.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
