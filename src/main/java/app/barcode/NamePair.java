/*
 * Parcelable pair of two strings, written in the SafeParcel format with field ids 1 and 2.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class NamePair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<NamePair> CREATOR = new CameraStatusContinuation();
    public final String name;
    public final String tag;

    public NamePair(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header slot is filled with the total size after the fields, and the ids must match
        // what CREATOR reads. Because the last argument is false, a null name or tag is omitted.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, this.name, false);
        SafeParcelWriter.writeString(parcel, 2, this.tag, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
