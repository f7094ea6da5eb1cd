/*
 * Declares the two boolean location queries: one implementation answers both with fixed values,
 * and the other delegates to rxandroidble checkers.
 */
package app.location;

public interface LocationAvailability {
    boolean isProviderEnabled();

    boolean isPermitted();
}
