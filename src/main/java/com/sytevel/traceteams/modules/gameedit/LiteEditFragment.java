/*
 * Builds the lite game editor screen: onCreateView inflates fragment_lite_edit, confirms four
 * required child views exist, and keeps two bindings, binding2 over the ConstraintLayout root and
 * close image, and binding for the included score board. onViewCreated logs the game id from the
 * game edit view model, runs the base setup, then attaches an EditClickListener to the image. Game
 * data updates pass through to the base class except the first, which firstUpdateSeen filters out.
 */
package com.sytevel.traceteams.modules.gameedit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.ImageLayoutBinding;
import app.binding.ScoreBoardBinding;
import app.gameedit.EditState;
import app.gameedit.BaseGameEditFragment;
import gameedit.EditClickListener;
import app.trace.SlackLogger;
import app.weltevan.GameFormState;

import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.traceteams.R;

import kotlin.jvm.internal.Intrinsics;

import viewmodels.SearchTeamViewModel;

public final class LiteEditFragment extends BaseGameEditFragment {

    @Override
    public void onGameDataUpdated(GameFormState gameData) {
        Intrinsics.checkNotNullParameter(gameData, "gameData");
        // Nothing in this class resets firstUpdateSeen, so at most one update per instance is
        // dropped and every later one reaches the base class.
        if (!firstUpdateSeen) {
            // The first update is ignored.
            firstUpdateSeen = true;
        } else {
            super.onGameDataUpdated(gameData);
        }
    }

    public ImageLayoutBinding binding2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Clears any previously selected team before the editor's views exist.
        getTeamViewModel().selectedTeam.setValue(null);

        View view = inflater.inflate(R.layout.fragment_lite_edit, container, false);
        // root is moved to each id just before that id is looked up, so a failed lookup makes the
        // exception name exactly the missing view; for example, if closeBut is found but include1
        // is not, the message names include1.
        int root = R.id.closeBut;
        View imageView = ViewBindings.findChildViewById(view, R.id.closeBut);
        if (imageView != null) {
            root = R.id.include1;
            View includeView = ViewBindings.findChildViewById(view, R.id.include1);
            if (includeView != null) {
                ScoreBoardBinding binding = ScoreBoardBinding.bind(includeView);
                root = R.id.textView3;
                View textView = ViewBindings.findChildViewById(view, R.id.textView3);
                // textView3 and view are only checked for presence; neither is kept in a binding.
                if (textView != null) {
                    root = R.id.view;
                    View childView = ViewBindings.findChildViewById(view, R.id.view);
                    if (childView != null) {
                        this.binding2 = new ImageLayoutBinding((ConstraintLayout) view, (ImageView) imageView, binding);
                        // binding is a field not declared in this class; it receives the score
                        // board binding, while binding2 holds the root and close image.
                        this.binding = binding;
                        return view;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(root);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle saved) {
        Intrinsics.checkNotNullParameter(view, "view");

        SlackLogger slackLogger = SlackLogger.INSTANCE;
        EditState editState = this.getGameEditViewModel().editState.getValue();
        LiteGameRecord record;
        Long gameId;
        // gameId stays null when there is no edit state or the state has no record, and the log
        // line then ends in "null".
        if (editState != null && (record = editState.record) != null) {
            gameId = record.getGameId();
        } else {
            gameId = null;
        }
        slackLogger.enqueue("Opened Lite Game Editor for game " + gameId, false);

        super.onViewCreated(view, saved);

        // binding2 is set by onCreateView, which runs before this method; checkNotNull fails fast
        // if the view was never created through it.
        ImageLayoutBinding abinding2 = this.binding2;
        Intrinsics.checkNotNull(abinding2);
        abinding2.imageView.setOnClickListener(
                new EditClickListener(this, 0)
        );
    }

}
