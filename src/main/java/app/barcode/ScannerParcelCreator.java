/*
 * Rebuilds a QRCodeScanPage from a SafeParcel-encoded Parcel, reading an int field and a
 * string-array field by their ids and skipping any others.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScannerParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String[] strArr = null;
        int pos = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the header's low 16 bits, the field id: id 1 fills pos and id 2 the
            // string array. Absent fields leave 0 and null, so a parcel holding only id 1 with 5
            // yields QRCodeScanPage(5, null).
            char type = (char) header;
            if (type == 1) {
                pos = SafeParcelReader.readInt(parcel, header);
            } else if (type != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                strArr = SafeParcelReader.createStringArray(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new QRCodeScanPage(pos, strArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new QRCodeScanPage[size];
    }
}
