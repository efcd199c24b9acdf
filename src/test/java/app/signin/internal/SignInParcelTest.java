/*
 * Checks the sign-in wire formats under Robolectric. The request and response round-trip through
 * their creators, and the creators read fields by id in any order. The proxy sends a request and
 * callbacks as one binder transaction. Most equality checks compare marshalled bytes: writing a
 * read-back object must reproduce the exact bytes of the original.
 */
package app.signin.internal;

import android.accounts.Account;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelTest {
    /**
     * Shared payloads reused by several tests.
     */
    private static final ResolveAccountRequest REQUEST =
            new ResolveAccountRequest(new Account("sam@example.com", "com.example"), 7, null);
    private static final ResolveAccountResponse ACCOUNT =
            new ResolveAccountResponse(new ConnectionResult(ConnectionResult.SUCCESS));

    /**
     * marshall returns the parcel's raw bytes, so two objects compare equal here only if they
     * write identical wire data.
     */
    private static byte[] bytes(Consumer<Parcel> writer) {
        Parcel parcel = Parcel.obtain();
        writer.accept(parcel);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    private static byte[] bytes(Parcelable parcelable) {
        return bytes(parcel -> parcelable.writeToParcel(parcel, 0));
    }

    /**
     * unmarshall leaves the position at the end of the data, so it is rewound before the creator
     * reads.
     */
    private static <T> T read(byte[] bytes, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        T object = creator.createFromParcel(parcel);
        parcel.recycle();
        return object;
    }

    /** Writes an object header around the given fields, in the order given. */
    private static byte[] fields(Consumer<Parcel> writer) {
        // Lets a test build input that writeToParcel never produces: fields out of order, unknown
        // ids or missing ones.
        return bytes(parcel -> {
            int header = SafeParcelWriter.beginObjectHeader(parcel);
            writer.accept(parcel);
            SafeParcelWriter.finishObjectHeader(parcel, header);
        });
    }

    @Test
    public void requestAndResponseReadBackThroughTheirCreators() {
        SignInRequest request = new SignInRequest(3, REQUEST);
        // SignInRequest exposes no getters, so the round trip is checked by writing the copy
        // again.
        assertArrayEquals(bytes(request), bytes(read(bytes(request), SignInRequest.CREATOR)));

        SignInResponse response = new SignInResponse(5, new ConnectionResult(4), ACCOUNT);
        SignInResponse copy = read(bytes(response), SignInResponse.CREATOR);
        assertEquals(new ConnectionResult(4), copy.getConnectionResult());
        assertEquals(ACCOUNT.getConnectionResult(), copy.getAccount().getConnectionResult());
        assertArrayEquals(bytes(response), bytes(copy));
    }

    @Test
    public void fieldsAreReadByIdInAnyOrderUnknownSkippedMissingAtDefaults() {
        // Written as id 2, then an unknown id 9, then id 1. The reader must skip id 9 and place
        // each known field by its id.
        byte[] request = fields(parcel -> {
            SafeParcelWriter.writeParcelable(parcel, 2, REQUEST, 0, false);
            SafeParcelWriter.writeString(parcel, 9, "unknown", false);
            SafeParcelWriter.writeInt(parcel, 1, 3);
        });
        assertArrayEquals(bytes(new SignInRequest(3, REQUEST)), bytes(read(request, SignInRequest.CREATOR)));
        // With no id 2 written, the request reads back as null.
        byte[] versionOnly = fields(parcel -> SafeParcelWriter.writeInt(parcel, 1, 3));
        assertArrayEquals(bytes(new SignInRequest(3, null)), bytes(read(versionOnly, SignInRequest.CREATOR)));

        // Id 2 is absent and id 7 is unknown, so the connection result stays null while version 2
        // and the account survive.
        byte[] response = fields(parcel -> {
            SafeParcelWriter.writeParcelable(parcel, 3, ACCOUNT, 0, false);
            SafeParcelWriter.writeInt(parcel, 7, 42);
            SafeParcelWriter.writeInt(parcel, 1, 2);
        });
        SignInResponse copy = read(response, SignInResponse.CREATOR);
        assertNull(copy.getConnectionResult());
        assertEquals(ACCOUNT.getConnectionResult(), copy.getAccount().getConnectionResult());
        assertArrayEquals(bytes(new SignInResponse(2, null, ACCOUNT)), bytes(copy));
        // An empty header reads back as version 0 with two nulls.
        SignInResponse empty = read(fields(parcel -> { }), SignInResponse.CREATOR);
        assertArrayEquals(bytes(new SignInResponse(0, null, null)), bytes(empty));
    }

    @Test
    public void oneArgumentResponseIsVersionOneWithErrorEightAndNoAccount() {
        // The one-argument constructor, given 0, writes version 1, a connection result with error
        // code 8 and no account.
        SignInResponse copy = read(bytes(new SignInResponse(0)), SignInResponse.CREATOR);
        assertEquals(8, copy.getConnectionResult().getErrorCode());
        assertNull(copy.getAccount());
        assertArrayEquals(bytes(new SignInResponse(1, new ConnectionResult(8, null), null)), bytes(copy));
    }

    @Test
    public void signInSendsTokenRequestAndCallbacksAsTransactionTwelve() throws RemoteException {
        // Must equal the token the proxy writes, or enforceInterface throws before anything is
        // recorded.
        String descriptor = "com.google.android.gms.signin.internal.ISignInService";
        IBinder callbacksBinder = new Binder();
        SignInCallbacks callbacks = () -> callbacksBinder;
        SignInRequest request = new SignInRequest(1, REQUEST);
        // An array, because the anonymous Binder cannot assign to locals of this method.
        Object[] received = new Object[3];
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(descriptor);
                received[0] = code;
                // Mirrors the proxy's layout: the presence marker and request first, then the
                // callbacks binder.
                received[1] = data.readInt() == 1 ? SignInRequest.CREATOR.createFromParcel(data) : null;
                received[2] = data.readStrongBinder();
                // A null request makes the service write an exception, so the second call checks
                // that readException rethrows it to the caller.
                if (received[1] == null) {
                    reply.writeException(new IllegalStateException("no request"));
                } else {
                    reply.writeNoException();
                }
                return true;
            }
        };
        // A local Binder runs onTransact on this thread, so received is already filled when signIn
        // returns.
        SignInServiceProxy proxy = new SignInServiceProxy(service);
        assertSame(service, proxy.asBinder());

        proxy.signIn(request, callbacks);
        assertEquals(12, received[0]);
        assertArrayEquals(bytes(request), bytes((SignInRequest) received[1]));
        assertSame(callbacksBinder, received[2]);

        assertThrows(IllegalStateException.class, () -> proxy.signIn(null, null));
        // A null callbacks object goes over as a null binder.
        assertNull(received[2]);
    }
}
