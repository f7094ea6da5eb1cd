package app.lannoria;

/**
 * Bits of the tracing session's sync stage that the stop and rain-delay pages mark done. The panel
 * reads them: 8 ends tracing (Stop disabled), 32 marks a rain delay (Start enabled again).
 */
public enum SyncBitFlag {
    StopTracingBit(8),
    RainDelayStartedBit(32);

    public final int bitValue;

    SyncBitFlag(int bitValue) {
        this.bitValue = bitValue;
    }
}
