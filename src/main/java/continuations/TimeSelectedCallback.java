package continuations;

import com.sytevel.traceteams.modules.newgame.NewGameFragment;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The new-game form's time pick: the picked start time goes into the form and the labels are
 * redrawn. setStartTime moves a time to the next quarter hour, so one minute is taken off first and
 * a picked quarter stays as it is (as the game editor's TimeSetHandler does).
 */
public final class TimeSelectedCallback extends Lambda implements Function1 {
    public final NewGameFragment fragment;

    public TimeSelectedCallback(NewGameFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Calendar picked = (Calendar) obj;
        picked.add(Calendar.MINUTE, -1);
        fragment.game.setStartTime(picked);
        fragment.updateViews();
        return Unit.INSTANCE;
    }
}
