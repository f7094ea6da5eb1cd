/*
 * Serializes values into an Android Parcel as numbered fields, each led by an int header.
 * Fixed-size writers put the byte size in the header's upper 16 bits and the field number in the
 * lower 16, then write the value. Variable-size writers call beginHeader, which writes a 0xFFFF
 * marker in the upper half and a zero placeholder length. They then write the data and pass the
 * position beginHeader returned to finishHeader, which patches the placeholder with the byte
 * count. Array and list elements get their own length prefix from writeNestedParcelable.
 */
package app.utils;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import f7.b2_2;
import f7.q;

import ib.h_2;

import java.util.List;

import k9.d_2;
import k9.g_2;
import k9.z_2;

import y6.pa_2;
import y6.qa_2;

public final class ParcelWriter implements b2_2, g_2 {
	
	/**
	 * The class has no instance fields, so this and INSTANCE behave the same; they are just
	 * distinct objects.
	 */
	public final static ParcelWriter SECOND_INSTANCE = new ParcelWriter();
	public final static ParcelWriter INSTANCE = new ParcelWriter();
	
	/**
	 * A header is always written, even for false: field 3 becomes header 0x00040003 (size 4)
	 * followed by 1 or 0. Field numbers must fit in 16 bits or they spill into the size bits.
	 */
	public final static void writeBoolean(Parcel p, int parcelField, boolean
			value) {
		
		parcelField = parcelField | 0x40000;
		p.writeInt(parcelField);
		p.writeInt(value ? 1 : 0);
	}
	
	/**
	 * A null bundle writes nothing, not even a header, so the field is simply absent; every object
	 * writer here treats null the same way.
	 */
	public final static void writeBundle(Parcel parcel, int parcelField,
	                              Bundle
			value) {
		if (value != null) {
			int savedParcelField = beginHeader(parcel, parcelField);
			parcel.writeBundle(value);
			finishHeader(parcel, savedParcelField);
		}
	}
	
	
	public final static void writeBinder(Parcel parcel, int parcelField,
	                              IBinder
				                              value) {
		if (value != null) {
			int savedParcelField = beginHeader(parcel, parcelField);
			parcel.writeStrongBinder(value);
			finishHeader(parcel, savedParcelField);
		}
	}
	
	
	public final static void writeInt(Parcel p, int parcelField, int
			value) {
		
		parcelField = parcelField | 0x40000;
		p.writeInt(parcelField);
		p.writeInt(value);
	}

	
	public final static void writeIntArray(Parcel parcel, int parcelField,
	                              int[] value) {
		if (value != null) {
			int savedParcelField = beginHeader(parcel, parcelField);
			parcel.writeIntArray(value);
			finishHeader(parcel, savedParcelField);
		}
	}
	
	
	/**
	 * Size 8 goes in the upper half, so field 5 becomes header 0x00080005 followed by the
	 * eight-byte long.
	 */
	public final static void writeLong(Parcel p, int parcelField, long
			value) {
		
		parcelField = parcelField | 0x80000;
		p.writeInt(parcelField);
		p.writeLong(value);
	}
		
	
	public final static void writeParcelable(Parcel parcel, int parcelField,
									  Parcelable value, int flags) {
		if (value != null) {
			int savedParcelField = beginHeader(parcel, parcelField);
			value.writeToParcel(parcel, flags);
			finishHeader(parcel, savedParcelField);
		}
	}
	
	
	public final static void writeString(Parcel parcel, int parcelField,
	                              String value) {
		if (value != null) {
			int savedParcelField = beginHeader(parcel, parcelField);
			parcel.writeString(value);
			finishHeader(parcel, savedParcelField);
		}
	}
	
	
	public final static void writeStringArray(Parcel parcel, int parcelField,
									   String[] value) {
		if (value != null) {
			int savedParcelField = beginHeader(parcel, parcelField);
			parcel.writeStringArray(value);
			finishHeader(parcel, savedParcelField);
		}
	}
	
	public final static void writeStringList(Parcel parcel, int parcelField,
											 List
			value) {
		if (value != null) {
			int savedParcelField = beginHeader(parcel, parcelField);
			parcel.writeStringList(value);
			finishHeader(parcel, savedParcelField);
		}
	}
	
