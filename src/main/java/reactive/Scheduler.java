/*
 * Base scheduler built on Worker.scheduleDelayed, which subclasses supply. Direct calls create a
 * fresh worker for each task and tie its life to the returned Disposable. ScheduledRunnable
 * disposes the worker once the task finishes, and CancellableRunnable disposes it on cancel or
 * failure. Worker.schedulePeriodically keeps a fixed rate by re-posting a PeriodicTask after each
 * run, taking the next time from the start time and run count and re-anchoring after large clock
 * jumps.
 */
package reactive;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    public static final long DRIFT_TOLERANCE_NANOS;
    static {
        // Read in minutes from rx2.scheduler.drift-tolerance, default 15, which gives
        // 900,000,000,000 ns.
        DRIFT_TOLERANCE_NANOS = TimeUnit.MINUTES.toNanos(
                Long.getLong("rx2.scheduler.drift-tolerance", 15));
    }

    public abstract static class Worker implements Disposable {

        public long now(final TimeUnit unit) {
            // Wall-clock time at millisecond resolution, so a NANOSECONDS request gives millis
            // times 1,000,000. This clock can jump, which is what the drift check in PeriodicTask
            // watches for.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public abstract Disposable scheduleDelayed(final Runnable run, final long delay, final TimeUnit unit);

        public Disposable scheduleNow(final Runnable run) {
            return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
        }

        public Disposable schedulePeriodically(final Runnable run,
                                               final long initialDelay, final long period,
                                               final TimeUnit unit) {
            final SequentialDisposable first = new SequentialDisposable();
            // first holds the initial run. sd wraps it and later holds each re-posted run, so
            // disposing sd disposes whichever run is pending.
            final SequentialDisposable sd = new SequentialDisposable(first);

            final long periodInNanoseconds = unit.toNanos(period);
            final long firstNowNanoseconds = now(TimeUnit.NANOSECONDS);
            // Every later target time is derived from this one: now 5,000 ns plus a 1,000 ns delay
            // gives 6,000.
            final long firstStartInNanoseconds = firstNowNanoseconds + unit.toNanos(initialDelay);

            PeriodicTask periodicTask = new PeriodicTask(firstStartInNanoseconds, run, firstNowNanoseconds, sd, periodInNanoseconds);

            Disposable d = scheduleDelayed(periodicTask, initialDelay, unit);
            // A returned EmptyDisposable.INSTANCE is passed back as is, and sd goes unused.
            if (d == EmptyDisposable.INSTANCE) {
                return d;
            }

            DisposableHelper.replace(first, d);

            return sd;
        }

        public final class PeriodicTask implements Runnable {


            public final Runnable task;

            public final SequentialDisposable sequence;

            public final long periodNanos;
            public long runCount;
            public long lastRunNanos;
            /**
             * nextRunNanos anchors the schedule and runCount counts completed runs. lastRunNanos
             * is the time seen at the previous run, used only for the drift check.
             */
            public long nextRunNanos;

            public PeriodicTask(long firstRunNanos, Runnable task, long nowNanoseconds,
                         SequentialDisposable sequence, long periodInNanoseconds) {
                this.task = task;
                this.sequence = sequence;
                this.periodNanos = periodInNanoseconds;
                this.lastRunNanos = nowNanoseconds;
                this.nextRunNanos = firstRunNanos;
            }

            @Override
            public void run() {
                // If task throws, nothing below runs, so the repetition ends and the exception
                // leaves run.
                task.run();

                if (!sequence.isDisposed()) {

                    long nextTick;

                    long nowNanoseconds = now(TimeUnit.NANOSECONDS);
                    // If the clock moved in a direction quite a bit, rebase the repetition period
                    if (nowNanoseconds + DRIFT_TOLERANCE_NANOS < lastRunNanos
                            || nowNanoseconds >= lastRunNanos + periodNanos + DRIFT_TOLERANCE_NANOS) {
                        // Re-anchor: the next run is one period from now, and nextRunNanos is
                        // moved back by runCount periods so the usual formula carries on. With
                        // runCount becoming 3, run 4 later lands at (now+P−3P)+4P = now+2P.
                        nextTick = nowNanoseconds + periodNanos;
                        nextRunNanos = nextTick - periodNanos * ++runCount;
                    } else {

                        // Start 1,000 ns with period 100 ns gives 1,100 after run 1 and 1,200
                        // after run 2, however long each run took.
                        nextTick = nextRunNanos + periodNanos * ++runCount;
                    }
                    lastRunNanos = nowNanoseconds;

                    // Measured from now, so time spent in task.run is taken out of the wait.
                    long delay = nextTick - nowNanoseconds;
                    // replace stores the new pending run without disposing the finished one, so
                    // disposing the outer Disposable reaches it.
                    DisposableHelper.replace(sequence, Worker.this.scheduleDelayed(this, delay, TimeUnit.NANOSECONDS));
                }
            }
        }


    }

    public void start() {
    }

    public abstract Worker createWorker();

    public Disposable scheduleDirect(final Runnable run) {
        return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDelayed(final Runnable run, final long delay, final TimeUnit unit) {
        // Each call gets a new worker, disposed after the task runs or earlier through the
        // returned task.
        final Worker worker = createWorker();

        Objects.requireNonNull(run, "run is null");

        ScheduledRunnable task = new ScheduledRunnable(run, worker);

        worker.scheduleDelayed(task, delay, unit);

        return task;
    }

    public Disposable schedulePeriodically(
            final Runnable run, final long initialDelay, final long period, final TimeUnit unit) {

        final Worker worker = createWorker();
        // Disposing the returned object sets its flag and disposes this worker. The worker's own
        // Disposable is not handed out.
        final CancellableRunnable cancellableRunnable = new CancellableRunnable(run, worker);

        Disposable d = worker.schedulePeriodically(cancellableRunnable, initialDelay, period, unit);
        if (d == EmptyDisposable.INSTANCE) {
            return d;
        }

        return cancellableRunnable;
    }

    public static final class ScheduledRunnable implements Disposable, Runnable {

        public final Runnable task;

        public final Worker worker;

        /**
         * Set only while run executes, so dispose can tell a call made from inside the task.
         */
        public Thread runner;

        public ScheduledRunnable(Runnable task, Worker worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            runner = Thread.currentThread();
            try {
                task.run();
            } finally {
                // In finally so the worker is disposed even if the task throws.
                dispose();
                runner = null;
            }
        }

        @Override
        public void dispose() {
            // From its own running thread, a NewThreadWorker is only marked disposed and shut
            // down, and only once, instead of calling worker.dispose.
            if (runner == Thread.currentThread() && (Object) worker instanceof NewThreadWorker) {
                // Disposing from its own thread only shuts the executor down
                final NewThreadWorker scheduledExecutor = (NewThreadWorker) (Object) worker;
                scheduledExecutor.shutdown();
                return;
            }
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return worker.isDisposed();
        }
    }

    public static final class CancellableRunnable implements Disposable, Runnable {

        public final Runnable task;

        public final Worker worker;

        /**
         * volatile so a dispose on another thread is seen by the next run on the worker's thread.
         */
        public volatile boolean disposed;

        public CancellableRunnable(Runnable task, Worker worker) {
            this.task = task;
            this.worker = worker;
        }

        @Override
        public void run() {
            if (!disposed) {
                try {
                    task.run();
                } catch (Throwable ex) {
                    // Fatal errors leave here without disposing the worker. Other failures dispose
                    // it, ending further runs, and are rethrown through
                    // ExceptionHelper.wrapOrThrow.
                    Exceptions.throwIfFatal(ex);
                    worker.dispose();
                    throw ExceptionHelper.wrapOrThrow(ex);
                }
            }
        }

        @Override
        public void dispose() {
            // The flag is set first so a run that begins afterwards skips the task.
            disposed = true;
            worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
