package com.norrira.cellpay_sdk.widget;

import android.view.View;

import androidx.annotation.Keep;

import app.ui.ids.cellpay.CellpayConfig;

/**
 * The widget is used for initiate the checkout activity and handling of action
 */
@Keep
public interface CellpayButtonInterface
{
    void setText( String text );

    void setButtonStyle( ButtonStyle style );

    /**
     * Sets a custom view for the checkout button
     */
    void setCustomView( View customView );

    /**
     * Sets the cellpay checkout configuration to be used
     */
    void setCheckOutConfig( CellpayConfig cellpayConfig);

    /**
     * Opens the payment controller.
     */
    void showCheckOut();

    /**
     * Opens the payment controller with the supplied configuration.
     */
    void showCheckOut(CellpayConfig cellpayConfig);

    /**
     * Destroys current checkout, if any.
     */
    void destroyCheckOut();

}
