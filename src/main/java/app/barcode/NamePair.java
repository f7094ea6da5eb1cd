package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamePair extends o6.a_2 {
    public static final Parcelable.Creator<NamePair> CREATOR = new CameraStatusContinuation();
    public final String name;
    public final String tag;

    public NamePair(String name, String tag) {
        this.name = name;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = d.c_2.o(parcel, 20293);
        d.c_2.j(parcel, 1, this.name);
        d.c_2.j(parcel, 2, this.tag);
        d.c_2.q(parcel, header);
    }
}
