package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyValuePair extends o6.a_2 {
    public static final Parcelable.Creator<KeyValuePair> CREATOR = new KeyValuePairCreator();
    public final String key;
    public final String value;

    public KeyValuePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int header = d.c_2.o(parcel, 20293);
        d.c_2.j(parcel, 1, this.key);
        d.c_2.j(parcel, 2, this.value);
        d.c_2.q(parcel, header);
    }
}
