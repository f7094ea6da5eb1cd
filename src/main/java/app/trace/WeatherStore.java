/*
 * Holds the newest parsed forecast; null until a response arrives.
 */
package app.trace;

public final class WeatherStore {
    public static final WeatherStore instance = new WeatherStore();

    public WeatherData latestWeather;
}
