/*
 * Shared Android helpers for colors, durations, dates, device details, team conversions and game
 * state. All methods sit on the nested Helpers class and are reached through the static helpers
 * instance. The static fields are built at class load; colorValues is filled by parsing hexColors
 * through Helpers.parseColor. Apart from those constants and the main-thread Handler, nothing is
 * kept between calls.
 */
package app.trace;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.sytevel.trace.lib.LiteGameRecord;
import com.sytevel.trace.lib.LitePlayerRecord;
import com.sytevel.trace.lib.LiteTeamRecord;
import com.sytevel.trace.lib.Team;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class AppUtils {
    public static final Helpers helpers = new Helpers();
    public static final Regex emailPattern = new Regex("^[0-9A-Za-z].*[@]{1}.{1,}[.].{1,}");
    public final static String[] hexColors = new String[]{
            "#ffffff",
            "#9e9e9e",
            "#000000",
            "#795548",
            "#f44336",
            "#ffc107",
            "#cddc39",
            "#4caf50",
            "#00bcd4",
            "#2196f3",
            "#3f51b5",
            "#9c27b0",
    };

    /**
     * Index-aligned with hexColors: entry i is the parsed form of hexColors[i], so a new color
     * must be added to both arrays.
     */
    public final static int[] colorValues = new int[]{
            Helpers.parseColor(helpers, hexColors[0]),
            Helpers.parseColor(helpers, hexColors[1]),
            Helpers.parseColor(helpers, hexColors[2]),
            Helpers.parseColor(helpers, hexColors[3]),
            Helpers.parseColor(helpers, hexColors[4]),
            Helpers.parseColor(helpers, hexColors[5]),
            Helpers.parseColor(helpers, hexColors[6]),
            Helpers.parseColor(helpers, hexColors[7]),
            Helpers.parseColor(helpers, hexColors[8]),
            Helpers.parseColor(helpers, hexColors[9]),
            Helpers.parseColor(helpers, hexColors[10]),
            Helpers.parseColor(helpers, hexColors[11]),
    };

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class Helpers {

        public final int parseColor(String str) {
            return parseColor(this, str);
        }

        /**
         * Returns the ARGB int, or -1 for a blank string or one that Color.parseColor rejects.
         * Note that -1 is also the value of opaque white "#ffffff".
         */
        public static int parseColor(Helpers owner, String str) {
            int parsed = -1;
            Intrinsics.checkNotNullParameter(str, "string");
            if (!StringsKt.isBlank(str)) {
                // expand short "#rgb" notation to "#rrggbb"
                if (str.length() == 4 && str.charAt(0) == '#') {
                    StringBuilder sb = new StringBuilder();
                    sb.append('#');
                    sb.append(str.charAt(1));
                    sb.append(str.charAt(1));
                    sb.append(str.charAt(2));
                    sb.append(str.charAt(2));
                    sb.append(str.charAt(3));
                    sb.append(str.charAt(3));
                    str = sb.toString();
                }
                try {
                    parsed = Color.parseColor(str);
                } catch (Exception e) { }
            }
            return parsed;
        }

        /**
         * A null team is replaced by a default team with an empty title and id 0. The record gets
         * a new empty list and an empty string for its remaining fields.
         */
        public static LiteTeamRecord createTeamRecord(Team team, String color, int teamType) {
            Intrinsics.checkNotNullParameter(color, "color");
            if (team == null) {
                team = AppUtils.helpers.createDefaultTeam("");
            }
            return new LiteTeamRecord(team.getTeamId(), team.getTitle(), team.getTeamName(),
                    team.getAbbr(), new ArrayList(), "",
                    teamType, color);
        }

        /**
         * If the package cannot be found, the failure is rethrown unchecked through sneakyThrow
         * instead of being declared.
         */
        public final String getVersionName(Context context) {
            try {
                String versionName =
                        context.getPackageManager().getPackageInfo("com.sytevel.traceteams", 1).versionName;
                Intrinsics.checkNotNullExpressionValue(versionName, "info.versionName");
                return versionName;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /**
         * Below 60 minutes the result is whole minutes; from 60 up it rounds to the nearest hour.
         * For example, 90 minutes gives (5400 + 1800) / 3600 = 2, so "2 hours", while 60 to 89
         * minutes give "1 hour".
         */
        public final String formatApproxDuration(long duration) {
            long seconds = duration/1000;
            int minutes = (int)(seconds/60);
            int hours = (int)((seconds + 30*60)/(60*60));
            if (minutes > 59) {
                return hours > 1 ? hours + " hours" : "1 hour";
            } else {
                return minutes + " min";
            }
        }

        /**
         * Truncates to whole minutes: 3,780,000 ms is 3780 s, giving "1h 3m". An exact number of
         * hours drops the minutes, as in "2h", and anything under a minute gives "0m".
         */
        public final String formatDuration(long duration) {
            long seconds = duration/1000;
            int minutes = (int)(seconds/60)%60;
            int hours = (int)(seconds/3600);
            if(hours > 0) {
                return minutes > 0 ? hours + "h " + minutes + "m" : hours + "h";
            } else {
                return minutes + "m";
            }
        }

        /**
         * Example: 3,725,000 ms gives "01:02:05". Hours are not wrapped at 24.
         */
        public final String formatClock(long duration) {
            long seconds = duration/1000;
            int secs = (int)(seconds % 60);
            int mins = (int)(seconds/60) % 60;
            int hours = (int)(seconds/3600);
            return String.format("%02d:%02d:%02d", hours, mins, secs);
        }

        /**
         * Produces "A/manufacturer/model/SDK level/ANDROID_ID". The null check throws if the
         * secure setting has no value.
         */
        public final String buildUserAgent(Context context) {
            StringBuilder sb = new StringBuilder();
            sb.append("A/");
            sb.append(Build.MANUFACTURER);
            sb.append('/');
            sb.append(Build.MODEL);
            sb.append('/');
            sb.append(Build.VERSION.SDK_INT);
            sb.append('/');
            String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
            Intrinsics.checkNotNullExpressionValue(string, "getString(context.conten…ttings.Secure.ANDROID_ID)");
            sb.append(string);
            return sb.toString();
        }

        public final String getDeviceName(Context context) {
            return Build.MANUFACTURER + " " + Build.MODEL;
        }

        public final PointF getScreenSize() {
            DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
            return new PointF(dm.widthPixels, dm.heightPixels);
        }

        /**
         * Turns a game into a numeric state code from the clock and the game's status. The window
         * runs from startTime (in seconds, hence the ×1000) through two halves plus 30 minutes;
         * with a 2700 s half that is start + 5,400,000 + 1,800,000 ms, two hours in all. Checks
         * run in a fixed order and the first match wins, so a game inside its window returns 1
         * whatever its status.
         */
        public final int getGameState(LiteGameRecord record) {
            Intrinsics.checkNotNullParameter(record, "game");
            long currentTime = System.currentTimeMillis();
            long gameStart = record.getStartTime()*1000L;
            long gameEnd = gameStart + (1000*record.getApproxHalfDuration())*2 + 30*60*1000;
            boolean isInProgress = gameStart <= currentTime && currentTime <= gameEnd;
            if (isInProgress) return 1;
            boolean isProcessed = Intrinsics.areEqual(record.getStatus(), "processed");
            if (isProcessed) return 5;
            // Reached only when the game is before or after its window. A future start gives 2
            // unless the status is already "processed".
            boolean isNotStarted = gameStart > currentTime;
            if (isNotStarted) {
                return 2;
            }
            // From here on the window has closed; codes 8 and 9 follow the two queued statuses
            // compared below.
            boolean isQA = Intrinsics.areEqual(record.getStatus(), "queued_for_proc");
            if (isQA) return 8;
            boolean isProcessing = Intrinsics.areEqual(record.getStatus(), "queued_for_qa");
            if (isProcessing) return 9;

            // Data counts as sent when the status is "processing" or both the video and sensor
            // uploads are flagged. Such games return 3 while the status is "processing" or until 8
            // hours after the window closes, and 6 after that. Games whose data has not been sent
            // return 4.
            boolean isDataSent = Intrinsics.areEqual(record.getStatus(), "processing") || (record.getVideoFilesUploaded() && record.getSensorDataUploaded());
            if (isDataSent) {
                boolean isHappeningSoon = Intrinsics.areEqual(record.getStatus(), "processing")
                        || (gameStart <= currentTime
                        && currentTime <= gameEnd + 8*60*60*1000);
                return isHappeningSoon ? 3 : 6;
            } else {
                return 4;
            }
        }

        /**
         * Case-sensitive prefix test: "Tracer 2" matches, but "tracer" does not.
         */
        public final boolean isTracerPlayer(LitePlayerRecord player) {
            Intrinsics.checkNotNullParameter(player, "player");
            String firstName = player.getFirstName();
            Intrinsics.checkNotNullExpressionValue(firstName, "player.firstName");
            return StringsKt.startsWith(firstName, "Tracer", false);
        }

        public final boolean isValidEmail(String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            return emailPattern.matches(email);
        }

        /**
         * Moves the minute up to the next multiple of 15 and mutates the given calendar. For
         * example, 7 becomes 15, 0 becomes 15, and 50 becomes 60, which a lenient Calendar rolls
         * into the next hour. Seconds and milliseconds are left unchanged.
         */
        public Calendar roundToQuarterHour(Calendar calendar){
            Intrinsics.checkNotNullParameter(calendar, "date");
            int minute = calendar.get(Calendar.MINUTE);
            int n = 15; //15min intervals
            int round = (minute+n)/n*n;
            calendar.set(Calendar.MINUTE, round);
            return calendar;
        }

        /**
         * Returns "Today" for the current calendar day, "MMM d" (such as "Mar 4") for other days
         * this year, and "MMM d, yyyy" for other years.
         */
        public final String formatDate(long model) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(model);
            Calendar now = Calendar.getInstance();
            String text;
            if (date.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && date.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                text = "Today";
            } else {
                String format =
                        date.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MMM d" : "MMM d, yyyy";
                text = DateFormat.format(format, date).toString();
            }
            return text;
        }

        /**
         * Uses the same date rules as formatDate, then adds " @ " and a 12-hour time, as in "Today
         * @ 3:05 PM".
         */
        public final String formatDateTime(long model) {
            Calendar date = Calendar.getInstance();
            date.setTimeInMillis(model);
            Calendar now = Calendar.getInstance();
            String datePart;
            if (date.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                    && date.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                datePart = "Today";
            } else {
                String format =
                        date.get(Calendar.YEAR) == now.get(Calendar.YEAR) ? "MMM d" : "MMM d, yyyy";
                datePart = DateFormat.format(format, date).toString();
            }
            String timePart = DateFormat.format("h:mm aa", model).toString();
            return datePart + " @ " + timePart;
        }

        public final float dpToPixels(float dp, Context context) {
            return dp * context.getResources().getDisplayMetrics().density;
        }

        public static void showSnackbar(View view, int resId) {
            Snackbar.make(view, view.getResources().getText(resId), 4000).show();
        }

        public final Team createDefaultTeam(String string) {
            Intrinsics.checkNotNullParameter(string, "title");
            return new Team(0L, "", string, "", "", "", "", 0L, "soccer");
        }

        public final Team teamFromRecord(LiteTeamRecord record) {
            return new Team(Long.valueOf(record.getTeamId()), record.getName(), record.getTitle(),
                    record.getAbbr(), "", "", "", Long.valueOf(0), "soccer");
        }

        /**
         * Picks black or white for text on the given color, using the weighted brightness 0.30 R +
         * 0.59 G + 0.11 B, computed in integer thousandths. White gives 255000 / 1000 = 255 > 128,
         * so black; pure blue gives 28050 / 1000 = 28, so white. The input's alpha is kept.
         */
        public final int contrastColor(int color) {
            int blue = (0xff & (color)) * 110;
            int green = ((0xFF00 & color)>>8) * 590;
            int red = ((0xFF0000 & color)>>16) * 300;
            int contrast = (blue + green + red) / 1000 > 128 ? 0x000000 : 0xFFFFFF;

            // The mask is a negative int, so >> 24 sign-extends; the & 0xff below cuts the result
            // back to 0–255 before it is shifted into place.
            int alpha =  ((0xff000000 & color) >>24);

            return (alpha & 0xff) << 24 | contrast;
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
