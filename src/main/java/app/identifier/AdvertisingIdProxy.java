/*
 * Each query writes the interface token into a fresh request parcel and hands it to
 * transactAndRead with its transaction code, 1 for getId and 2 for the flag. It then reads one
 * value from the reply and recycles the reply.
 */
package app.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side proxy that calls the advertising id service through its {@link IBinder}.
 */
public final class AdvertisingIdProxy implements AdvertisingIdInterface, IInterface {
    public final IBinder remote;

    public AdvertisingIdProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Sends the request synchronously with flags 0 and rethrows any exception the remote wrote
     * into the reply. The request is recycled in every case, so callers must not reuse it. A
     * RuntimeException recycles the reply before propagating; otherwise the caller owns the
     * returned reply and must recycle it.
     */
    public final Parcel transactAndRead(int code, Parcel parameter) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        try {
            this.remote.transact(code, parameter, parcel, 0);
            parcel.readException();
        } catch (RuntimeException exception) {
            parcel.recycle();
            throw exception;
        } finally {
            parameter.recycle();
        }
        return parcel;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parameter = Parcel.obtain();
        // The token must match the descriptor the remote side checks, and it must be written
        // before any arguments.
        parameter.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        // Sends one int argument after the token, and a non-zero int in the reply reads as true.
        parameter.writeInt(1);
        Parcel parcel2 = transactAndRead(2, parameter);
        boolean isLimitAdTrackingEnabled = parcel2.readInt() != 0;
        parcel2.recycle();
        return isLimitAdTrackingEnabled;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parameter = Parcel.obtain();
        parameter.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel parcel = transactAndRead(1, parameter);
        String id = parcel.readString();
        parcel.recycle();
        return id;
    }
}
