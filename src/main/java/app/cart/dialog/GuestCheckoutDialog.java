/*
 * Guest-checkout form sheet that collects a name, email, phone number and note and hands them to a
 * DataCallback. onCreate inflates the form, looks up the fields and routes both buttons to this
 * dialog's onClick. Save checks the fields in a fixed order and stops at the first failure,
 * focusing that field and showing an error on it. Only when every check passes does it call
 * onResult and then dismiss. Cancel dismisses without calling back, and back presses or outside
 * taps do not close the form.
 */
package app.cart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.prilefen.marketplace.R;

import kotlin.jvm.internal.Intrinsics;

public final class GuestCheckoutDialog extends Dialog implements View.OnClickListener {
    public EditText nameInput;
    public EditText emailInput;
    public EditText phoneInput;
    public Button cancelButton;
    public Button saveButton;
    public EditText noteInput;
    /**
     * Set in onCreate. While it is null, every error message falls back to an empty string.
     */
    public Context context;
    /**
     * Receives the four strings on a valid save. It is null-checked before use, although the
     * constructor rejects a null listener.
     */
    public DataCallback guestListener;

    /**
     * Only the listener is kept. The context argument is checked but not stored; the context field
     * comes from getContext() in onCreate.
     */
    public GuestCheckoutDialog(Context context, DataCallback listener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.guestListener = listener;
    }

    @Override
    public void onClick(View view) {
        // Views are compared with the stored buttons by identity, so clicks from any other view do
        // nothing.
        if (Intrinsics.areEqual(view, this.saveButton)) {
            EditText input = this.nameInput;
            Editable text = input != null ? input.getText() : null;
            // A missing field or null text reads as an empty string. For name, email and phone,
            // that empty string is then rejected by the checks below.
            String name = text != null ? text.toString() : "";
            input = this.emailInput;
            text = input != null ? input.getText() : null;
            String email = text != null ? text.toString() : "";
            input = this.phoneInput;
            text = input != null ? input.getText() : null;
            String number = text != null ? text.toString() : "";
            input = this.noteInput;
            text = input != null ? input.getText() : null;
            String note = text != null ? text.toString() : "";
            EditText errorField;
            Context mContext;
            String errorMessage;
            // Checks run in this order: name empty, email empty, email pattern, phone empty, phone
            // length. The note is never checked and may be empty.
            if (name.length() == 0) {
                errorField = this.nameInput;
                mContext = this.context;
                if (mContext != null) {
                    errorMessage = mContext.getString(R.string.name_validation_error);
                    if (errorMessage == null) {
                        errorMessage = "";
                    }
                } else {
                    errorMessage = "";
                }

                Intrinsics.checkNotNullExpressionValue(errorMessage, "mContext?.getString(R.st…e_validation_error) ?: \"\"");
                Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                if (errorField != null) {
                    // Focus moves to the failing field first, then setError attaches the message
                    // to that same field.
                    errorField.requestFocus();
                }

                if (errorField != null) {
                    errorField.setError(errorMessage);
                }
            } else {
                if (email.length() == 0) {
                    errorField = this.emailInput;
                    mContext = this.context;
                    if (mContext != null) {
                        errorMessage = mContext.getString(R.string.email_validation_error);
                        if (errorMessage == null) {
                            errorMessage = "";
                        }
                    } else {
                        errorMessage = "";
                    }

                    Intrinsics.checkNotNullExpressionValue(errorMessage, "mContext?.getString(R.st…l_validation_error) ?: \"\"");
                    Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                    if (errorField != null) {
                        errorField.requestFocus();
                    }

                    if (errorField != null) {
                        errorField.setError(errorMessage);
                    }
                } else {
                    Intrinsics.checkNotNullParameter(email, "email");
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        errorField = this.emailInput;
                        mContext = this.context;
                        if (mContext != null) {
                            errorMessage = mContext.getString(R.string.email_validation_notvalid);
                            if (errorMessage == null) {
                                errorMessage = "";
                            }
                        } else {
                            errorMessage = "";
                        }

                        Intrinsics.checkNotNullExpressionValue(errorMessage, "mContext?.getString(R.st…alidation_notvalid) ?: \"\"");
                        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                        if (errorField != null) {
                            errorField.requestFocus();
                        }

                        if (errorField != null) {
                            errorField.setError(errorMessage);
                        }
                    } else if (number.length() == 0) {
                        errorField = this.phoneInput;
                        mContext = this.context;
                        if (mContext != null) {
                            errorMessage = mContext.getString(R.string.mobile_number_empty);
                            if (errorMessage == null) {
                                errorMessage = "";
                            }
                        } else {
                            errorMessage = "";
                        }

                        Intrinsics.checkNotNullExpressionValue(errorMessage, "mContext?.getString(R.st…obile_number_empty) ?: \"\"");
                        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                        if (errorField != null) {
                            errorField.requestFocus();
                        }

                        if (errorField != null) {
                            errorField.setError(errorMessage);
                        }
                    } else if (number.length() != 10) {
                        errorField = this.phoneInput;
                        mContext = this.context;
                        if (mContext != null) {
                            errorMessage = mContext.getString(R.string.mobile_number_invalid);
                            if (errorMessage == null) {
                                errorMessage = "";
                            }
                        } else {
                            errorMessage = "";
                        }

                        Intrinsics.checkNotNullExpressionValue(errorMessage, "mContext?.getString(R.st…ile_number_invalid) ?: \"\"");
                        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
                        if (errorField != null) {
                            errorField.requestFocus();
                        }

                        if (errorField != null) {
                            errorField.setError(errorMessage);
                        }
                    } else {
                        DataCallback listener = this.guestListener;
                        if (listener != null) {
                            // Values are passed exactly as typed, with no trimming, in the order
                            // name, email, number, note.
                            listener.onResult(name, email, number, note);
                        }

                        // The callback runs first, while the dialog is still showing, and the
                        // sheet closes after it returns.
                        this.dismiss();
                    }
                }
            }
        } else if (Intrinsics.areEqual(view, this.cancelButton)) {
            // Cancel closes the sheet without calling the listener, so nothing entered is passed
            // on.
            this.dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is FEATURE_NO_TITLE, requested before setContentView as the platform requires.
        this.requestWindowFeature(1);
        this.setContentView(R.layout.dialog_form_checkoutasguest);
        this.context = getContext();
        this.nameInput = (EditText) this.findViewById(R.id.et_checkoutasguest_name);
        this.emailInput = (EditText) this.findViewById(R.id.et_checkoutasguest_email);
        this.phoneInput = (EditText) this.findViewById(R.id.et_checkoutasguest_number);
        this.noteInput = (EditText) this.findViewById(R.id.et_checkoutasguest_note);
        this.saveButton = (Button) this.findViewById(R.id.btn_cog_form_save);
        this.cancelButton = (Button) this.findViewById(R.id.btn_cog_form_cancel);
        Button button = this.saveButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        button = this.cancelButton;
        if (button != null) {
            button.setOnClickListener(this);
        }

        // Not cancelable: back presses and outside taps leave the form open, so only Cancel or a
        // valid Save closes it.
        this.setCancelable(false);
        Window window = this.getWindow();
        // The window is set to full width, content height, a transparent background and bottom
        // gravity, applied through setAttributes. Unlike the add-to-cart sheet, no dim flag is
        // added.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (window != null) {
            window.setLayout(-1, -2);
        }

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        if (window != null) {
            window.setWindowAnimations(R.style.ItemViewDialog);
        }

        if (attributes != null) {
            attributes.gravity = Gravity.BOTTOM;
        }

        if (window != null) {
            window.setAttributes(attributes);
        }

    }

}
