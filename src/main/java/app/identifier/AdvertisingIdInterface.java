/*
 * Binder interface returning an id string and a boolean flag, either of which may throw
 * RemoteException.
 */
package app.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    boolean isLimitAdTrackingEnabled() throws RemoteException;
    String getId() throws RemoteException;
}
