package app.location;

import com.polidea.rxandroidble2.RxBleAdapterStateObservable;
import com.polidea.rxandroidble2.RxBleClient;
import com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.operators.SingleFlatMapObserver;

/**
 * Emits adapter states for the location check on each tick of a one-unit periodic trigger, or
 * completes at once when the device is unsupported.
 */
public final class LocationStateFlowable extends Observable<RxBleClient.State> {

    public final RxBleAdapterWrapper availability;
    public final Observable<RxBleAdapterStateObservable.BleAdapterState> modeEvents;
    public final Observable<Boolean> enabledEvents;
    public final LocationAvailability checker;
    public final Scheduler scheduler;

    @Override
    public final void subscribeActual(Observer<? super RxBleClient.State> observer) {
        // Devices without an adapter get an empty Disposable and then completion, so no trigger or
        // scheduler work ever starts.
        if (!availability.hasBluetoothAdapter()) {
            observer.onSubscribe(Disposables.empty());
            observer.onComplete();
            return;
        }
        LocationAvailability checker = this.checker;
        Scheduler scheduler = this.scheduler;
        Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // periodic trigger: initial delay 0, period 1
        Observable<Long> triggers = Observable.interval(0L, 1L, TimeUnit.SECONDS, scheduler);

        QRCodeScanPage collapse = new QRCodeScanPage(checker);
        TickMapper accept = new TickMapper();
        // For each Boolean, modeEvents starts with STATE_ON or STATE_OFF, chosen by
        // availability.isBluetoothEnabled() at that moment, then goes through CaseCheckListener.
        // A true value (permission granted from the start) skips the first state.
        Function reject = new Function() {
            @Override
            public final Object apply(Object value) {
                Boolean kept = (Boolean) value;
                Observable base = modeEvents.startWith(availability.isBluetoothEnabled() ? RxBleAdapterStateObservable.BleAdapterState.STATE_ON : RxBleAdapterStateObservable.BleAdapterState.STATE_OFF).switchMap(new CaseCheckListener(enabledEvents));
                Observable cancel = base.distinctUntilChanged();
                return kept.booleanValue() ? cancel.skip(1) : cancel;
            }
        };

        // The chain is subscribed through callback; a null pointer error is rethrown and any other
        // failure is wrapped the way the library's subscribe does.
        Objects.requireNonNull(observer, "observer is null");
        try {
            SingleFlatMapObserver callback = new SingleFlatMapObserver<>(observer, reject);
            // The observer gets its handle before the trigger is subscribed, so it already holds
            // it when the first tick arrives.
            observer.onSubscribe(callback);
            // Ticks flow through collapse, then accept, then reject into callback.
            // Reordering the wrappers changes which stage sees which value.
            triggers.takeWhile(collapse).count().map(accept).subscribe(callback);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            RxJavaPlugins.onError(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    public LocationStateFlowable(RxBleAdapterWrapper availability, Observable<RxBleAdapterStateObservable.BleAdapterState> modeEvents, Observable<Boolean> enabledEvents, LocationAvailability checker, Scheduler scheduler) {
        this.availability = availability;
        this.modeEvents = modeEvents;
        this.enabledEvents = enabledEvents;
        this.checker = checker;
        this.scheduler = scheduler;
    }
}
