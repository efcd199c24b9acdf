package app.signin.internal;

import android.os.IInterface;

/**
 * The caller's callbacks for a sign-in; only their binder goes over the wire.
 */
public interface SignInCallbacks extends IInterface {
}