	/**
	 * Writes the element count, then for each element either 0 for null or a length-prefixed body
	 * from writeNestedParcelable, all inside one variable-size field.
	 */
	public final static void writeParcelableArray(Parcel parcel,
	                                              int parcelField,
	                                       Parcelable[] value, int flags) {
		if (value != null) {
			int savedParcelField = beginHeader(parcel, parcelField);
			final int N = value.length;
			parcel.writeInt(N);
			for (int i = 0; i < N; i++) {
				Parcelable p = value[i];
				if (p == null) {
					parcel.writeInt(0);
				} else {
					writeNestedParcelable(parcel, p, flags);
				}
			}
			finishHeader(parcel, savedParcelField);
		}
	}
	
	/**
	 * Same layout as writeParcelableArray, but each element is cast to Parcelable, so a
	 * non-Parcelable element throws ClassCastException, and every element is written with flags 0.
	 */
	public final static void writeParcelableList(Parcel parcel, int parcelField,
	                                             List
			                                      value) {
		if (value != null) {
			int savedParcelField = beginHeader(parcel, parcelField);
			final int N = value.size();
			parcel.writeInt(N);
			for (int i = 0; i < N; i++) {
				Parcelable p = (Parcelable) value.get(i);
				if (p == null) {
					parcel.writeInt(0);
				} else {
					writeNestedParcelable(parcel, p, 0);
				}
			}
			finishHeader(parcel, savedParcelField);
		}
	}
	
	
	
	/**
	 * Returns the position just after the placeholder, where the value's bytes start; e.g. called
	 * at 100, the header sits at 100, the placeholder at 104, and 108 is returned.
	 */
	public final static int beginHeader(Parcel parcel, int parcelField) {
		parcel.writeInt(parcelField | 0xffff0000);
		parcel.writeInt(0);
		return parcel.dataPosition();
	}
	
	/**
	 * Steps back 4 bytes from the start to the placeholder, writes the byte count, then restores
	 * the end position so later writes append; continuing the example, data ending at 140 puts 32
	 * at 104.
	 */
	public final static void finishHeader(Parcel parcel, int startPosition) {
		final int endPosition = parcel.dataPosition();
		parcel.setDataPosition(startPosition - 4);
		int parcelledSize = endPosition - startPosition;
		parcel.writeInt(parcelledSize);
		parcel.setDataPosition(endPosition);
	}
	
	public final static void writeNestedParcelable(Parcel parcel, Parcelable
			value, int flags) {
		// Writes 1 as a temporary length and replaces it with the body's byte count once the body
		// is written; callers write 0 instead for a null element.
		final int sizePosition = parcel.dataPosition();
		parcel.writeInt(1);
		final int startPosition = parcel.dataPosition();
		value.writeToParcel(parcel, flags);
		final int endPosition = parcel.dataPosition();
		parcel.setDataPosition(sizePosition);
		int parcelledSize = endPosition - startPosition;
		parcel.writeInt(parcelledSize);
		parcel.setDataPosition(endPosition);
	}
	
	@Override
	public Object a() {
		List list = q.a;
		return ((pa_2) qa_2.j.a()).a();
	}
	
	/**
	 * Requires the provider to be a z_2, or the cast throws ClassCastException; it fetches the h_2
	 * component and returns a new jb.b_2 on every call.
	 */
	@Override
	public Object b(d_2 componentProvider) {
		h_2 linkedDeliveryMechanism =
		((z_2) componentProvider).get(h_2.class);
		final jb.b_2 result = new jb.b_2();
		return result;
	}
	
	/**
	 * Undoes zigzag encoding: the low bit gives the sign and the remaining bits the magnitude, so
	 * 0, 1, 2, 3, 4 map to 0, -1, 1, -2, 2; for 3, -(1) ^ 1 is -2. The unsigned shift keeps the
	 * top bit from spreading into the result.
	 */
	public static long decodeZigZagLong(long n) {
		return (long)(-(n & 1L) ^ n >>> 1);
	}
	
	/**
	 * Int form of the same mapping; e.g. 4 gives 0 ^ 2 = 2.
	 */
	public static int decodeZigZagInt(int n) {
		return -(n & 1) ^ n >>> 1;
	}
	
}
