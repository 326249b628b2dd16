/*
 * Shows the referral screen: the user's referral code with share, copy and back buttons, or an
 * alert when no auth token is stored. onViewCreated looks up the views and wires a
 * ReferralClickListener to each button. It also observes the view model's mrDetails with
 * ReferralCodeObserver, which fills referalCode and codeText. refreshReferral runs on every resume
 * and whenever the fragment is unhidden; it reads the token again and requests the details again.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.ProfileViewModel;

import com.prilefen.marketplace.R;

import unnamed.ReferralClickListener;

public final class ReferralFragment extends Fragment {
    public ProfileViewModel viewModel;
    /**
     * referalCode is set by ReferralCodeObserver; authToken holds the stored "auth" preference as
     * of the last read.
     */
    public String referalCode, authToken;
    public TextView codeText, alertView;
    public ImageView ref_back, shareButton, copyButton;
    public LinearLayout layout_referal;


    /**
     * Uses layout_referal and alertView from onViewCreated, so it must not run before the view
     * exists; in the fragment lifecycle onResume follows onViewCreated.
     */
    public final void refreshReferral() {
        Context context = getContext();
        assert context != null;
        // A missing key yields the empty default, which the branch below treats as signed out.
        authToken = String.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getString("auth", ""));
        if (authToken.isEmpty()) {
            layout_referal.setVisibility(View.GONE);
            alertView.setVisibility(View.VISIBLE);
        } else {
            if (viewModel != null) {
                // Details are requested again on each refresh, so the observer receives a code
                // that becomes available after sign-in.
                viewModel.loadMrDetails();
            }
            layout_referal.setVisibility(View.VISIBLE);
            alertView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        assert context != null;
        authToken = String.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getString("auth", ""));

        // Scoped to this fragment's ViewModelStore, so the same view model survives configuration
        // changes.
        viewModel = new ViewModelProvider(this).get(ProfileViewModel.class);


        // At this point getView() returns the view just created by onCreateView.
        codeText = getView() != null ? getView().findViewById(R.id.txt_code) : null;
        shareButton = getView() != null ? getView().findViewById(R.id.img_share) : null;
        copyButton = getView() != null ? getView().findViewById(R.id.img_copyText) : null;
        layout_referal = (getView() != null ? getView().findViewById(R.id.layout_referal_code) : null);
        alertView = (getView() != null ? getView().findViewById(R.id.txt_alert_view) : null);
        ref_back = (getView() != null ? getView().findViewById(R.id.back_re) : null);


        if (shareButton != null) {
            // One listener class serves all three buttons, told apart by the index 0, 1 or 2.
            shareButton.setOnClickListener(new ReferralClickListener(0, ReferralFragment.this));
        }
        ref_back.setOnClickListener(new ReferralClickListener(1, ReferralFragment.this));

        if (copyButton != null) {
            copyButton.setOnClickListener(new ReferralClickListener(2, ReferralFragment.this));
        }

        if (viewModel != null) {
            // Bound to the view lifecycle, so the observer is removed when the view is destroyed
            // and each new view adds only one.
            viewModel.mrDetails.observe(getViewLifecycleOwner(), new ReferralCodeObserver(ReferralFragment.this));
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_refer_earn, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible; hiding it does nothing.
        if (!hidden)
            refreshReferral();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshReferral();
    }
}
