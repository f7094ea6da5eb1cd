/*
 * Plain JUnit tests of the app's CompositeDisposable, ActionDisposable, RunnableDisposable and
 * SequentialDisposable. Each test mixes in RxJava's Disposables.empty() to check that the app
 * classes handle the library's own type alongside their own.
 */
package app.disposables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class DisposablesTest {

    @Test
    public void compositeHoldsAndDisposesOnce() {
        // Shared by both actions; each run of an action adds 1.
        AtomicInteger runs = new AtomicInteger();
        CompositeDisposable composite = new CompositeDisposable();
        ActionDisposable action = new ActionDisposable(runs::incrementAndGet);
        RunnableDisposable runnable = new RunnableDisposable(runs::incrementAndGet);
        io.reactivex.disposables.Disposable plain = Disposables.empty();
        assertTrue(composite.add(action) && composite.add(runnable) && composite.add(plain));
        // remove disposes what it removes, whatever its type; delete only drops it
        assertTrue(composite.remove(plain));
        assertTrue(plain.isDisposed());
        // delete drops runnable without disposing it, so its action never runs here.
        assertTrue(composite.delete(runnable));
        assertFalse(runnable.isDisposed());
        composite.dispose();
        composite.dispose();
        // The second dispose does nothing, and only action ran, so the count is 1.
        assertEquals(1, runs.get());
        assertTrue(action.isDisposed());
        // once disposed, anything added is disposed at once
        assertFalse(composite.add(runnable));
        // Adding after disposal returns false and disposes runnable at once, raising the count to
        // 2.
        assertEquals(2, runs.get());
    }

    @Test
    public void compositeCollectsDisposeErrors() {
        CompositeDisposable composite = new CompositeDisposable();
        composite.add(new RunnableDisposable(() -> { throw new IllegalStateException("1"); }));
        composite.add(new RunnableDisposable(() -> { throw new IllegalStateException("2"); }));
        // Both actions throw, yet dispose runs both and bundles the two errors into one
        // CompositeException.
        try {
            composite.dispose();
            fail();
        } catch (CompositeException e) {
            assertEquals(2, e.size());
        }
    }

    @Test
    public void sequentialDisposesHeldDisposable() {
        SequentialDisposable sequential = new SequentialDisposable();
        io.reactivex.disposables.Disposable held = Disposables.empty();
        // The held disposable is set through the public reference field.
        sequential.reference.set(held);
        assertFalse(sequential.isDisposed());
        sequential.dispose();
        assertTrue(held.isDisposed() && sequential.isDisposed());
    }
}
