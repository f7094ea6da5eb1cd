/*
 * Forwards each LiveData value unchanged to the wrapped one-argument function, so a Kotlin
 * callback can serve as an Observer; nothing is filtered, converted or cached between calls.
 */
package lannoria.ui;

import androidx.lifecycle.Observer;

import com.sytevel.traceteams.modules.lannoria.StartTracingWizardFragment;

import kotlin.jvm.functions.Function1;

public final class StartTracingObserver implements Observer {
    public final Function1 callback;

    public StartTracingObserver(Function1 consumer) {
        this.callback = consumer;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 consumer = this.callback;
        int index = StartTracingWizardFragment.DEFAULT_INDEX;
        consumer.invoke(obj);
    }
}
