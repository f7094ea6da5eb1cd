package app.time;

/**
 * Offset of the server clock from the phone's clock, in seconds (0 until a clock sync sets it).
 */
public final class ClockOffset {
    public static volatile double offset;
}
