/*
 * Immutable holder for one LocationConfig; ConfigHolderProvider builds a new one on every get.
 */
package app.logging;

import app.location.LocationConfig;

public final class ConfigHolder {
   public final LocationConfig config;

   public ConfigHolder(LocationConfig config) {
      this.config = config;
   }

}
