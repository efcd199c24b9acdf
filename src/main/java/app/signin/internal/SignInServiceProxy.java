/*
 * Client-side binder stub for the remote sign-in service. signIn writes the request as a
 * parcelable and then the callbacks as a strong binder, in that order, and sends the transaction
 * under the interface descriptor given to the superclass.
 */
package app.signin.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.base.internal.BinderProxy;
import app.base.internal.ParcelWriter;

public final class SignInServiceProxy extends BinderProxy implements SignInService {
	SignInServiceProxy(IBinder binder) {
		super(binder, "com.google.android.gms.signin.internal.ISignInService");
	}

	@Override
	public final void signIn(SignInRequest request, SignInCallbacks callbacks)
			throws RemoteException {
		Parcel data = obtainParcel();
		ParcelWriter.writeParcelable(data, request);
		ParcelWriter.writeStrongBinder(data, callbacks);
		// transaction code 12 is the sign-in call
		sendTransaction(12, data);
	}
}
