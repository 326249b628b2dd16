/*
 * A clickable span on the registration screen that opens the terms page in the in-app browser
 * activity. onClick builds an intent that carries the terms URL and a page marker as extras.
 * updateDrawState keeps the link styling from the superclass but removes the underline.
 */
package app.checkout.payment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.prilefen.marketplace.activity.BrowserActivity;
import com.prilefen.marketplace.activity.RegisterActivity;

import app.auth.AppConstants;

public final class TermsClickableSpan extends ClickableSpan {
    public final RegisterActivity activity;

    public TermsClickableSpan(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "textView");
        // The intent takes the application context, but it is started from the activity, so the
        // browser opens in the activity's own task without needing FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(this.activity.getApplicationContext(), BrowserActivity.class);
        intent.putExtra(AppConstants.EXTRA_URL, AppConstants.TERMS_URL);
        intent.putExtra(AppConstants.EXTRA_BROWSER_PAGE, AppConstants.BROWSER_PAGE_TERMS);
        this.activity.startActivity(intent);
    }

    @Override // android.text.style.ClickableSpan, android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The superclass sets the link colour and turns the underline on; the next line undoes
        // only the underline.
        super.updateDrawState(textPaint);
        textPaint.setUnderlineText(false);
    }
}
