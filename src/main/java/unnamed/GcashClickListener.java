/*
 * Handles five click actions on the cart screen, chosen by the mode fixed at construction and all
 * applied to the CartFragment held as target. Mode 0 opens the browser screen on a fixed page, 1
 * closes the fragment's bottom dialog, 2 calls navigateTo(2) when the notice shows the reward
 * message, and 3 hands off to the fragment's voucher selection. Mode 4 switches to G-Cash payment.
 * It restyles both payment options, clears the coupon and redeemed points, and shows the
 * recomputed total. It then picks between the slider and a notice from the subtotal, the auth
 * token and the slider maximum. Mode 2 relies on mode 4, which is where the reward message is put
 * into the notice.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.slider.Slider;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.activity.BrowserActivity;

import app.home.menu.ResourceIds;
import app.auth.AppConstants;
import app.ui.CartFragment;
import app.ui.TabNavigator;

import kotlin.jvm.internal.Intrinsics;

import java.text.DecimalFormat;

public final class GcashClickListener implements View.OnClickListener {
    /**
     * Picks the click action, 0 to 4; any other value makes onClick throw a NullPointerException.
     */
    public final int mode;
    /**
     * The CartFragment whose fields are read and written; it is cast on each click.
     */
    public final Object target;

    public GcashClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Context context = ((CartFragment) this.target).getContext();
                // Intrinsics.checkNotNull throws a NullPointerException when the fragment has no
                // context, such as after it is detached.
                Intrinsics.checkNotNull(context);
                Intent intent = new Intent(context, BrowserActivity.class);
                // The browser screen gets the page address through the AppConstants.URL_KEY extra.
                intent.putExtra(AppConstants.URL_KEY, AppConstants.PAGE_URL);
                ((CartFragment) this.target).startActivity(intent);
                return;
            }
            case 1: {
                Dialog bottomSheetDialog = ((CartFragment) this.target).bottomDialog;
                // Throws a NullPointerException if the fragment has no bottom dialog assigned.
                Intrinsics.checkNotNull(bottomSheetDialog);
                bottomSheetDialog.dismiss();
                return;
            }
            case 2: {
                TextView gcashNoticeText = ((CartFragment) this.target).gcashNoticeText;
                // A missing notice view gives null, which never equals the reward message, so the
                // click then does nothing.
                CharSequence sequence = gcashNoticeText != null ? gcashNoticeText.getText() : null;
                SpannableString rewardMessageSpan = ((CartFragment) this.target).spannableString;
                if (rewardMessageSpan == null) {
                    // spannableString must be built by the fragment before this click, or the
                    // uninitialized-property exception is thrown.
                    Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                }
                // Only the reward notice is clickable
                if (Intrinsics.areEqual(sequence, rewardMessageSpan)) {
                    TabNavigator activityListener = ((CartFragment) this.target).activityListener;
                    if (activityListener != null) {
                        // Shared AppConstants state is reset just before navigateTo(2), and only
                        // when the fragment has a navigator.
                        AppConstants.resetState();
                        activityListener.navigateTo(2);
                    }
                }
                return;
            }
            case 3:
                ((CartFragment) this.target).selectVoucherPayment();
                return;
            case 4: {
                ((CartFragment) this.target).sliderEnabled = true;
                ((CartFragment) this.target).couponCode = "";
                Resources resources = ((CartFragment) this.target).getResources();
                // 10dp in pixels, rounded
                float padding = 10 * resources.getDisplayMetrics().density + 0.5F;
                CardView gcashCard = ((CartFragment) this.target).gcashCard;
                if (gcashCard != null) {
                    Context cardContext = ((CartFragment) this.target).getContext();
                    Intrinsics.checkNotNull(cardContext);
                    // The G-Cash card gets the colorPrimaryLight background, and the voucher card
                    // is set back to white near the end, so the two options are drawn in opposite
                    // styles.
                    gcashCard.setCardBackgroundColor(ContextCompat.getColor(cardContext, R.color.colorPrimaryLight));
                }
                LinearLayout availableGcashLayout = ((CartFragment) this.target).availableGcashLayout;
                if (availableGcashLayout != null) {
                    availableGcashLayout.setVisibility(0);
                }
                TextView gcashText = ((CartFragment) this.target).gcashText;
                if (gcashText != null) {
                    Context textContext = ((CartFragment) this.target).getContext();
                    Intrinsics.checkNotNull(textContext);
                    gcashText.setTextColor(ContextCompat.getColor(textContext, R.color.black_1));
                }
                Context fontContext = ((CartFragment) this.target).getContext();
                Intrinsics.checkNotNull(fontContext);
                Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(fontContext, R.font.robotomedium);
                // getFont returns null when the font cannot be loaded, and the check then throws.
                Intrinsics.checkNotNull(typeface);
                if (gcashText != null) {
                    gcashText.setTypeface(typeface);
                }
                if (gcashText != null) {
                    gcashText.setBackground(null);
                }
                Slider gcashSlider = ((CartFragment) this.target).gcashSlider;
                if (gcashSlider != null) {
                    gcashSlider.setEnabled(true);
                }
                if (gcashText != null) {
                    // The int cast truncates: at density 1.5, 10 × 1.5 + 0.5 = 15.5 becomes 15 px
                    // above and below the text; the voucher text gets the same padding later.
                    gcashText.setPadding(0, (int) padding, 0, (int) padding);
                }
                TextView dialogPaymentText = ((CartFragment) this.target).paymentTitleText;
                if (dialogPaymentText != null) {
                    dialogPaymentText.setText("G-Cash Payment");
                }
                TextView paymentDescriptionText = ((CartFragment) this.target).paymentDescriptionText;
                if (paymentDescriptionText != null) {
                    paymentDescriptionText.setText("Slide to use G-Cash");
                }
                TextView usedDiscountText = ((CartFragment) this.target).usedDiscountLabel;
                if (usedDiscountText != null) {
                    usedDiscountText.setText("Used G-Cash:");
                }
                TextView voucherCodeText = ((CartFragment) this.target).usedDiscountText;
                if (voucherCodeText != null) {
                    voucherCodeText.setVisibility(8);
                }
                TextView gcashDiscountText = ((CartFragment) this.target).gcashDiscountText;
                if (gcashDiscountText != null) {
                    gcashDiscountText.setVisibility(0);
                }
                Integer redeemPoints = ((CartFragment) this.target).redeemPoints;
                // Read before redeemPoints is reset to 0 below; the discount text becomes -Rs.
                // 0.00 only when redeemPoints was already 0, and otherwise it keeps its earlier
                // text.
                if (redeemPoints != null && redeemPoints.intValue() == 0) {
                    if (gcashDiscountText != null) {
                        gcashDiscountText.setText("-Rs. 0.00");
                    }
                }
                TextView gcashTotalText = ((CartFragment) this.target).gcashTotalText;
                if (gcashTotalText != null) {
                    gcashTotalText.setVisibility(0);
                }
                TextView voucherTotalText = ((CartFragment) this.target).voucherTotalText;
                if (voucherTotalText != null) {
                    voucherTotalText.setVisibility(8);
                }
                // The layout found by ResourceIds.layout_avaibaleGcash is shown as well as
                // availableGcashLayout above.
                LinearLayout availableGcashCachedLayout = (LinearLayout) ((CartFragment) this.target)._$_findCachedViewById(ResourceIds.layout_avaibaleGcash);
                if (availableGcashCachedLayout != null) {
                    availableGcashCachedLayout.setVisibility(0);
                }
                ((CartFragment) this.target).redeemPoints = 0;
                String pointsInput = ((CartFragment) this.target).shippingPrice;
                int totalAmount;
                // With no shipping price the total is the subtotal alone; otherwise shippingPrice
                // must be integer text, or parseInt throws NumberFormatException.
                if (pointsInput == null || pointsInput.length() == 0) {
                    Integer subTotalAmount = ((CartFragment) this.target).subTotalAmount;
                    Intrinsics.checkNotNull(subTotalAmount);
                    totalAmount = subTotalAmount;
                } else {
                    String couponCode = ((CartFragment) this.target).couponCode;
                    if (couponCode == null || couponCode.length() == 0) {
                        String points = ((CartFragment) this.target).shippingPrice;
                        Integer parsedPoints;
                        if (points != null) {
                            parsedPoints = Integer.parseInt(points);
                        } else {
                            parsedPoints = null;
                        }
                        Intrinsics.checkNotNull(parsedPoints);
                        int pointsValue = parsedPoints;
                        Integer subTotalAmount = ((CartFragment) this.target).subTotalAmount;
                        Intrinsics.checkNotNull(subTotalAmount);
                        // redeemPoints was just set to 0, so the total is subtotal plus shipping:
                        // subtotal 1500 and shipping "120" give 1620.
                        int sum = subTotalAmount.intValue() + pointsValue;
                        Integer currentRedeemPoints = ((CartFragment) this.target).redeemPoints;
                        Intrinsics.checkNotNull(currentRedeemPoints);
                        totalAmount = sum - currentRedeemPoints.intValue();
                    } else {
                        String points = ((CartFragment) this.target).shippingPrice;
                        Integer parsedPoints;
                        if (points != null) {
                            parsedPoints = Integer.parseInt(points);
                        } else {
                            parsedPoints = null;
                        }
                        Intrinsics.checkNotNull(parsedPoints);
                        int pointsValue = parsedPoints;
                        Integer subTotalAmount = ((CartFragment) this.target).subTotalAmount;
                        Intrinsics.checkNotNull(subTotalAmount);
                        totalAmount = pointsValue + subTotalAmount.intValue();
                    }
                }
                if (gcashTotalText != null) {
                    // The pattern groups thousands and always shows two decimals, so 1620 is
                    // displayed as Rs. 1,620.00.
                    gcashTotalText.setText("Rs. " + new DecimalFormat("###,###,##0.00").format(Double.parseDouble(String.valueOf(totalAmount))));
                }
                ImageView gcashLogo = ((CartFragment) this.target).gcashLogo;
                if (gcashLogo != null) {
                    gcashLogo.setVisibility(0);
                }
                LinearLayout voucherCodeLayout = ((CartFragment) this.target).voucherCodeLayout;
                if (voucherCodeLayout != null) {
                    voucherCodeLayout.setVisibility(8);
                }
                // The G-Cash filter layout is shown here, and any branch below that cannot offer
                // the slider hides it again.
                CartFragment.access$getGcashFilterLayout$p((CartFragment) this.target).setVisibility(0);
                Integer subTotalAmount = ((CartFragment) this.target).subTotalAmount;
                Intrinsics.checkNotNull(subTotalAmount);
                // Below a subtotal of 1000, the slider is disabled and the replacement layout is
                // shown in place of the filter and payment section; exactly 1000 takes the else
                // branch.
                if (subTotalAmount.intValue() < 1000) {
                    if (gcashSlider != null) {
                        gcashSlider.setEnabled(false);
                    }
                    CartFragment.access$getGcashFilterLayout$p((CartFragment) this.target).setVisibility(8);
                    LinearLayout sliderReplaceLayout = ((CartFragment) this.target).sliderReplaceLayout;
                    if (sliderReplaceLayout != null) {
                        sliderReplaceLayout.setVisibility(0);
                    }
                    LinearLayout paymentSectionLayout = ((CartFragment) this.target).paymentSectionLayout;
                    if (paymentSectionLayout != null) {
                        paymentSectionLayout.setVisibility(8);
                    }
                } else {
                    CartFragment.access$getGcashFilterLayout$p((CartFragment) this.target).setVisibility(0);
                    LinearLayout sliderReplaceLayout = ((CartFragment) this.target).sliderReplaceLayout;
                    if (sliderReplaceLayout != null) {
                        sliderReplaceLayout.setVisibility(8);
                    }
                    String authToken = ((CartFragment) this.target).authToken;
                    // An empty or missing auth token hides the slider the same way and puts
                    // loginRequiredMessage in the notice; that text is not the reward message, so
                    // clicking it in mode 2 does nothing.
                    if (authToken == null || authToken.length() == 0) {
                        CartFragment.access$getGcashFilterLayout$p((CartFragment) this.target).setVisibility(8);
                        if (sliderReplaceLayout != null) {
                            sliderReplaceLayout.setVisibility(0);
                        }
                        LinearLayout paymentSectionLayout = ((CartFragment) this.target).paymentSectionLayout;
                        if (paymentSectionLayout != null) {
                            paymentSectionLayout.setVisibility(8);
                        }
                        TextView gcashNoticeText = ((CartFragment) this.target).gcashNoticeText;
                        if (gcashNoticeText != null) {
                            CharSequence loginRequiredMessage = ((CartFragment) this.target).loginRequiredMessage;
                            gcashNoticeText.setText(loginRequiredMessage);
                        }
                    } else {
                        LinearLayout paymentSectionLayout = ((CartFragment) this.target).paymentSectionLayout;
                        if (paymentSectionLayout != null) {
                            paymentSectionLayout.setVisibility(0);
                        }
                        Float sliderMaxValue = ((CartFragment) this.target).gcashMaxValue;
                        Integer maxValue;
                        if (sliderMaxValue != null) {
                            // The float maximum is truncated, so 49.9 becomes 49 and takes the
                            // no-slider path, while 50.0 reaches setupGcashSlider.
                            maxValue = (int) sliderMaxValue.floatValue();
                        } else {
                            maxValue = null;
                        }
                        Intrinsics.checkNotNull(maxValue);
                        if (maxValue.intValue() >= 50) {
                            ((CartFragment) this.target).setupGcashSlider();
                        } else {
                            if (gcashSlider != null) {
                                gcashSlider.setEnabled(false);
                            }
                            CartFragment.access$getGcashFilterLayout$p((CartFragment) this.target).setVisibility(8);
                            if (sliderReplaceLayout != null) {
                                sliderReplaceLayout.setVisibility(0);
                            }
                            if (paymentSectionLayout != null) {
                                paymentSectionLayout.setVisibility(8);
                            }
                            TextView gcashNoticeText = ((CartFragment) this.target).gcashNoticeText;
                            if (gcashNoticeText != null) {
                                SpannableString rewardMessageSpan = ((CartFragment) this.target).spannableString;
                                if (rewardMessageSpan == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("spannableString");
                                }
                                // Putting the reward message here is what lets a later mode 2
                                // click on the notice navigate, since mode 2 compares the notice
                                // text with this same spannableString.
                                gcashNoticeText.setText(rewardMessageSpan);
                            }
                        }
                    }
                }
                // The voucher option is given the opposite styling to G-Cash: a white card,
                // voucher_color text, regular roboto and the card_edge background.
                CardView voucherCard = ((CartFragment) this.target).voucherCard;
                if (voucherCard != null) {
                    Context cardContext = ((CartFragment) this.target).getContext();
                    Intrinsics.checkNotNull(cardContext);
                    voucherCard.setCardBackgroundColor(ContextCompat.getColor(cardContext, R.color.white));
                }
                TextView voucherText = ((CartFragment) this.target).voucherText;
                if (voucherText != null) {
                    Context textContext = ((CartFragment) this.target).getContext();
                    Intrinsics.checkNotNull(textContext);
                    voucherText.setTextColor(ContextCompat.getColor(textContext, R.color.voucher_color));
                }
                Context voucherFontContext = ((CartFragment) this.target).getContext();
                Intrinsics.checkNotNull(voucherFontContext);
                Typeface voucherTypeface = androidx.core.content.res.ResourcesCompat.getFont(voucherFontContext, R.font.roboto);
                Intrinsics.checkNotNull(voucherTypeface);
                if (voucherText != null) {
                    voucherText.setTypeface(voucherTypeface);
                }
                if (voucherText != null) {
                    Context backgroundContext = ((CartFragment) this.target).getContext();
                    Intrinsics.checkNotNull(backgroundContext);
                    voucherText.setBackground(ContextCompat.getDrawable(backgroundContext, R.drawable.card_edge));
                }
                if (voucherText != null) {
                    voucherText.setPadding(0, (int) padding, 0, (int) padding);
                }
                return;
            }
            default:
                // Any mode other than 0 to 4 throws a NullPointerException.
                throw null;
        }
    }
}
