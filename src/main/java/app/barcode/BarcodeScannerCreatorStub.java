/*
 * Binder stub for the barcode scanner creator interface. asInterface turns an IBinder into a
 * StringResolver, while onTransact unpacks calls with code 1 into a context wrapper and optional
 * scanner options, passes them to newBarcodeScanner and writes the resulting scanner's binder
 * back.
 */
package app.barcode;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class BarcodeScannerCreatorStub extends BinderBase implements StringResolver {
    public BarcodeScannerCreatorStub() {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    public static StringResolver asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        // A binder in the same process answers with its own StringResolver, which is returned
        // directly; any other binder is wrapped in a RemoveClickListener proxy.
        if (queryLocalInterface instanceof StringResolver) {
            return (StringResolver) queryLocalInterface;
        }
        return new RemoveClickListener(binder);
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IObjectWrapper wrappedContext = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        Parcelable.Creator<ScannerOptionsParcel> creator = ScannerOptionsParcel.CREATOR;
        int flag = ParcelCodec.FLAG;
        VideoClickListener newBarcodeScanner = newBarcodeScanner(wrappedContext,
                (ScannerOptionsParcel) (data.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(data)));
        reply.writeNoException();
        // A null scanner is sent back as a null binder, not as an error.
        reply.writeStrongBinder(newBarcodeScanner == null ? null : ((BinderBase) newBarcodeScanner).asBinder());
        return true;
    }
}
