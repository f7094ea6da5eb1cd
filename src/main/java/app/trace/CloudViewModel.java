/*
 * Connects the shared cloud library to S3 transfers. Construction fetches the API and registers an
 * UploadService with its upload manager, so each job the manager hands over arrives in doUpload.
 * doUpload sends type-1 jobs to doDownload and uploads the rest. awsService must be assigned
 * before the first job. Failures that happen before a transfer starts go to the callback at once;
 * later outcomes arrive through the transfer listeners.
 */
package app.trace;

import androidx.lifecycle.ViewModel;

import app.barcode.LoggerHub;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.sytevel.trace.lib.CloudCallback;
import com.sytevel.trace.lib.CloudService;
import com.sytevel.trace.lib.CloudUpload;
import com.sytevel.trace.lib.CloudUploadManager;
import com.sytevel.trace.lib.SoccerApi;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class CloudViewModel extends ViewModel {
    /**
     * Not set here; while it is null, every transfer fails through the catch block.
     */
    public S3Uploader awsService;
    public final SoccerApi soccerApi = TraceClient.companion.getApi();
    public final CloudUploadManager uploadManager = soccerApi.createUploadManager(new UploadService());

    public final void doDownload(CloudUpload cloudUpload, CloudCallback cloudCallback) {
        try {
            S3Uploader s3Uploader = this.awsService;
            if (s3Uploader != null) {
                String fromFile = cloudUpload.getFromFile();
                Intrinsics.checkNotNullExpressionValue(fromFile, "load.fromFile");
                String bucket = cloudUpload.getBucket();
                Intrinsics.checkNotNullExpressionValue(bucket, "load.bucket");
                String to = cloudUpload.getTo();
                Intrinsics.checkNotNullExpressionValue(to, "load.to");
                // The S3 key is `to` in both directions; here the local file fromFile is written
                // rather than read.
                TransferObserver download = s3Uploader.transferUtility.download(bucket, to, new File(fromFile));
                Intrinsics.checkNotNullExpressionValue(download, "transferUtility.download… File(localFileNamePath))");
                download.setTransferListener(
                        new DownloadListener(cloudCallback, cloudUpload)
                );
                return;
            }
            // This call always throws and lands in the catch below, so the `throw null` after it
            // is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("awsService");
            throw null;
        } catch (Exception e) {
            // Only failures that happen before the transfer starts arrive here. The callback may
            // be null.
            if (cloudCallback != null) {
                cloudCallback.onFailed();
            }
            SlackLogger.INSTANCE.enqueue(
                    "FAILED to download: " + cloudUpload.getBucket() + '/' + cloudUpload.getTo() + " : " + e.getLocalizedMessage(),
                    false);
        }
    }

    public final void doUpload(CloudUpload cloudUpload, CloudCallback cloudCallback) {
        long type = cloudUpload.getType();
        // Type 1 marks a download job; any other type is uploaded.
        if (type == 1L) {
            doDownload(cloudUpload, cloudCallback);
            return;
        }
        LoggerHub.logger.info("doUpload with " + cloudUpload.getFromFile() + " -> " + cloudUpload.getBucket() + '/' + cloudUpload.getTo());
        try {
            S3Uploader s3Uploader = this.awsService;
            if (s3Uploader != null) {
                String fromFile = cloudUpload.getFromFile();
                Intrinsics.checkNotNullExpressionValue(fromFile, "load.fromFile");
                String bucket = cloudUpload.getBucket();
                Intrinsics.checkNotNullExpressionValue(bucket, "load.bucket");
                String to = cloudUpload.getTo();
                Intrinsics.checkNotNullExpressionValue(to, "load.to");
                TransferObserver upload = s3Uploader.transferUtility.upload(bucket, to, new File(fromFile));
                Intrinsics.checkNotNullExpressionValue(upload, "transferUtility.upload(b…path, File(fileToUpload))");
                upload.setTransferListener(
                        new UploadListener(cloudCallback, cloudUpload)
                );
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("awsService");
            throw null;
        } catch (Exception e) {
            if (cloudCallback != null) {
                cloudCallback.onFailed();
            }
            SlackLogger.INSTANCE.enqueue(
                    "Upload failed " + cloudUpload.getFromFile() + " -> " + cloudUpload.getBucket() + '/' + cloudUpload.getTo() + ": " + e.getLocalizedMessage(),
                    false);
        }
    }

    /**
     * Adapter handed to the upload manager. Jobs with a null upload are dropped without calling
     * the callback.
     */
    public final class UploadService extends CloudService {
        @Override
        public void upload(CloudUpload cloudUpload, CloudCallback cloudCallback) {
            if (cloudUpload != null) {
                doUpload(cloudUpload, cloudCallback);
            }
        }
    }
}
