/*
 * Shows a failure message with two choices. Try again asks the host to navigate to the screen
 * identified by callerId, and cancel finishes the host activity. Both the message and callerId
 * come from the fragment arguments read in onCreateView, and the host must implement
 * TryAgainListener.
 */
package app.pay.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.prilefen.marketplace.R;
import brividex.callbacks.PayActivityView;

public final class TryAgainFragment extends BasePaymentFragment {

    public Button tryAgainButton;
    public Bundle arguments;
    public Context hostContext;
    public TryAgainListener listener;
    public TextView cancelText;
    public TextView messageText;

    public String tryAgainMessage = "";
    /**
     * -1 means there is no caller. The try-again button throws IllegalArgumentException while
     * callerId is still -1.
     */
    public int callerId = -1;

    @Override
    public void onAttach(Activity activity) {
        hostContext = activity;
        super.onAttach(activity);
        try {
            // If the cast fails, only a debug line is logged and listener keeps its previous
            // value.
            listener = (TryAgainListener) hostContext;
        } catch (ClassCastException e) {
            Log.d("", hostContext.getClass().getSimpleName() + "didn't implement TryAgainFragmentListener listener");
        }
    }

    @Override
    public void onAttach(Context context) {
        hostContext = context;
        super.onAttach(context);
        try {
            listener = (TryAgainListener) hostContext;
        } catch (ClassCastException e) {
            Log.d("", hostContext.getClass().getSimpleName() + "didn't implement TryAgainFragmentListener listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tryagain, container, false);
        arguments = getArguments();

        tryAgainButton = view.findViewById(R.id.fragmentTryAgain_btnTryAgain);
        cancelText = view.findViewById(R.id.resultFragmentCancelTxtView);
        messageText = view.findViewById(R.id.fragmentTryAgain_txtMessage);

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        tryAgainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callerId == -1) {
                    throw new IllegalArgumentException("No fragment to redirect, Fragment Id: " + callerId);
                }
                listener.navigateToCaller(callerId);
            }
        });

        // Bundle.getInt returns 0 for a missing key, so arguments without callerId give 0, not -1.
        // The -1 default survives only when there are no arguments at all.
        if (arguments != null) {
            callerId = arguments.getInt("callerId");
            tryAgainMessage = arguments.getString("tryAgainMessage");
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated runs after onCreateView, so tryAgainMessage already holds the argument
        // value here.
        messageText.setText(tryAgainMessage);
        super.onViewCreated(view, savedInstanceState);
    }

    public interface TryAgainListener extends PayActivityView {
        void navigateToCaller(int id);
    }
}
