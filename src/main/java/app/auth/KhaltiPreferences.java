/*
 * Payment options list preloaded in a fixed order: KHALTI, EBANKING, MOBILE_BANKING, CONNECT_IPS,
 * SCT.
 */
package app.auth;

import com.khalti.checkout.helper.PaymentPreference;

import java.util.ArrayList;

public final class KhaltiPreferences extends ArrayList<PaymentPreference> {
    @Override
    public final boolean contains(Object obj) {
        // An argument of another type returns false or -1 without searching the list. null still
        // goes to the ArrayList lookup, so contains(null) and indexOf(null) behave as in
        // ArrayList.
        if (obj == null || obj instanceof PaymentPreference) {
            return super.contains((PaymentPreference) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj == null || obj instanceof PaymentPreference) {
            return super.indexOf((PaymentPreference) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null || obj instanceof PaymentPreference) {
            return super.lastIndexOf((PaymentPreference) obj);
        }
        return -1;
    }

    @Override
    public final boolean remove(Object obj) {
        // remove follows the same rule: a foreign type returns false and leaves the list
        // unchanged.
        if (obj == null || obj instanceof PaymentPreference) {
            return super.remove((PaymentPreference) obj);
        }
        return false;
    }

    public KhaltiPreferences() {
        add(PaymentPreference.KHALTI);
        add(PaymentPreference.EBANKING);
        add(PaymentPreference.MOBILE_BANKING);
        add(PaymentPreference.CONNECT_IPS);
        add(PaymentPreference.SCT);
    }
}
