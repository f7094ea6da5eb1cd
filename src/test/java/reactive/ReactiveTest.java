/*
 * Tests the package's own Single, Flowable and Scheduler base classes with RxJava 2 helpers. The
 * first test shows that an exception thrown from subscribeActual goes to the RxJavaPlugins error
 * handler and then out of subscribe as a NullPointerException whose cause is that exception. The
 * second uses a scheduler whose workers hand tasks to a single-thread executor and records each
 * worker it creates. It checks that direct and periodic work dispose their workers once the work
 * is finished or cancelled.
 */
package reactive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class ReactiveTest {

    /** A failing subscribeActual reaches the caller as a NullPointerException carrying the failure. */
    @Test
    public void subscribeWrapsFailures() {
        final IllegalStateException boom = new IllegalStateException("boom");
        Single<Object> single = new Single<Object>() {
            @Override
            public void subscribeActual(SingleObserver<? super Object> observer) {
                throw boom;
            }
        };
        Flowable<Object> flowable = new Flowable<Object>() {
            @Override
            public void subscribeActual(org.reactivestreams.Subscriber<? super Object> s) {
                throw boom;
            }
        };
        List<Throwable> reported = new ArrayList<>();
        // The global handler is replaced so that the reported errors can be checked; reset in the
        // finally block restores the default for later tests.
        RxJavaPlugins.setErrorHandler(reported::add);
        try {
            // The null observer still lets the call reach subscribeActual, because the expected
            // exception's cause is the one thrown there.
            single.subscribe((SingleObserver<Object>) null);
            fail();
        } catch (NullPointerException e) {
            assertSame(boom, e.getCause());
        }
        try {
            flowable.subscribe(new io.reactivex.subscribers.TestSubscriber<>());
            fail();
        } catch (NullPointerException e) {
            assertSame(boom, e.getCause());
        } finally {
            RxJavaPlugins.reset();
        }
        // Across both failing subscriptions, the handler is expected to have received exactly one
        // report.
        assertEquals(List.of(boom), reported);
    }

    /** One-shot and periodic work on a scheduler whose workers run on an executor. */
    @Test
    public void schedulesDirectAndPeriodic() throws Exception {
        final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        final List<Scheduler.Worker> workers = new ArrayList<>();
        Scheduler scheduler = new Scheduler() {
            @Override
            public Worker createWorker() {
                Worker w = new Worker() {
                    // volatile, because dispose and the scheduling calls may run on different
                    // threads, for example the executor thread that ends a task.
                    volatile boolean disposed;

                    @Override
                    public Disposable scheduleDelayed(Runnable run, long delay, TimeUnit unit) {
                        // Once disposed, the worker refuses new tasks by returning an
                        // already-disposed handle instead of passing them to the executor.
                        return disposed ? Disposables.disposed()
                                : Disposables.fromFuture(executor.schedule(run, delay, unit));
                    }

                    @Override
                    public void dispose() {
                        disposed = true;
                    }

                    @Override
                    public boolean isDisposed() {
                        return disposed;
                    }
                };
                workers.add(w);
                return w;
            }
        };
        CountDownLatch once = new CountDownLatch(1);
        Disposable direct = scheduler.scheduleDirect(once::countDown);
        assertTrue(once.await(5, TimeUnit.SECONDS));
        // the worker is disposed right after its one run
        for (int i = 0; i < 500 && !direct.isDisposed(); i++) {
            Thread.sleep(10);
        }
        // workers.get(0) is the worker that scheduleDirect created, the first one made.
        assertTrue(direct.isDisposed() && workers.get(0).isDisposed());

        AtomicInteger ticks = new AtomicInteger();
        CountDownLatch three = new CountDownLatch(3);
        // Zero initial delay and a 10 ms period; waiting for three ticks shows that the task
        // repeats.
        Disposable periodic = scheduler.schedulePeriodically(() -> {
            ticks.incrementAndGet();
            three.countDown();
        }, 0, 10, TimeUnit.MILLISECONDS);
        assertTrue(three.await(5, TimeUnit.SECONDS));
        periodic.dispose();
        // The first sleep lets any tick already running finish. The count must then stay fixed
        // over the next 100 ms, which shows that the repetition stopped.
        Thread.sleep(50);
        int stopped = ticks.get();
        Thread.sleep(100);
        assertEquals(stopped, ticks.get());
        // The periodic task ran on the second worker, which disposing the task must also dispose.
        assertTrue(workers.get(1).isDisposed());
        executor.shutdown();
    }
}
