/*
 * Passes the final state of one S3 download to the library's CloudCallback and logs it. Only
 * COMPLETED and FAILED are acted on. Progress and every other state, such as waiting or canceled,
 * reach neither the callback nor the log.
 */
package app.trace;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.sytevel.trace.lib.CloudCallback;
import com.sytevel.trace.lib.CloudUpload;

public final class DownloadListener implements TransferListener {
    /**
     * May be null; every use is guarded.
     */
    public final CloudCallback callback;
    /**
     * Supplies the bucket and key for log messages only.
     */
    public final CloudUpload upload;

    public DownloadListener(CloudCallback cloudCallback, CloudUpload cloudUpload) {
        this.callback = cloudCallback;
        this.upload = cloudUpload;
    }

    @Override
    public void onError(int id, Exception ex) {
        // The SDK follows every error with onStateChanged(FAILED), which reports it to the callback.
        SlackLogger slackLogger = SlackLogger.INSTANCE;
        slackLogger.enqueue(
                "FAILED to download: " + upload.getBucket() + '/' + upload.getTo() + " : " + (ex != null ? ex.getLocalizedMessage() : null),
                false);
    }

    @Override
    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        CloudCallback cloudCallback;
        if (state != null && state == TransferState.COMPLETED) {
            cloudCallback = callback;
            if (cloudCallback != null) {
                // The caller hears of success before the log entry is queued.
                cloudCallback.onSuccess();
            }
            SlackLogger.INSTANCE.enqueue("Successfully downloaded: " + upload.getBucket() + '/' + upload.getTo(), false);
            return;
        }
        if (state != null && state == TransferState.FAILED) {
            cloudCallback = callback;
            if (cloudCallback != null) {
                cloudCallback.onFailed();
            }
            SlackLogger.INSTANCE.enqueue("FAILED to download: " + upload.getBucket() + '/' + upload.getTo(), false);
        }
    }
}
