package app.logging;

import com.polidea.rxandroidble2.LogOptions.Logger;

/**
 * Wraps a logger; every other reported setting is a constant in toString.
 */
public final class LoggerSetup {
   public final Logger logger;

   // Level and log settings are fixed; only the logger is configurable.
   @Override
   public final String toString() {
      return "LoggerSetup{logLevel=" + Integer.MAX_VALUE + ", macAddressLogSetting=" + Integer.MAX_VALUE + ", uuidLogSetting=" + Integer.MAX_VALUE + ", shouldLogAttributeValues=" + false + ", shouldLogScannedPeripherals=" + true + ", logger=" + this.logger + '}';
   }

   public LoggerSetup(Logger logger) {
      this.logger = logger;
   }

}
