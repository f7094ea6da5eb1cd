/*
 * Immutable weather reading holding temperature, wind speed and city name, plus the moment the
 * object was created. equals and hashCode compare only temperature, wind speed and city, so two
 * readings taken at different times can be equal.
 */
package app.trace;

import kotlin.jvm.internal.Intrinsics;

public final class WeatherData {
    public final String city;
    public final double temperature;
    /**
     * Set when the object is built, not taken from the weather response.
     */
    public final long timestamp = System.currentTimeMillis();
    public final double windSpeed;

    public WeatherData(double temperature, double windSpeed, String str) {
        this.temperature = temperature;
        this.windSpeed = windSpeed;
        this.city = str;
    }

    public String toString() {
        StringBuilder sb= new StringBuilder();
        sb.append("WeatherData(temp=");
        sb.append(temperature);
        sb.append(", windSpeed=");
        sb.append(windSpeed);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WeatherData) {
                WeatherData data = (WeatherData) other;
                return Double.compare(this.temperature, data.temperature) == 0
                        && Double.compare(this.windSpeed, data.windSpeed) == 0
                        && Intrinsics.areEqual(this.city, data.city);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Needs a non-null city, unlike equals, which compares cities null-safely.
        return this.city.hashCode()
                + (Double.hashCode(this.windSpeed)
                + (Double.hashCode(this.temperature) * 31)) * 31;
    }
}
