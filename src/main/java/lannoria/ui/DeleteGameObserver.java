/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and forwards every emitted value
 * unchanged, null included; DeleteGameClickListener uses it to pass deleteResult values to
 * DeleteGameResultCallback.
 */
package lannoria.ui;

import androidx.lifecycle.Observer;

import com.sytevel.traceteams.modules.lannoria.GameDeleteConfirmFragment;

import kotlin.jvm.functions.Function1;

public final class DeleteGameObserver implements Observer {
    public final Function1 callback;

    public DeleteGameObserver(Function1 consumer) {
        this.callback = consumer;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 consumer = this.callback;
        int index = GameDeleteConfirmFragment.DEFAULT_INDEX;
        consumer.invoke(obj);
    }
}
