/*
 * Connects the address section of a cart view to an AddressListener. The constructor reads the
 * auth token from default SharedPreferences, looks up the address containers and text views inside
 * mView, creates a StaticItemStore, and registers itself as click listener on four of those views.
 * onClick turns each tap on those views into one listener call. The two visibility setters let the
 * owner show or hide the billing block and the delivery-option block.
 */
package app.auth;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilefen.marketplace.R;

public final class CartAddressView implements View.OnClickListener {
    /**
     * Filled from the auth preference in the constructor; it stays empty when nothing is stored or
     * the read fails.
     */
    public String authToken;
    public LinearLayout billingAddressContainer;
    public TextView billingChange;
    public TextView billingLocation;
    public TextView billingTitle;
    public Context context;
    public LinearLayout deliveryOptionsContainer;
    public LinearLayout differentLocationContainer;
    /**
     * Public and mutable; onClick checks it for null before each call, so setting it to null
     * silences clicks.
     */
    public AddressListener listener;
    public LinearLayout noAddressContainer;
    public LinearLayout shippingAddressContainer;
    public TextView shippingChange;
    public TextView shippingLocation;
    public TextView shippingTitle;
    public StaticItemStore staticItemStore;
    public View view;

    public CartAddressView(Context context, View mView, boolean flag, AddressListener listener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mView, "mView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(listener, "listener");
        this.context = context;
        this.view = mView;
        this.listener = listener;
        this.authToken = "";
        new com.google.gson.internal.LinkedTreeMap<>();
        Context prefsContext = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(prefsContext);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(prefsContext, "context");
        String token = null;
        try {
            // A read failure or a null value leaves the token empty instead of failing
            // construction.
            token = PreferenceManager.getDefaultSharedPreferences(prefsContext).getString("auth", "");
        } catch (Exception unused) {
        }
        if (token == null) {
            token = "";
        }
        this.authToken = token;
        View root = this.view;
        // Each lookup yields null when the root view is null or has no view with that id; the
        // setters and the listener registration below check for null.
        this.deliveryOptionsContainer = root != null ? (LinearLayout) root.findViewById(R.id.container_deliveryoptions) : null;
        this.noAddressContainer = root != null ? (LinearLayout) root.findViewById(R.id.container_no_address) : null;
        this.shippingAddressContainer = root != null ? (LinearLayout) root.findViewById(R.id.container_address_detail_shipping) : null;
        this.billingAddressContainer = root != null ? (LinearLayout) root.findViewById(R.id.container_address_detail_billing) : null;
        this.differentLocationContainer = root != null ? (LinearLayout) root.findViewById(R.id.container_bill_to_different_location) : null;
        this.shippingTitle = root != null ? (TextView) root.findViewById(R.id.tv_cart_address_title_shipping) : null;
        this.billingTitle = root != null ? (TextView) root.findViewById(R.id.tv_cart_address_title_billing) : null;
        this.billingLocation = root != null ? (TextView) root.findViewById(R.id.tv_cart_location_detail_billing) : null;
        this.shippingLocation = root != null ? (TextView) root.findViewById(R.id.tv_cart_location_detail_shipping) : null;
        this.billingChange = root != null ? (TextView) root.findViewById(R.id.tv_cart_location_change_billing) : null;
        this.shippingChange = root != null ? (TextView) root.findViewById(R.id.tv_cart_location_change_shipping) : null;
        Context storeContext = this.context;
        kotlin.jvm.internal.Intrinsics.checkNotNull(storeContext);
        // Built here, so cached static items are loaded from preferences once per view instance.
        this.staticItemStore = new StaticItemStore(storeContext);
        LinearLayout noAddress = this.noAddressContainer;
        // Only these four views get this object as click listener, and they are exactly the views
        // that onClick distinguishes.
        if (noAddress != null) {
            noAddress.setOnClickListener(this);
        }
        TextView shippingChangeView = this.shippingChange;
        if (shippingChangeView != null) {
            shippingChangeView.setOnClickListener(this);
        }
        TextView billingChangeView = this.billingChange;
        if (billingChangeView != null) {
            billingChangeView.setOnClickListener(this);
        }
        LinearLayout differentLocation = this.differentLocationContainer;
        if (differentLocation != null) {
            differentLocation.setOnClickListener(this);
        }
    }

    /**
     * visibility takes a View constant such as View.VISIBLE or View.GONE; nothing happens if the
     * container was not found.
     */
    public final void setBillingVisibility(int visibility) {
        LinearLayout linearLayout = this.billingAddressContainer;
        if (linearLayout != null) {
            linearLayout.setVisibility(visibility);
        }
    }

    public final void setDeliveryOptionsVisibility(int visibility) {
        LinearLayout linearLayout = this.deliveryOptionsContainer;
        if (linearLayout != null) {
            linearLayout.setVisibility(visibility);
        }
    }

    @Override
    public void onClick(View clicked) {
        // The no-address container calls onNoAddressAction, and shipping change gives (shipping,
        // true). Billing change gives (billing, true), and the bill-to-different-location
        // container gives (billing, false). Views are matched by equals, and clicks on any other
        // view are ignored.
        AddressType addressType = AddressType.billing;
        if (kotlin.jvm.internal.Intrinsics.areEqual(clicked, this.noAddressContainer)) {
            AddressListener current = this.listener;
            if (current != null) {
                current.onNoAddressAction();
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(clicked, this.shippingChange)) {
            AddressListener current = this.listener;
            if (current != null) {
                current.onAddressAction(AddressType.shipping, true);
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(clicked, this.billingChange)) {
            AddressListener current = this.listener;
            if (current != null) {
                current.onAddressAction(addressType, true);
            }
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(clicked, this.differentLocationContainer)) {
            AddressListener current = this.listener;
            if (current != null) {
                current.onAddressAction(addressType, false);
            }
        }
    }
}
