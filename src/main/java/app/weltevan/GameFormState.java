/*
 * Editable state of a game form that turns into a LiteGameRecord. Each setter stores a value, most
 * of them skipping unchanged input and some normalising it or logging it through SlackLogger. It
 * then calls listener and, while notifyEnabled is true, posts this same object to liveData. The
 * record constructor fills the fields through those setters with listener cleared and
 * notifyEnabled false. toGameRecord builds a new record from the current values, reusing the
 * source record's remaining fields when one was given.
 */
package app.weltevan;

import android.text.format.DateFormat;

import androidx.lifecycle.MutableLiveData;

import com.sytevel.trace.lib.GameField;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.LiteTeamRecord;
import com.sytevel.trace.lib.SoccerApi;
import com.sytevel.trace.lib.Team;
import com.sytevel.trace.lib.TinyGameRecord;
import com.sytevel.trace.lib.VsessionSet;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.trace.AppUtils;
import app.trace.SlackLogger;
import app.trace.TraceClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GameFormState {
    public int awayScore;
    public Team awayTeam;
    public int halfDuration;
    public int homeScore;
    public Team homeTeam;
    /**
     * Called with this object after every accepted change, before liveData is updated.
     */
    public Function1<? super GameFormState, Unit> listener;

    /**
     * Source record given to the constructor, or null for a new game; toGameRecord copies its
     * identifiers and other fields when set.
     */
    public LiteGameRecord gameRecord;
    /**
     * Guards only the liveData update; listener is called whenever it is set, which is why the
     * constructor also clears listener.
     */
    public boolean notifyEnabled = true;
    public String homeJerseyColor;
    public String awayJerseyColor;
    public String traceCaseId;
    public String cameraCaseId;
    public String cameraId;

    public Calendar startTime;
    public String renderType;

    /**
     * Starts out holding this object, since field initialisers run before the constructor body;
     * setValue is a LiveData main-thread call, so notifying setters must run on the main thread.
     */
    public MutableLiveData<GameFormState> liveData = new MutableLiveData<>(this);

    public GameFormState() {
        this(null);
    }

    public final LiteGameRecord toGameRecord() {
        String sportType;
        // e.g. "cam1" and "7" give "cam1/7", and empty ids give "/"; the constructor splits this
        // string back on the slash.
        String cameraPath = this.cameraId + "/" + this.cameraCaseId;
        AppUtils.Helpers helpers = AppUtils.helpers;
        LiteTeamRecord liteTeamRecordCreateTeamRecord = AppUtils.Helpers.createTeamRecord(this.homeTeam, this.homeJerseyColor, this.homeScore);
        LiteTeamRecord liteTeamRecordCreateTeamRecord2 = AppUtils.Helpers.createTeamRecord(this.awayTeam, this.awayJerseyColor, this.awayScore);
        // Home comes first and away second, matching the teams[0] and teams[1] reads in the
        // constructor.
        ArrayList<LiteTeamRecord> arrayList = new ArrayList<>();
        arrayList.add(liteTeamRecordCreateTeamRecord);
        arrayList.add(liteTeamRecordCreateTeamRecord2);
        LiteGameRecord liteGameRecord = this.gameRecord;
        // The sport comes from the source record, falling back to the API's current sport when
        // there is no record or it has no sport type.
        if (liteGameRecord == null || (sportType = liteGameRecord.getSportType()) == null) {
            sportType = SoccerApi.getInstance().currentSport();
        }
        // Only soccer uses the form's half duration; any other sport gets 60 minutes. The value is
        // stored in seconds, e.g. 45 becomes 2700.
        int i = !Intrinsics.areEqual(sportType, "soccer") ? 60 : this.halfDuration;
        if (liteGameRecord != null) {
            // Start time goes in as whole seconds, e.g. 90,500 ms gives 90. The game id, name,
            // field, status and processing fields are copied from the source record, while teams,
            // case id, camera path, duration and sport come from this form.
            return new LiteGameRecord(liteGameRecord.getGameId(), liteGameRecord.getName(), this.startTime.getTimeInMillis() / 1000L, arrayList,
                    liteGameRecord.getField(), this.traceCaseId, liteGameRecord.getLinkedGameId(), liteGameRecord.getIsSecondLinked(),
                    liteGameRecord.getStatus(), 60L * i, liteGameRecord.getCameraType(), cameraPath,
                    liteGameRecord.getVideoFilesUploaded(), liteGameRecord.getSensorDataUploaded(), liteGameRecord.getRevision(),
                    liteGameRecord.getProcStages(), liteGameRecord.getProcPercent(),
                    new VsessionSet(new ArrayList<>(), 0L,
                    new TinyGameRecord(liteGameRecord.getGameId(), liteGameRecord.getName(), this.startTime.getTimeInMillis() / 1000L, arrayList), false),
                    sportType, liteGameRecord.getDivisionType(), liteGameRecord.getRenderType());
        }
        // A new game gets id 0, an empty name, status "processing", camera type "trace" and this
        // form's renderType, while the division type is empty.
        return new LiteGameRecord(0L, "", this.startTime.getTimeInMillis() / 1000L, arrayList, new GameField("", "", 1.6d), this.traceCaseId, 0L, false,
                "processing", 60L * i, "trace", cameraPath, false, false, 0L, new ArrayList<>(), 0L,
                new VsessionSet(new ArrayList<>(), 0L, new TinyGameRecord(0L, "", this.startTime.getTimeInMillis() / 1000L, arrayList), false),
                sportType, "", this.renderType);
    }

    public final void setAwayJerseyColor(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (Intrinsics.areEqual(this.awayJerseyColor, value)) {
            return;
        }
        // The equality test runs before the blank check, so blank input replaces any other colour
        // with #ffffff and still logs and notifies when the stored colour already was #ffffff.
        if (StringsKt.isBlank(value)) {
            value = "#ffffff";
        }
        this.awayJerseyColor = value;
        SlackLogger.SlackLoggerCompanion slackLoggerCompanion = SlackLogger.companion;
        SlackLogger.INSTANCE.enqueue(new StringBuilder(":ladybug: Setting away jersey color ").append(this.awayJerseyColor).toString(), false);
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    public final void setAwayScore(int i) {
        if (this.awayScore == i) {
            return;
        }
        SlackLogger.SlackLoggerCompanion slackLoggerCompanion = SlackLogger.companion;
        // The log message is queued before the new score is stored; listener then sees the new
        // value.
        SlackLogger.INSTANCE.enqueue(":ladybug: Setting away team score " + i, false);
        this.awayScore = i;
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    /**
     * Unlike the score and colour setters, this stores and notifies even when the team is
     * unchanged, and it accepts null.
     */
    public final void setAwayTeam(Team team) {
        this.awayTeam = team;
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    public final void setCameraCaseId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (Intrinsics.areEqual(this.cameraCaseId, value)) {
            return;
        }
        SlackLogger.SlackLoggerCompanion slackLoggerCompanion = SlackLogger.companion;
        SlackLogger.INSTANCE.enqueue(":ladybug: Setting Camera Case ID " + value, false);
        this.cameraCaseId = value;
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    public final void setCameraId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (Intrinsics.areEqual(this.cameraId, value)) {
            return;
        }
        SlackLogger.SlackLoggerCompanion slackLoggerCompanion = SlackLogger.companion;
        SlackLogger.INSTANCE.enqueue(":ladybug: Setting Camera ID " + value, false);
        this.cameraId = value;
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    // Durations from 25 to 45 are rounded down to a multiple of 5; anything else falls back to 45.
    public final void setHalfDuration(int i) {
        // e.g. 37 becomes 35 and 45 stays 45, while 20 or 50 become 45; the comparison with the
        // stored value happens after this, so 37 and 35 count as the same.
        boolean inRange = i >= 25 && i < 46;
        if (inRange) {
            i = (i / 5) * 5;
        } else {
            i = 45;
        }
        if (i == this.halfDuration) {
            return;
        }
        this.halfDuration = i;
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    public final void setHomeJerseyColor(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (Intrinsics.areEqual(this.homeJerseyColor, value)) {
            return;
        }
        // Same blank handling as the away colour: blank input is stored as #ffffff.
        if (StringsKt.isBlank(value)) {
            value = "#ffffff";
        }
        this.homeJerseyColor = value;
        SlackLogger.SlackLoggerCompanion slackLoggerCompanion = SlackLogger.companion;
        SlackLogger.INSTANCE.enqueue(new StringBuilder(":ladybug: Setting home jersey color ").append(this.homeJerseyColor).toString(), false);
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    public final void setHomeScore(int i) {
        if (this.homeScore == i) {
            return;
        }
        SlackLogger.SlackLoggerCompanion slackLoggerCompanion = SlackLogger.companion;
        SlackLogger.INSTANCE.enqueue(":ladybug: Setting home team score " + i, false);
        this.homeScore = i;
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    public final void setHomeTeam(Team value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Requires a non-null team, and notifies even for the team already stored.
        this.homeTeam = value;
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    public final void setRenderType(String value) {
        // value may be null here, since no null check is made, and null equals null so repeating
        // it changes nothing.
        if (!Intrinsics.areEqual(this.renderType, value)) {
            this.renderType = value;
            Function1<? super GameFormState, Unit> consumer = this.listener;
            if (consumer != null) {
                consumer.invoke(this);
            }
            if (this.notifyEnabled) {
                this.liveData.setValue(this);
            }
        }
    }

    public final void setStartTime(Calendar value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // The caller's Calendar is passed to roundToQuarterHour and then stored itself, not
        // copied, so later changes to that object show up in startTime.
        AppUtils.helpers.roundToQuarterHour(value);
        this.startTime = value;
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    public final void setTraceCaseId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (Intrinsics.areEqual(this.traceCaseId, value)) {
            return;
        }
        SlackLogger.SlackLoggerCompanion slackLoggerCompanion = SlackLogger.companion;
        SlackLogger.INSTANCE.enqueue(":ladybug: Setting Trace Case ID " + value, false);
        this.traceCaseId = value;
        Function1<? super GameFormState, Unit> consumer = this.listener;
        if (consumer != null) {
            consumer.invoke(this);
        }
        if (this.notifyEnabled) {
            this.liveData.setValue(this);
        }
    }

    public final int getHalfDurationIndex() {
        // With halfDuration kept by setHalfDuration (25 to 45 in steps of 5) this gives 0 to 4,
        // e.g. 35 gives 2.
        return (this.halfDuration - 25) / 5;
    }

    public final String getDateText() {
        return AppUtils.helpers.formatDate(this.startTime.getTimeInMillis());
    }

    public final String getTimeText() {
        // Twelve-hour format with an AM or PM marker, e.g. a start at 15:05 gives "3:05 PM".
        return DateFormat.format("h:mm aa", this.startTime.getTimeInMillis()).toString();
    }

    public GameFormState(LiteGameRecord record) {
        // The home team defaults to the API's current team, and a record, when given, replaces it.
        Team currentTeam = TraceClient.companion.getApi().currentTeam();
        Intrinsics.checkNotNullExpressionValue(currentTeam, "AppConfig.soccerApiInstance.currentTeam()");
        this.homeTeam = currentTeam;
        this.homeJerseyColor = "#ffffff";
        this.awayJerseyColor = "#ffffff";
        this.traceCaseId = "";
        this.cameraCaseId = "";
        this.cameraId = "";
        AppUtils.Helpers helpers = AppUtils.helpers;
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        // A new form starts at the current time passed through roundToQuarterHour, with a
        // 45-minute half and white jerseys.
        helpers.roundToQuarterHour(instance);
        this.startTime = instance;
        this.halfDuration = 45;
        this.renderType = "";
        this.gameRecord = record;
        // Fill the fields from the record without notifying observers.
        Function1 consumer = listener;
        // The listener saved here is put back at the end, so it sees nothing until all fields are
        // filled; setters that log still queue SlackLogger messages during this.
        listener = null;
        notifyEnabled = false;
        if (record != null) {
            // The record must hold at least two teams, home at index 0 and away at index 1, or get
            // throws.
            Object obj = record.getTeams().get(0);
            Intrinsics.checkNotNullExpressionValue(obj, "value.teams[0]");
            setHomeTeam(helpers.teamFromRecord((LiteTeamRecord) obj));
            String color = ((LiteTeamRecord) record.getTeams().get(0)).getColor();
            Intrinsics.checkNotNullExpressionValue(color, "value.teams[0].color");
            setHomeJerseyColor(color);
            setHomeScore((int) ((LiteTeamRecord) record.getTeams().get(0)).getScore());
            Object obj2 = record.getTeams().get(1);
            Intrinsics.checkNotNullExpressionValue(obj2, "value.teams[1]");
            setAwayTeam(helpers.teamFromRecord((LiteTeamRecord) obj2));
            String color2 = ((LiteTeamRecord) record.getTeams().get(1)).getColor();
            Intrinsics.checkNotNullExpressionValue(color2, "value.teams[1].color");
            setAwayJerseyColor(color2);
            setAwayScore((int) ((LiteTeamRecord) record.getTeams().get(1)).getScore());
            String piNumber = record.getPiNumber();
            Intrinsics.checkNotNullExpressionValue(piNumber, "value.piNumber");
            setTraceCaseId(piNumber);
            String cameraPiId = record.getCameraPiId();
            Intrinsics.checkNotNullExpressionValue(cameraPiId, "value.cameraPiId");
            // The camera path has the form "<camera id>/<camera case id>".
            String[] delimiters = {"/"};
            String delimiter = delimiters[0];
            List parts;
            // Split with limit 0 keeps every piece, e.g. "cam1/7/x" gives three parts and only the
            // first two are used.
            if (delimiter.length() != 0) {
                parts = StringsKt.split(cameraPiId, new String[]{delimiter}, false, 0);
            } else {
                parts = StringsKt.split(cameraPiId, delimiters, false, 0);
            }
            setCameraId((String) parts.get(0));
            // A path without a slash puts the whole string in cameraId and leaves cameraCaseId
            // empty.
            setCameraCaseId(parts.size() > 1 ? (String) parts.get(1) : "");
            // Set directly rather than through setStartTime, so the record's seconds are kept
            // exactly, without quarter-hour rounding.
            this.startTime.setTimeInMillis(record.getStartTime() * 1000L);
            // approxHalfDuration is in seconds, e.g. 2700 gives 45 minutes, then normalised by
            // setHalfDuration, so 2400 gives 40 and 3600 falls back to 45.
            setHalfDuration((int) (record.getApproxHalfDuration() / 60));
            String renderType = record.getRenderType();
            Intrinsics.checkNotNullExpressionValue(renderType, "value.renderType");
            setRenderType(renderType);
        }
        // Restored last, so the next setter call after construction notifies normally.
        listener = consumer;
        notifyEnabled = true;
    }
}
