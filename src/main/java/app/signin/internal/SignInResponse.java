/*
 * Carries the outcome of a sign-in call across a binder: a version, a ConnectionResult and an
 * optional ResolveAccountResponse. writeToParcel emits them as safe-parcel fields 1, 2 and 3.
 * CREATOR, a ResponseCreator, reads the same ids back into the package-private three-argument
 * constructor, so the ids here and in ResponseCreator must change together.
 */
package app.signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends AbstractSafeParcelable {
	public static final Parcelable.Creator<SignInResponse> CREATOR =
			new ResponseCreator();
	private final int version;
	private final ConnectionResult connectionResult;
	private final ResolveAccountResponse account;

	/**
	 * The argument is ignored. The response gets version 1,
	 * ConnectionResult(INTERNAL_ERROR, null) and no account.
	 */
	public SignInResponse(int unused) {
		this(new ConnectionResult(ConnectionResult.INTERNAL_ERROR, null), null);
	}

	SignInResponse(int version, ConnectionResult connectionResult, ResolveAccountResponse account) {
		this.version = version;
		this.connectionResult = connectionResult;
		this.account = account;
	}

	private SignInResponse(ConnectionResult connectionResult, ResolveAccountResponse account) {
		this(1, connectionResult, null);
	}

	public final ConnectionResult getConnectionResult() {
		return this.connectionResult;
	}

	public final ResolveAccountResponse getAccount() {
		return this.account;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
		SafeParcelWriter.writeInt(parcel, 1, this.version);
		SafeParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags, false);
		// With the last argument false, a null value writes no field at all, so a response without
		// an account reads back with account null.
		SafeParcelWriter.writeParcelable(parcel, 3, account, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
	}
}
