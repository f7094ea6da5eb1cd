package app.wizard.pages;

import androidx.lifecycle.Observer;

import functions.Consumer;
import runtime.Intrinsics;

public final class FunctionObserver implements Observer {
    public final Consumer function;

    public FunctionObserver(Consumer function) {
        this.function = function;
    }

    /**
     * Every observed value, including null, is passed straight to the consumer, and its return
     * value is dropped.
     */
    @Override
    public final void onChanged(Object t) {
        Consumer consumer = this.function;
        Intrinsics.checkNotNullParameter(consumer, "$tmp0");
        consumer.accept(t);
    }
}
