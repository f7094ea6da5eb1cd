/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and hands it each emitted value,
 * null included, unchanged; the function's return value is discarded.
 */
package lannoria.ui;

import androidx.lifecycle.Observer;

import com.sytevel.traceteams.modules.lannoria.CameraPreviewWizardFragment;

import kotlin.jvm.functions.Function1;

public final class SoundCheckObserver implements Observer {
    public final Function1 callback;

    public SoundCheckObserver(Function1 consumer) {
        this.callback = consumer;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 consumer = this.callback;
        int index = CameraPreviewWizardFragment.DEFAULT_INDEX;
        consumer.invoke(obj);
    }
}
