/*
 * Forwards each LiveData value unchanged to a Kotlin callback; LannoRiaFragment uses it so that
 * remoteDataCount changes refresh the sync buttons.
 */
package lannoria.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class TracingStateObserver implements Observer {
    public final Function1 callback;

    public TracingStateObserver(Function1 consumer) {
        this.callback = consumer;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 consumer = this.callback;
        int flags = LannoRiaFragment.DEFAULT_FLAGS;
        consumer.invoke(obj);
    }
}
