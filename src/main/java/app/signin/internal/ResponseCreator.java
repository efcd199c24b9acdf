/*
 * Rebuilds a SignInResponse from a safe-parcel, using the field ids that
 * SignInResponse.writeToParcel writes: 1 is the int version, 2 a ConnectionResult and 3 a
 * ResolveAccountResponse. Fields are read in whatever order they appear, up to the end offset
 * taken from the object header. Unknown ids are skipped, and absent fields stay 0 or null.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResponseCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		ConnectionResult connectionResult = null;
		int version = 0;
		ResolveAccountResponse account = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			// Dispatch is by field id, not by position, so added or reordered fields still parse.
			switch (SafeParcelReader.getFieldId(header)) {
				case 3:
					account = SafeParcelReader.createParcelable(parcel, header, ResolveAccountResponse.CREATOR);
					break;
				case 2:
					connectionResult =
							SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
					break;
				case 1:
					version = SafeParcelReader.readInt(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new SignInResponse(version, connectionResult, account);
	}

	@Override
	public final Object[] newArray(int size) {
		return new SignInResponse[size];
	}
}
