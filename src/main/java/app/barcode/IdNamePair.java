package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdNamePair extends o6.a_2 {
    public static final Parcelable.Creator<IdNamePair> CREATOR = new TracerStatusContinuation();
    public final int number;
    public final String label;

    public IdNamePair(int number, String label) {
        this.number = number;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = d.c_2.o(parcel, 20293);
        d.c_2.f(parcel, 1, this.number);
        d.c_2.j(parcel, 2, this.label);
        d.c_2.q(parcel, header);
    }
}
