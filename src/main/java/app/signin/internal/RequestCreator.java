/*
 * Rebuilds a SignInRequest from a safe-parcel. It finds where the object ends from its header,
 * then reads fields until that end: field 1 is the int version, field 2 a nested
 * ResolveAccountRequest, and any other field id is skipped. Absent fields leave version 0 and a
 * null request.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RequestCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		ResolveAccountRequest request = null;
		int version = 0;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 2:
					request =
							SafeParcelReader.createParcelable(parcel, header, ResolveAccountRequest.CREATOR);
					break;
				case 1:
					version = SafeParcelReader.readInt(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		// Checks that reading stopped exactly at the end offset returned by validateObjectHeader.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new SignInRequest(version, request);
	}

	@Override
	public final Object[] newArray(int size) {
		return new SignInRequest[size];
	}
}
