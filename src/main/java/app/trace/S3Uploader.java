/*
 * Creates an Amazon S3 client and a TransferUtility for the US East 1 region. Requests are signed
 * with credentials that CognitoCachingCredentialsProvider fetches from a Cognito identity pool and
 * caches. Connections time out after 10000 ms, and a failed request is retried up to 3 times. The
 * client's endpoint comes from a string resource.
 */
package app.trace;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.sytevel.traceteams.R;

public final class S3Uploader {
  public CognitoCachingCredentialsProvider credentials;
  public TransferUtility transferUtility;
  public AmazonS3Client s3Client;
  
  public S3Uploader(Context applicationContext) {
    credentials = new CognitoCachingCredentialsProvider(applicationContext.getApplicationContext(),
      "us-east-1:00000000-0000-0000-0000-000000000000", Regions.US_EAST_1);
    
    ClientConfiguration configuration = new ClientConfiguration();
    configuration.setConnectionTimeout(10000);
    configuration.setMaxErrorRetry(3);

    // The endpoint set on the next line replaces the region's default host for every request from
    // this client.
    s3Client = new AmazonS3Client(credentials, Region.getRegion(Regions.US_EAST_1), configuration);
    // The S3 endpoint is a setting (it points at this machine).
    s3Client.setEndpoint(applicationContext.getString(R.string.s3_endpoint));

    // Transfers started through this utility use the client configured above, including its
    // endpoint.
    transferUtility = TransferUtility.builder().s3Client(s3Client).context(applicationContext).build();
    // Creates the handler TransferUtility relies on to pause transfers when the network drops and
    // resume them when it returns. The returned instance is not kept.
    TransferNetworkLossHandler.getInstance(applicationContext);
  }
}
