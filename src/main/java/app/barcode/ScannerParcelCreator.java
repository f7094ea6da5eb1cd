package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelReader;

public final class ScannerParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateHeader(parcel);
        String[] strArr = null;
        int pos = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char type = (char) header;
            if (type == 1) {
                pos = ParcelReader.readInt(parcel, header);
            } else if (type != 2) {
                ParcelReader.skipField(parcel, header);
            } else {
                strArr = ParcelReader.readStringArray(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new QRCodeScanPage(pos, strArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new QRCodeScanPage[size];
    }
}
