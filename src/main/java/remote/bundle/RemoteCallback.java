/*
 * Declares no members, so any class can implement it without adding methods.
 */
package remote.bundle;

public interface RemoteCallback {
}
