/*
 * Shows one walkthrough page with a title, description, icon and background. newInstance stores
 * these in the argument bundle under TITLE, DESC, ICON and BG. onCreate reads them back into
 * fields, and onCreateView inflates the layout and applies them. Because onCreate overwrites the
 * field defaults, a fragment created without arguments ends with empty text and -1 for both
 * resources, which skips the icon and background.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.prilefen.marketplace.R;

public final class WalkthroughFragment extends Fragment {
    public TextView titleView;
    public TextView descriptionView;
    public ImageView iconView;
    public View rootView;
    public LinearLayout containerLayout;

    public String title = "";
    public String description = "";
    public int iconRes = R.drawable.ic_default_placeholder;
    public int backgroundRes = R.drawable.walkthrough_bg;

    // Static factory for creating instances of fragments
    public static WalkthroughFragment newInstance(WalkthroughFragment walkthroughFragment,
                                                  String title,
                                                  String description,
                                                  int icon,
                                                  int background,
                                                  int i) {
        // When the last argument has the 8 bit set, as with 8 or 12 but not 4, the background
        // becomes -1, which onCreateView treats as none.
        if ((i & 8) != 0) background = -1;
        WalkthroughFragment fragmentWalk = new WalkthroughFragment();

        Bundle args = new Bundle();
        args.putString("TITLE", title);
        args.putString("DESC", description);
        args.putInt("ICON", icon);
        args.putInt("BG", background);
        // Arguments travel in a Bundle, so the system can recreate the fragment with them after a
        // configuration change or process death.
        fragmentWalk.setArguments(args);

        return fragmentWalk;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_walkthrough_basic, container, false);

        // Initialize views
        titleView = rootView != null ? rootView.findViewById(R.id.tv_walkthrough_title) : null;
        descriptionView = rootView != null ? rootView.findViewById(R.id.tv_walkthrough_description) : null;
        iconView = rootView != null ? rootView.findViewById(R.id.icon_walkthrough) : null;
        containerLayout = rootView != null ? rootView.findViewById(R.id.container_walkthrough) : null;

        // Set content
        if (titleView != null) {
            titleView.setText(title);
        }

        if (descriptionView != null) {
            descriptionView.setText(description);
        }

        if (iconRes != -1) {
            assert getContext() != null;
            // Glide loads the drawable resource into iconView asynchronously, tied to the context
            // it was given.
            Glide.with(getContext()).load(iconRes).into(iconView);
        }

        // -1 means no background, so the layout keeps the background from its XML.
        if (backgroundRes != -1 && containerLayout != null) {
            containerLayout.setBackgroundResource(backgroundRes);
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get arguments
        Bundle args = getArguments();
        // Missing keys give empty text or -1, the value onCreateView checks before setting the
        // icon and background.
        title = args != null ? args.getString("TITLE", "") : "";
        description = getArguments() != null ? getArguments().getString("DESC", "") : "";
        iconRes = getArguments() != null ? getArguments().getInt("ICON", -1) : -1;
        backgroundRes = getArguments() != null ? getArguments().getInt("BG", -1) : -1;


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
