package app.trace;

import org.json.JSONObject;

public final class WeatherResponseListener implements m2.q.b_2 {
    public final WeatherStore owner;
    public final eg.l_2 callback;

    public WeatherResponseListener(WeatherStore owner, eg.l_2 consumer) {
        this.owner = owner;
        this.callback = consumer;
    }

    @Override
    public final void onResponse(Object response) {
        try {
            WeatherStore store = owner;
            eg.l_2 consumer = callback;
            JSONObject obj = (JSONObject) response;
            fg.i_2.e(store, "this$0");
            fg.i_2.e(consumer, "$callback");
            fg.i_2.d(obj, "it");
            String city = obj.getString("name");
            JSONObject jSONObject = obj.getJSONObject("main");
            double temperature = jSONObject.getDouble("temp");
            double windSpeed = obj.getJSONObject("wind").getDouble("speed");
            fg.i_2.d(city, "city");
            WeatherData newForecast = new WeatherData(temperature, windSpeed, city);
            SlackLogger slackLogger = SlackLogger.instance;
            // Units are °F and mph because the request asks for imperial units.
            slackLogger.enqueue(':' + "sunny: Got Weather forecast for " + city + ": temperature " + temperature + " F, wind speed: " + windSpeed + " MPH", false);
            // Stored before the consumer runs, so a consumer that reads the store sees this
            // forecast.
            store.latestWeather = newForecast;
            consumer.a(newForecast);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
