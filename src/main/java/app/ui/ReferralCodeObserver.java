/*
 * Copies the referral code from an MrDetailModel emission into the referral fragment and its code
 * text view; other value types are ignored.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.prilefen.marketplace.model.mrdetailmodel.Data;
import com.prilefen.marketplace.model.mrdetailmodel.MarketRepresentative;
import com.prilefen.marketplace.model.mrdetailmodel.MrDetailModel;

public final class ReferralCodeObserver implements Observer<Object> {

    public final ReferralFragment referralFragment;

    public ReferralCodeObserver(ReferralFragment referralFragment) {
        this.referralFragment = referralFragment;
    }

    @Override
    public void onChanged(final Object t) {
        if (t instanceof MrDetailModel) {
            Data data = ((MrDetailModel) t).getData();
            MarketRepresentative marketRepresentative;
            String code;
            // Each assignment inside the condition steps one level deeper, so a null data,
            // representative or code all end with an empty code instead of a NullPointerException.
            if (data == null || (marketRepresentative = data.getMarketRepresentative()) == null
                    || (code = marketRepresentative.getReferalCode()) == null) {
                code = "";
            }
            referralFragment.referalCode = code;
            // An empty code is still stored, but the text view keeps whatever it showed before.
            if (!referralFragment.referalCode.isEmpty())
                if (referralFragment.codeText != null)
                    referralFragment.codeText.setText(referralFragment.referalCode);
        }
    }
}
