/*
 * Button appearance choices for the checkout widget, each with a fixed integer id that getId
 * returns.
 */
package com.norrira.cellpay_sdk.widget;

import androidx.annotation.Keep;

@Keep
public enum ButtonStyle
{
    BASIC( -1 ),
    EBANKING_DARK( 0 ),
    EBANKING_LIGHT( 1 );

    public final int id;

    ButtonStyle( int id )
    {
        this.id = id;
    }


    public int getId()
    {
        return id;
    }
}
