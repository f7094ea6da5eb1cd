package app.gameedit;

import java.util.Calendar;

import app.weltevan.GameFormState;
import app.trace.SlackLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimeSetHandler extends Lambda implements Function1 {
    public final GameFormState gameData;
    public final GameMetaEditorFragment fragment;

    public TimeSetHandler(GameFormState legacyGameData, GameMetaEditorFragment fragment1)
    {
        super(1);
        gameData = legacyGameData;
        fragment = fragment1;
    }

    @Override
    public final Object invoke(Object obj) {
        Calendar cal2 = (Calendar) obj;
        // Stores one minute before the picked time and changes the caller's Calendar in place. For
        // example, 14:30 becomes 14:29, and 00:00 rolls back to 23:59 on the previous day.
        cal2.add(Calendar.MINUTE, -1);
        gameData.setStartTime(cal2);

        SlackLogger.INSTANCE.enqueue("Setting game time to " + gameData.getTimeText(), false);

        fragment.bindGameData(gameData);

        return Unit.INSTANCE;
    }
}
