/*
 * Lets a Kotlin function observe LiveData by calling it with each emitted value exactly as
 * received; the callback is fixed at construction and never replaced.
 */
package lannoria.ui;

import androidx.lifecycle.Observer;

import com.sytevel.traceteams.modules.lannoria.StartTracingWizardFragment;

import kotlin.jvm.functions.Function1;

public final class StartTracingWizardObserver implements Observer {
    public final Function1 callback;

    public StartTracingWizardObserver(Function1 consumer) {
        this.callback = consumer;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 consumer = this.callback;
        int index = StartTracingWizardFragment.DEFAULT_INDEX;
        consumer.invoke(obj);
    }
}
