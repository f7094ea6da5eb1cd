package standin.services;

import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.auth.BasicSessionCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Stands in for the Amazon Cognito identity service that CognitoCachingCredentialsProvider asks
 * for an identity in its pool and that identity's temporary credentials: here the provider gets
 * an identity of its pool and credentials issued for it on the spot, and keeps them, as it keeps
 * what Cognito hands out. The loopback S3 (LoopbackS3) takes any signed call.
 */
@Implements(CognitoCachingCredentialsProvider.class)
public class ShadowCognitoCachingCredentialsProvider {
    @RealObject private CognitoCachingCredentialsProvider provider;
    private String identityId;
    private AWSSessionCredentials credentials;

    @Implementation
    protected synchronized String getIdentityId() {
        if (identityId == null) {
            String region = provider.getIdentityPoolId().split(":")[0];
            identityId = region + ":" + UUID.randomUUID();
        }
        return identityId;
    }

    @Implementation
    protected synchronized AWSSessionCredentials getCredentials() {
        if (credentials == null) {
            String identity = getIdentityId();
            credentials = new BasicSessionCredentials(
                    "ASIA" + UUID.nameUUIDFromBytes(identity.getBytes()).toString().replace("-", "").substring(0, 16).toUpperCase(),
                    UUID.randomUUID().toString().replace("-", ""),
                    UUID.randomUUID().toString());
        }
        return credentials;
    }
}
