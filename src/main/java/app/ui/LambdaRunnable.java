package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Runs a Kotlin function as a Runnable (for Handler posts).
 */
public final class LambdaRunnable implements Runnable {
    public LambdaRunnable(Function0 function) {
      this.function = function;
    }

    @Override
    public final void run() {
      function.invoke();
    }

    public final Function0 function;
}
