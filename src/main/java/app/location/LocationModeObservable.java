/*
 * Emits whether location is permitted, once on subscription and again on each location mode change
 * broadcast. A receiver registered on the environment's Context re-queries isPermitted() and
 * pushes the result, and cancelling the subscription unregisters it; the stream never completes on
 * its own.
 */
package app.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public final class LocationModeObservable implements ObservableOnSubscribe<Boolean> {
    @Override
    public final void subscribe(final ObservableEmitter<Boolean> marker) {
        Boolean available = environment.availability.isPermitted();
        ObservableEmitter<Boolean> emitter = marker;
        // The first value is sent before the receiver is registered, so a change between these two
        // steps shows up only at the next broadcast.
        emitter.onNext(available);

        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                marker.onNext(Boolean.valueOf(environment.availability.isPermitted()));
            }
        };

        environment.context.registerReceiver(receiver, new IntentFilter("android.location.MODE_CHANGED"));
        // Without this cancellable, the receiver would stay registered on the Context after
        // disposal.
        emitter.setCancellable(new Cancellable() {
            @Override
            public final void cancel() {
                environment.context.unregisterReceiver(receiver);
            }
        });
    }

    public final LocationModeEnvironment environment;

    public LocationModeObservable(LocationModeEnvironment environment) {
        this.environment = environment;
    }
}
