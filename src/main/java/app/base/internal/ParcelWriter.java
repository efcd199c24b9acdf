/*
 * Static helpers that write values so a reader can tell them apart from null: a one-int presence
 * marker before a parcelable, and a null binder for a null interface.
 */
package app.base.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelWriter {
	private ParcelWriter() {
	}

	/**
	 * Writes 1 then the object, or 0 for null.
	 */
	public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
		// The sign-in test's service reads this marker and calls a creator only when readInt()
		// returns 1.
		if (parcelable == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			parcelable.writeToParcel(parcel, 0);
		}
	}

	public static void writeStrongBinder(Parcel parcel, IInterface iInterface) {
		parcel.writeStrongBinder(iInterface == null ? null : iInterface.asBinder());
	}
}
