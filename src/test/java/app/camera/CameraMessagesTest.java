/*
 * Checks the message classes only through their accessors. Default instances must be singletons,
 * shared with their builders and with nested fields. StatusVerifier must accept the low known
 * values and reject the next one.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.barcode.ProtoInfo;
import org.junit.Test;

/** The lite-message plumbing; the schema strings are blank, so nothing is serialized or parsed. */
public class CameraMessagesTest {

    @Test
    public void defaultInstancesAndBuilders() {
        CameraConfig config = CameraConfig.getDefaultInstance();
        assertSame(config, config.getDefaultInstanceForType());
        // An unset nested message returns the nested type's shared default instance rather than
        // null, so assertSame holds.
        assertSame(ProtoInfo.getDefaultInstance(), config.getInfo());
        assertEquals("", config.getTitle());
        assertTrue(config.getItems().isEmpty());
        // A builder made from the default instance reports that same instance as its default.
        CameraConfigBuilder builder = config.newBuilderForType();
        assertSame(config, builder.getDefaultInstanceForType());

        CameraStatus status = CameraStatus.getDefaultInstance();
        assertTrue(status.isInitialized());
        assertSame(DeviceInfo.getDefaultInstance(), status.getPrimary());
        assertSame(status, status.newBuilderForType().getDefaultInstanceForType());
    }

    @Test
    public void statusVerifierAcceptsKnownValues() {
        // 0 and 2 pass and 3 fails, so 2 is the top of the accepted range.
        assertTrue(StatusVerifier.INSTANCE.isInRange(0) && StatusVerifier.INSTANCE.isInRange(2));
        assertFalse(StatusVerifier.INSTANCE.isInRange(3));
    }
}
