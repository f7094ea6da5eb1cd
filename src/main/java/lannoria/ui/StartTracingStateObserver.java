/*
 * Bridges LiveData to a Kotlin Function1: onChanged calls the stored callback with the emitted
 * value as is, so any type checks happen inside the callback.
 */
package lannoria.ui;

import androidx.lifecycle.Observer;

import com.sytevel.traceteams.modules.lannoria.StartTracingWizardFragment;

import kotlin.jvm.functions.Function1;

public final class StartTracingStateObserver implements Observer {
    public final Function1 callback;

    public StartTracingStateObserver(Function1 consumer) {
        this.callback = consumer;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 consumer = this.callback;
        int index = StartTracingWizardFragment.DEFAULT_INDEX;
        consumer.invoke(obj);
    }
}
