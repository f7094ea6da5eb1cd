/*
 * Parses a successful weather response into WeatherData, saves it as the store's latest forecast
 * and passes it to the consumer. It reads the top-level name, main.temp and wind.speed fields. A
 * missing field or a response that is not a JSONObject throws out of onResponse, leaving the store
 * unchanged and the consumer uncalled.
 */
package app.trace;

import com.android.volley.Response;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class WeatherResponseListener implements Response.Listener {
    public final WeatherStore owner;
    public final Function1<WeatherData, Unit> callback;

    public WeatherResponseListener(WeatherStore owner, Function1<WeatherData, Unit> consumer) {
        this.owner = owner;
        this.callback = consumer;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            WeatherStore store = owner;
            Function1<WeatherData, Unit> consumer = callback;
            JSONObject obj = (JSONObject) response;
            Intrinsics.checkNotNullParameter(store, "this$0");
            Intrinsics.checkNotNullParameter(consumer, "$callback");
            Intrinsics.checkNotNullExpressionValue(obj, "it");
            String city = obj.getString("name");
            JSONObject jSONObject = obj.getJSONObject("main");
            double temperature = jSONObject.getDouble("temp");
            double windSpeed = obj.getJSONObject("wind").getDouble("speed");
            Intrinsics.checkNotNullExpressionValue(city, "city");
            WeatherData newForecast = new WeatherData(temperature, windSpeed, city);
            SlackLogger slackLogger = SlackLogger.INSTANCE;
            slackLogger.enqueue(':' + "sunny: Got Weather forecast for " + city + ": temperature " + temperature + " F, wind speed: " + windSpeed + " MPH", false);
            // Stored before the consumer runs, so a consumer that reads WeatherStore already sees
            // this forecast.
            store.latestWeather = newForecast;
            consumer.invoke(newForecast);
        } catch (Throwable th) {
            // The JSON getters throw a checked JSONException; it is rethrown unchanged instead of
            // being wrapped.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
