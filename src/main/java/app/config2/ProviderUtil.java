package app.config2;

import java.util.ServiceConfigurationError;

import qe.u;

/**
 * Static helpers for argument checks and provider instantiation.
 */
public final class ProviderUtil {

    /** Throws {@link IllegalArgumentException} when the condition is false. */
    public static void checkArgument(boolean isValid) {
        if (!isValid) {
            throw new IllegalArgumentException();
        }
    }

    /** Creates an instance of the given provider class through its public no-argument constructor. */
    public static Object newProvider(final Class<?> p) {
        try {
            return p.asSubclass(u.class)
                    .getConstructor().newInstance();
        } catch (Exception e) {
            throw new ServiceConfigurationError(new StringBuilder("Provider ")
                    .append(p.getName())
                    .append(" could not be instantiated.").toString(), e);
        }
    }

}
