package app.location;

import app.ble.AdapterEvents;
import app.ble.BleState;

import if_.o0_2;
import if_.t0_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Emits adapter states for the location check on each tick of a one-unit periodic trigger, or
 * completes at once when the device is unsupported.
 */
public final class LocationStateFlowable extends ve.h_2<BleState.State> {

    public final DeviceSupport availability;
    public final ve.h_2<AdapterEvents.State> modeEvents;
    public final ve.h_2<Boolean> enabledEvents;
    public final LocationAvailability checker;
    public final ve.n_2 scheduler;

    @Override
    public final void u(ve.m_2<? super BleState.State> observer) {
        // Unsupported devices get the single value from d1.a_2.c() and then completion, so no
        // trigger or scheduler work ever starts.
        if (!availability.isSupported()) {
            observer.a(d1.a_2.c());
            observer.onComplete();
            return;
        }
        LocationAvailability checker = this.checker;
        ve.n_2 scheduler = this.scheduler;
        Objects.requireNonNull(TimeUnit.SECONDS, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // periodic trigger: initial delay 0, period 1
        ve.k_2 triggers = new if_.b0_2(0L, 1L, scheduler);

        QRCodeScanPage collapse = new QRCodeScanPage(checker);
        TickMapper accept = new TickMapper();
        // For each Boolean, modeEvents is passed to s() with ENABLED or DISABLED, chosen by
        // availability.isEnabled() at that moment, then through CaseCheckListener. A true value
        // adds the o0_2 wrapper.
        ze.d_2 reject = new ze.d_2() {
            @Override
            public final Object apply(Object value) {
                Boolean kept = (Boolean) value;
                ve.h_2 base = modeEvents.s(availability.isEnabled() ? AdapterEvents.State.ENABLED : AdapterEvents.State.DISABLED).w(new CaseCheckListener(enabledEvents));
                if_.a_2 cancel = new if_.i_2<>(base);
                return kept.booleanValue() ? new o0_2<>(cancel) : cancel;
            }
        };

        // The operator chain is subscribed by hand; each layer rethrows null pointer
        // errors and wraps any other failure the way the library's subscribe does.
        Objects.requireNonNull(observer, "observer is null");
        try {
            hf.b_2 callback = new hf.b_2<>(observer, reject);
            // The observer gets its handle before the trigger is subscribed, so it already holds
            // it when the first tick arrives.
            observer.a(callback);
            Objects.requireNonNull(callback, "observer is null");
            try {
                jf.n_2.a_2 mapped = new jf.n_2.a_2<>(callback, accept);
                Objects.requireNonNull(mapped, "observer is null");
                try {
                    if_.c_2 success = new if_.c_2(mapped);
                    Objects.requireNonNull(success, "observer is null");
                    try {
                        // Ticks flow through collapse, then accept, then reject into callback.
                        // Reordering the wrappers changes which stage sees which value.
                        triggers.c(new t0_2<>(success, collapse));
                    } catch (NullPointerException e) {
                        throw e;
                    } catch (Throwable e) {
                        b7.j5_2.h(e);
                        rf.a_2.c(e);
                        NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        wrapped.initCause(e);
                        throw wrapped;
                    }
                } catch (NullPointerException e) {
                    throw e;
                } catch (Throwable e) {
                    b7.j5_2.h(e);
                    NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                    wrapped.initCause(e);
                    throw wrapped;
                }
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                b7.j5_2.h(e);
                NullPointerException wrapped = new NullPointerException("subscribeActual failed");
                wrapped.initCause(e);
                throw wrapped;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            b7.j5_2.h(e);
            rf.a_2.c(e);
            NullPointerException wrapped = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            wrapped.initCause(e);
            throw wrapped;
        }
    }

    public LocationStateFlowable(DeviceSupport availability, ve.h_2<AdapterEvents.State> modeEvents, ve.h_2<Boolean> enabledEvents, LocationAvailability checker, ve.n_2 scheduler) {
        this.availability = availability;
        this.modeEvents = modeEvents;
        this.enabledEvents = enabledEvents;
        this.checker = checker;
        this.scheduler = scheduler;
    }
}
