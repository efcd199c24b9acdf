/*
 * Wire form of a sign-in request. writeToParcel frames a version int under id 1 and an account
 * request under id 2 inside one object header, and CREATOR reads them back by id.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Field ids 1 version and 2 request must stay the same as the ids that RequestCreator reads.
 */
public final class SignInRequest extends AbstractSafeParcelable {
	public static final Parcelable.Creator<SignInRequest> CREATOR =
			new RequestCreator();
	private final int version;
	private final ResolveAccountRequest request;

	SignInRequest(int version, ResolveAccountRequest request) {
		this.version = version;
		this.request = request;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// beginObjectHeader reserves room for a length that finishObjectHeader fills in later, so
		// the two must pair around every field written.
		int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, this.version);
		// With the last argument false, a null request writes no field at all, and it reads back
		// as null.
		SafeParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}
