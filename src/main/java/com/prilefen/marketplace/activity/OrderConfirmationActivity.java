/*
 * Shows the confirmation after checkout, choosing between an order message and a booking message.
 * onCreate reads the order id and an optional HTML placeholder from the launching intent, then
 * checks method_name in the private "kotlinsharedpreference" file. With no stored value, the order
 * text is shown and the continue button gets ClickHandler action 0. With a stored value, the
 * booking text is shown, method_name is cleared, PREF_FESTIVE_CONDITION is set to "false" at once,
 * and the button gets ClickHandler action 1. ClickHandler reads sharedPrefName from this activity,
 * so both classes use the same file.
 */
package com.prilefen.marketplace.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.prilefen.marketplace.R;

import app.auth.AppConstants;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OrderConfirmationActivity extends AppCompatActivity {
    public TextView txtcong;
    public AppCompatButton btnContinueShopping;
    public TextView tvMessage;
    /**
     * ClickHandler also reads this name, so changing it changes the file both classes use.
     */
    public final String sharedPrefName = "kotlinsharedpreference";
    /**
     * onCreate replaces this initial text with the intent's order id, or with "" when the intent
     * or the extra is missing.
     */
    public String orderid  = "Order Confirmed!";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderconfirmation);
        String str = Intrinsics.areEqual(getIntent(), (Object)null) ? null : getIntent().getStringExtra(AppConstants.KEY_ORDER_ID); //set the order id to Confirmation activity
        if (str == null) {
            str = "";
        }

        this.orderid = str;
        Intent intent = getIntent();
        str = intent != null ? intent.getStringExtra("sucessplaceholder") : null;
        if (str == null) {
            str = "";
        }

        Intrinsics.checkNotNullExpressionValue(str, "intent?.getStringExtra(\"sucessplaceholder\")?:\"\"");
        String msg = str;
        this.btnContinueShopping = (AppCompatButton)this.findViewById(R.id.btn_continueshopping);
        this.tvMessage = (TextView)this.findViewById(R.id.tv_message_confirmationsucess);
        View view = this.findViewById(R.id.txt_cong_title);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.txt_cong_title)");
        this.txtcong = (TextView)view;
        // With no order id the message view is hidden (8 is View.GONE), though the branches below
        // still set its text.
        if (orderid.length() == 0) {
            TextView messageView = this.tvMessage;
            if (messageView != null) {
                messageView.setVisibility(8);
            }
        }

        SharedPreferences sharedPreferences = this.getSharedPreferences(this.sharedPrefName, 0);
        Spanned msgText;
        // no stored method name: regular order confirmation
        if (StringsKt.equals(sharedPreferences != null ? sharedPreferences.getString("method_name", " ") : null, " ",false)) {

            // A non-empty placeholder from the intent is shown as HTML, but only when there is a
            // usable order id.
            if (!msg.equals("")) {

                // An id of "" or the literal text "null" blanks the message, so the view gets an
                // empty SpannableString.
                if (orderid.length() <= 0 || orderid.equals("null")) {
                    msg = null;
                }

                view = (View)this.tvMessage;
                if (view != null) {
                    if (msg == null) {
                        CharSequence empty = (CharSequence)(new SpannableString(""));
                        msgText = (Spanned) empty;
                    } else if (Build.VERSION.SDK_INT < 24) {
                        msgText = Html.fromHtml(msg);
                    } else {
                        msgText = Html.fromHtml(msg, 0);
                    }

                    ((TextView)view).setText((CharSequence)msgText);
                }
            } else {
                // Without a placeholder the built-in text is used; for example, orderid "A12"
                // appends "Your order ID is <b>A12</b>." after the two line breaks.
                msg = "An order confirmation has been sent to your email address. Once your order is reviewed, we will contact you with any questions. Thank you for shopping with us.<br><br>";
                if (orderid.length() > 0 && !orderid.equals("null")) {
                    msg = msg + "Your order ID is <b>" + orderid + "</b>.";
                }

                view = (View)this.tvMessage;
                if (view != null) {
                    if (msg == null) {
                        CharSequence empty = (CharSequence)(new SpannableString(""));
                        msgText = (Spanned) empty;
                    } else if (Build.VERSION.SDK_INT < 24) {
                        msgText = Html.fromHtml(msg);
                    } else {
                        msgText = Html.fromHtml(msg, 0);
                    }

                    ((TextView)view).setText((CharSequence)msgText);
                }
            }

            if (this.btnContinueShopping != null) {
                this.btnContinueShopping.setOnClickListener((View.OnClickListener) (new ClickHandler(0, this)));
            }
        } else {
            // Booking Confirmation
            TextView titleView = this.txtcong;
            if (titleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("txtcong");
            }

            // In the booking branch the title is replaced and the message is fixed text, so the
            // intent's placeholder and order id are not shown.
            titleView.setText((CharSequence)"Your booking has been successfully placed.");
            TextView messageView = this.tvMessage;
            if (messageView != null) {
                msgText = Build.VERSION.SDK_INT >= 24
                        ? Html.fromHtml("A booking confirmation for the Jackpot has been sent to your email address. \n\nThank you for being a part of Shopnest and enjoying shopping festival with us.", 0)
                        : Html.fromHtml("A booking confirmation for the Jackpot has been sent to your email address. \n\nThank you for being a part of Shopnest and enjoying shopping festival with us.");

                messageView.setText((CharSequence)msgText);
            }

            if (this.btnContinueShopping != null) {
                this.btnContinueShopping.setOnClickListener((View.OnClickListener) (new ClickHandler(1, this)));
            }
            SharedPreferences bookingPrefs = this.getSharedPreferences(this.sharedPrefName, 0);
            Intrinsics.checkNotNullExpressionValue(bookingPrefs, "getSharedPreferences(\"ko\u2026e\", Context.MODE_PRIVATE)");
            // The key is removed while this screen is still open, so a later onCreate here, such
            // as after recreation, reads no method_name and takes the order branch.
            bookingPrefs.edit().remove("method_name").apply();
            if (orderid.length() > 0) {
                orderid.equals("null");
            }
            Context context = (Context)this.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter("PREF_FESTIVE_CONDITION", "key");
            Intrinsics.checkNotNullParameter("false", "value");
            // ClickHandler action 1 repeats this same write on click; the default preferences hold
            // PREF_FESTIVE_CONDITION as the string "false".
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putString("PREF_FESTIVE_CONDITION", "false");
            editor.apply();
        }

    }
}
