package app.gameedit;

import java.util.Calendar;

import app.weltevan.GameFormState;
import app.trace.SlackLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DateSetHandler extends Lambda implements Function1 {
    public final GameFormState gameData;
    public final GameMetaEditorFragment fragment;

    public DateSetHandler(GameFormState legacyGameData, GameMetaEditorFragment fragment1)
    {
        super(1);
        gameData = legacyGameData;
        fragment = fragment1;
    }

    /**
     * Updates the game data captured at construction, not the current edit state. The log line
     * runs after setStartTime, so it shows the new date.
     */
    @Override
    public final Object invoke(Object obj) {
        final Calendar cal2 = (Calendar) obj;
        // setStartTime moves the time on to the next quarter hour, even from a quarter; one minute
        // off first keeps the time of day the game had.
        cal2.add(Calendar.MINUTE, -1);
        gameData.setStartTime(cal2);

        SlackLogger.INSTANCE.enqueue("Setting game date to " + gameData.getDateText(), false);

        fragment.bindGameData(gameData);

        return Unit.INSTANCE;
    }
}
