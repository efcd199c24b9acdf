/*
 * Base for binder proxies. A subclass takes a parcel from obtainParcel, writes its arguments after
 * the interface token, and passes it to sendTransaction. That call blocks for the reply and
 * rethrows any exception the service wrote there. One binder and descriptor serve every call.
 */
package app.base.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the proxies that call a service through the binder they were given.
 */
public class BinderProxy implements IInterface {
	private final IBinder remote;
	private final String descriptor;

	protected BinderProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public IBinder asBinder() {
		return this.remote;
	}

	/**
	 * A parcel that already holds the interface token.
	 */
	protected final Parcel obtainParcel() {
		Parcel data = Parcel.obtain();
		data.writeInterfaceToken(this.descriptor);
		return data;
	}

	/**
	 * Sends data and rethrows an exception that the reply carries. Both parcels are recycled.
	 */
	protected final void sendTransaction(int code, Parcel data) throws RemoteException {
		Parcel reply = Parcel.obtain();
		try {
			// Flags 0 makes the call wait for the reply, and a dead binder throws RemoteException
			// here.
			this.remote.transact(code, data, reply, 0);
			reply.readException();
		} finally {
			// The parcel is recycled even when transact throws, so the caller must not use data
			// after this call.
			data.recycle();
			reply.recycle();
		}
	}
}
