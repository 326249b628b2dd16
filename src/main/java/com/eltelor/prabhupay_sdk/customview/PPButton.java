/*
 * A FrameLayout that inflates a layout holding a Button and a ProgressBar. It reads its text and
 * type from XML attributes and tints the button by type. Clicks on the inner button are routed
 * through this view to one stored listener. setLoading swaps the label and toggles between a
 * disabled button with a visible spinner and an enabled button with the spinner hidden.
 */
package com.eltelor.prabhupay_sdk.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.prilefen.marketplace.R;

public class PPButton extends FrameLayout implements View.OnClickListener {
    public Button button;
    /**
     * The constructor overwrites this default with the XML attribute, which is null when the
     * attribute is not set.
     */
    public String text = "Button";
    public View.OnClickListener clickListener;
    public int type;
    public ProgressBar progressBar;

    public void setText(String text) {
        this.button.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Copies the field into a local before the null check, so the check and the call use the
        // same listener.
        View.OnClickListener listener = this.clickListener;
        if (listener != null) {
            // Passes this wrapper rather than the inner Button, so the listener receives the
            // PPButton.
            listener.onClick(this);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // Only stores the listener and does not attach it to the frame, so just clicks on the
        // inner button reach it.
        this.clickListener = onClickListener;
    }

    public void setLoading(Boolean loading, String text) {
        this.button.setText(text);
        // Disabling the button while loading makes it ignore repeated taps. 0 is View.VISIBLE and
        // 8 is View.GONE.
        if (loading) {
            this.button.setEnabled(false);
            this.progressBar.setVisibility(0);
        } else {
            this.button.setEnabled(true);
            this.progressBar.setVisibility(8);
        }
    }

    public String getText() {
        return this.button.getText().toString();
    }

    public PPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        View v = inflater.inflate(R.layout.custom_buttom_layout, this, true);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PPButton, 0, 0);
        this.text = ta.getString(R.styleable.PPButton_text);
        this.type = ta.getInt(R.styleable.PPButton_type, 0);
        // The TypedArray must be recycled after its values are read.
        ta.recycle();
        View button = v.findViewById(R.id.btn_custom);
        this.button = (Button) button;
        // Reuses the same local variable to look up the progress bar.
        button = v.findViewById(R.id.progress_custom);
        this.progressBar = (ProgressBar) button;
        // type 0 uses the primary color, any other type is shown gray
        if (this.type == 0) {
            this.button.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.pp_primary)));
        } else {
            this.button.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.gray)));
        }

        this.setText(this.text);
        this.button.setOnClickListener(this);
    }
}
