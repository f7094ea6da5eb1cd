/*
 * Handles a failed weather request by logging the Volley error and calling the consumer with null,
 * so consumers must treat null as "no forecast".
 */
package app.trace;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WeatherErrorListener implements Response.ErrorListener {
    public final Function1<WeatherData, Unit> callback;

    public WeatherErrorListener(Function1<WeatherData, Unit> consumer) {
        this.callback = consumer;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Function1<WeatherData, Unit> consumer = this.callback;
        Intrinsics.checkNotNullParameter(consumer, "$callback");
        SlackLogger slackLogger = SlackLogger.INSTANCE;
        slackLogger.enqueue(":warning: Error getting weather forecast, " + error.getLocalizedMessage(), false);
        // WeatherStore.latestWeather is not touched, so any earlier forecast stays available.
        consumer.invoke(null);
    }
}
