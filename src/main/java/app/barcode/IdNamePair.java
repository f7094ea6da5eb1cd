/*
 * Parcelable pair of an int and a string, written in the SafeParcel format with field ids 1 and 2.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IdNamePair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdNamePair> CREATOR = new TracerStatusContinuation();
    public final int number;
    public final String label;

    public IdNamePair(int number, String label) {
        this.number = number;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header reserves room for the object's total size, which finishObjectHeader fills in
        // after the fields. The ids written here must match what CREATOR reads. Because the last
        // argument is false, a null label is left out.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.number);
        SafeParcelWriter.writeString(parcel, 2, this.label, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
