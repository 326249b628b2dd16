/*
 * Wraps a single Android Bundle in a public final field fixed at construction.
 */
package remote.bundle;

import android.os.Bundle;

public class BundleResult {

    public final Bundle bundle;

    public BundleResult(Bundle bundle) {
        this.bundle = bundle;
    }
}
