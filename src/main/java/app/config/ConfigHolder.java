/*
 * Holds a context plus a label and an enabled flag that starts false.
 */
package app.config;

import android.content.Context;

public final class ConfigHolder {
  public String label;
  public boolean enabled = false;
  public final Context context;

  public ConfigHolder(Context context) {
    this.context = context;
  }
}
