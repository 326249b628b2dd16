/*
 * The Kotlin forms of CustomDialog that Kotlin callers use: a constructor-like factory taking the
 * layout style as `count`, and an instance showDialog with named, defaulted arguments, both going
 * through the Java constructor and the static CustomDialog.showDialog.
 */
package app.cart.dialog

import android.content.Context

fun CustomDialog(activity: Context, count: Int = 1): CustomDialog =
    CustomDialog(activity, count, if (count == 1) 0.5f else 0f)

fun CustomDialog.showDialog(
    title: String = "", message: String = "", positiveText: String? = null, negativeText: String? = null,
    secondaryActionText: String? = null, textColor: Int? = null, backgroundColor: Int? = null, icon: Int = -1,
    listener: DialogActionListener? = null, callback: DialogActionListener? = null,
    negativeClickListner: DialogActionListener? = null, positiveAction: DialogActionListener? = null,
    dialogActionListener: DialogActionListener? = null, negativeColor: Int? = null, positiveColor: Int? = null,
    primaryActionColor: Int? = null, autoDismissMillis: Long = -1L
) {
    val actions = listener ?: callback ?: negativeClickListner ?: positiveAction ?: dialogActionListener
    val foreground = textColor ?: positiveColor
    setOnDismissListener { actions?.onDismiss() }
    // Bit 0x40 gives the default (black) text colour when the caller names none.
    CustomDialog.showDialog(
        this, title, message, positiveText, negativeText, secondaryActionText, negativeColor, foreground ?: 0,
        backgroundColor ?: primaryActionColor, icon, actions, true, autoDismissMillis, true,
        if (foreground == null) 0x40 else 0
    )
}
