/*
 * Subclasses supply execute, which yields a BundleResult or throws RemoteException.
 */
package remote.bundle;

import android.os.RemoteException;

public abstract class RemoteOperation {
    public abstract BundleResult execute() throws RemoteException;
}
