package app.location;

import io.reactivex.functions.Function;

/**
 * True when no tick waited for the permission, i.e. it was granted from the start.
 */
public final class TickMapper implements Function<Long, Boolean> {
    @Override
    public final Boolean apply(Long count) {
        return count == 0;
    }
}
