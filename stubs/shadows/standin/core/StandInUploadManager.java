package standin.core;

import com.sytevel.trace.lib.AsyncTask;
import com.sytevel.trace.lib.CloudCallback;
import com.sytevel.trace.lib.CloudService;
import com.sytevel.trace.lib.CloudUpload;
import com.sytevel.trace.lib.CloudUploadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the core's CloudUploadManager: a queue of uploads and downloads that, while
 * started, is handed one by one to the app's CloudService on a thread from the app's
 * ThreadLauncher; an upload leaves the queue when the service reports success, and counts as
 * failed when it reports failure.
 */
final class StandInUploadManager extends CloudUploadManager {
    private final CloudService service;
    private final List<CloudUpload> pending = new ArrayList<>();
    private final List<CloudUpload> failed = new ArrayList<>();
    private final List<CloudUpload> inFlight = new ArrayList<>();
    private boolean running;

    StandInUploadManager(CloudService service) {
        this.service = service;
    }

    @Override
    public long add(String fromFile, String to, String bucket, long gameId) {
        return addWithType(CloudUpload.UPLOAD_TYPE, fromFile, to, bucket, gameId);
    }

    @Override
    public long addWithType(long type, String fromFile, String to, String bucket, long gameId) {
        CloudUpload upload = new CloudUpload(StandInCore.newId(), gameId, 0, fromFile, to, bucket, false, type);
        synchronized (this) {
            pending.add(upload);
        }
        dispatch();
        return upload.getUploadId();
    }

    @Override
    public void start() {
        synchronized (this) {
            running = true;
        }
        dispatch();
    }

    @Override
    public synchronized void stop() {
        running = false;
    }

    @Override
    public synchronized boolean isRunning() {
        return running;
    }

    @Override
    public synchronized long pendingUploadCount() {
        return pending.size();
    }

    @Override
    public synchronized long pendingUploadCountForGame(long gameId) {
        return pending.stream().filter(u -> u.getGameId() == gameId).count();
    }

    @Override
    public synchronized long failedUploadCountForGame(long gameId) {
        return failed.stream().filter(u -> u.getGameId() == gameId).count();
    }

    @Override
    public boolean addTaskIdToUpload(long uploadId, long taskId) {
        throw StandInSoccerApi.unused();
    }

    /** While running, hands the queued uploads not yet handed out to the service, on a launched thread. */
    private void dispatch() {
        synchronized (this) {
            if (!running || inFlight.containsAll(pending)) return;
        }
        StandInCore.threadLauncher.startThread("cloud-upload", new AsyncTask() {
            @Override
            public void execute() {
                while (true) {
                    CloudUpload next;
                    synchronized (StandInUploadManager.this) {
                        next = pending.stream().filter(u -> !inFlight.contains(u)).findFirst().orElse(null);
                        if (!running || next == null) return;
                        inFlight.add(next);
                    }
                    service.upload(next, new Callback(next));
                }
            }
        });
    }

    private final class Callback extends CloudCallback {
        private final CloudUpload upload;

        Callback(CloudUpload upload) {
            this.upload = upload;
        }

        @Override
        public void onSuccess() {
            synchronized (StandInUploadManager.this) {
                pending.remove(upload);
                inFlight.remove(upload);
            }
        }

        @Override
        public void onFailed() {
            synchronized (StandInUploadManager.this) {
                if (pending.remove(upload)) failed.add(upload);
                inFlight.remove(upload);
            }
        }
    }
}
