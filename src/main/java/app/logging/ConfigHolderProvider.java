/*
 * Injection provider that returns a new ConfigHolder on each get, wrapping whatever the Lazy
 * configProvider yields; that Lazy is fixed in the constructor.
 */
package app.logging;

import androidx.lifecycle.o0_2;

import app.location.LocationConfig;

import bleshadow.dagger.Lazy;

import bleshadow.javax.inject.Provider;

public final class ConfigHolderProvider implements Provider {
   public final Lazy<LocationConfig> configProvider;

   @Override
   public final Object get() {
      return new ConfigHolder(this.configProvider.get());
   }

   public ConfigHolderProvider() {
      this.configProvider = o0_2.l;
   }
}
