package app.location;

import io.reactivex.functions.Predicate;

/**
 * Keeps the periodic ticks going while the scan permission is still missing
 * (isProviderEnabled computes the permission check).
 */
public final class QRCodeScanPage implements Predicate<Long> {
    public final LocationAvailability checker;

    public QRCodeScanPage(LocationAvailability checker) {
        this.checker = checker;
    }

    @Override
    public final boolean test(Long tick) {
        return !checker.isProviderEnabled();
    }
}
