/*
 * Runs a wrapped task after lowering the current thread to Android's background priority.
 */
package app.priority;

public final class PriorityRunnable implements Runnable{
    public final Runnable task;
    @Override public final void run(){
        // Applies to whichever thread calls run, before the task starts.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
    public PriorityRunnable(Runnable task){
        this.task = task;
    }
}
