package app.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class LocationModeObservable implements ve.j_2<Boolean> {
    @Override
    public final void a(final ve.i_2<Boolean> marker) {
        // The current permission state is sent first, so subscribers need not wait for a
        // broadcast.
        Boolean available = environment.availability.isPermitted();
        if_.d_2.a_2<Boolean> emitter = (if_.d_2.a_2) marker;
        emitter.b(available);

        // Each broadcast rechecks isPermitted and emits the fresh result.
        final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                ((if_.d_2.a_2) marker).b(Boolean.valueOf(environment.availability.isPermitted()));
            }
        };

        environment.context.registerReceiver(receiver, new IntentFilter("android.location.MODE_CHANGED"));
        // Cancelling unregisters through the same context used to register, so the receiver is
        // never left registered.
        emitter.c(new ze.b_2() {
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
