/*
 * Handles taps on one cart row: action 1 raises the held quantity by one, 0 lowers it by one, 2
 * clears offer preferences and sends quantity 0, and 3 shows a login toast. The row's item comes
 * from CartItemViewHolder.findCartItem, which is given the row position and a list. Changes go to
 * a CartActionListener's updateQuantity together with the product id, variant id and variant flag.
 * What target, quantityHolder and listener hold depends on action.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.prilefen.marketplace.model.cart.CartItem;
import com.prilefen.marketplace.model.cart.ProductId;

import app.product.adapter.CartItemViewHolder;
import app.viewmodel.CartActionListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Click listener of a cart row; {@code action} selects decrease, increase, removal or the login hint.
 */
public final class CartQuantityClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 3 throw a NullPointerException when clicked.
     */
    public final int action;
    public final int position;
    /**
     * Cart item list for actions 0, 1 and 3; a Context for action 2.
     */
    public final Object target;
    /**
     * Ref.ObjectRef with the current Integer quantity for actions 0 and 1 and a String for action
     * 3; for action 2 it is the cart item list.
     */
    public final Object quantityHolder;
    /**
     * CartActionListener for actions 0 to 2, where null skips the update; a Context for action 3.
     */
    public final Object listener;

    public CartQuantityClickListener(int i, int i2, Object obj, Object obj2, Object obj3) {
        this.action = i;
        this.position = i2;
        this.target = obj;
        this.quantityHolder = obj2;
        this.listener = obj3;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 1 -> {
                CartItem cartItem = CartItemViewHolder.findCartItem(this.position, (List) this.target);
                Integer num = (Integer) ((Ref.ObjectRef) this.quantityHolder).element;
                Intrinsics.checkNotNull(num);
                // Example: a held 2 sends 3; a null quantity throws at the check above.
                int intValue = num.intValue() + 1;
                CartActionListener cartActionListener = (CartActionListener) this.listener;
                if (cartActionListener != null) {
                    String id = null;
                    if (cartItem != null) {
                        ProductId productId = cartItem.getProductId();
                        if (productId != null) {
                            id = productId.getId();
                        }
                    }
                    // A missing item or product id throws here, so updateQuantity never gets a
                    // null id.
                    Intrinsics.checkNotNull(id);
                    cartActionListener.updateQuantity(id, intValue, cartItem.getVariantId(), cartItem.isVariant());
                }
                return;
            }
            case 0 -> {
                CartItem cartItem2 = CartItemViewHolder.findCartItem(this.position, (List) this.target);
                Integer num2 = (Integer) ((Ref.ObjectRef) this.quantityHolder).element;
                Intrinsics.checkNotNull(num2);
                int intValue2 = num2.intValue() - 1;
                // From quantity 1 the result 0 fails this test and nothing is sent; sending 0 is
                // left to action 2.
                if (intValue2 > 0) {
                    CartActionListener cartActionListener2 = (CartActionListener) this.listener;
                    if (cartActionListener2 != null) {
                        String id2 = null;
                        if (cartItem2 != null) {
                            ProductId productId2 = cartItem2.getProductId();
                            if (productId2 != null) {
                                id2 = productId2.getId();
                            }
                        }
                        Intrinsics.checkNotNull(id2);
                        cartActionListener2.updateQuantity(id2, intValue2, cartItem2.getVariantId(), cartItem2.isVariant());
                    }
                }
            }
            case 3 -> {
                CartItemViewHolder.findCartItem(this.position, (List) this.target);
                // An empty String shows the toast; a null element fails on length().
                if (((String) ((Ref.ObjectRef) this.quantityHolder).element).length() == 0) {
                    Toast.makeText((Context) this.listener, "Please login first.", Toast.LENGTH_LONG).show();
                }
            }
            case 2 -> {
                // commit removes the offer method name synchronously, while the festive flag below
                // is written asynchronously with apply.
                SharedPreferences sharedPreferences = ((Context) this.target).getSharedPreferences("kotlinsharedpreference", 0);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026                        )");
                sharedPreferences.edit().remove("method_name").commit();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences((Context) this.target).edit();
                editor.putString("PREF_FESTIVE_CONDITION", "false");
                editor.apply();
                PreferenceManager.getDefaultSharedPreferences((Context) this.target).getString("PREF_FESTIVE_CONDITION", "");
                // The list comes from quantityHolder here because target holds the Context.
                CartItem findCartItem = CartItemViewHolder.findCartItem(this.position, (List) this.quantityHolder);
                CartActionListener cartActionListener3 = (CartActionListener) this.listener;
                if (cartActionListener3 != null) {
                    String id3 = null;
                    if (findCartItem != null) {
                        ProductId productId3 = findCartItem.getProductId();
                        if (productId3 != null) {
                            id3 = productId3.getId();
                        }
                    }
                    Intrinsics.checkNotNull(id3);
                    // Sends quantity 0 for this item; with a null listener only the preference
                    // changes above happen.
                    cartActionListener3.updateQuantity(id3, 0, findCartItem.getVariantId(), findCartItem.isVariant());
                }
            }
            default -> throw null;
        }
    }
}
