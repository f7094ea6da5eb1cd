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
        // One minute is taken off because setStartTime moves a time on to the next quarter hour: a
        // picked 14:30 is stored as 14:30 and 00:00 stays on its day. The Calendar is the game's own
        // start time (the picker opens on it), so changing it in place is meant.
        cal2.add(Calendar.MINUTE, -1);
        gameData.setStartTime(cal2);

        SlackLogger.INSTANCE.enqueue("Setting game time to " + gameData.getTimeText(), false);

        fragment.bindGameData(gameData);

        return Unit.INSTANCE;
    }
}
