/*
 * Click listener of the refer-and-earn screen, one mode a view: 0 shares the referral link,
 * 1 goes back, 2 copies the referral code to the clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.prilefen.marketplace.R;

import app.ui.ReferralFragment;

/**
 * The mode picks the action, and target must be the ReferralFragment: it is cast before the
 * switch, so any other target fails with a ClassCastException whatever the mode.
 */
public final class ReferralClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ReferralClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        ReferralFragment fragment = (ReferralFragment) this.target;
        switch (this.mode) {
            case 0: {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.referrer_benefit_msg));
                // The code is appended unencoded as the referral_code query parameter of the home
                // link.
                intent.putExtra(Intent.EXTRA_TEXT, "https://www.marketplace.example/home?referral_code=" + fragment.referalCode);
                // createChooser has the system show an app picker on each share instead of going
                // straight to one default app.
                fragment.startActivity(Intent.createChooser(intent, "Share"));
                return;
            }
            case 1:
                fragment.requireActivity().onBackPressed();
                return;
            case 2: {
                Context context = fragment.requireContext();
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // "referral_code" is only the clip's label; the copied text is the code itself,
                // which the toast then repeats.
                clipboard.setPrimaryClip(ClipData.newPlainText("referral_code", fragment.referalCode));
                Toast.makeText(context, "Copied: " + fragment.referalCode, Toast.LENGTH_SHORT).show();
                return;
            }
            default:
                // Any mode outside 0–2 fails with a NullPointerException.
                throw null;
        }
    }
}
