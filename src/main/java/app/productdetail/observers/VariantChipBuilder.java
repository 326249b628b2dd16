/*
 * Builds the variant picker of a product screen: for each inventory type in the product data it
 * adds a heading and a horizontally scrolling row of option chips into chipContainer. The chosen
 * options live in the view model's requestParams map; the builder fills in defaults and the tap
 * handlers write to it. A tap stores the option, finds the first variant whose types match all
 * stored options, and publishes that variant through selectedVariant and defVariantPosition. Chip
 * colours are set only when the chips are built, so they show a new choice only after clearViews
 * and another call to buildVariantChips.
 */
package app.productdetail.observers;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prilefen.marketplace.R;
import com.prilefen.marketplace.model.productdetail.Data;
import com.prilefen.marketplace.model.productdetail.InventoryType;
import com.prilefen.marketplace.model.productdetail.ProductDetailModel;
import com.prilefen.marketplace.model.productdetail.Variant;
import com.prilefen.marketplace.model.productdetail.VariantType;

import app.viewmodel.ProductDetailViewModel;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VariantChipBuilder {
    public Context context;

    public ProductDetailViewModel productDetailViewModel;
    public LinearLayout chipContainer;
    /**
     * Text colours for selected and unselected chips, read once in the constructor from
     * colorPrimary and grey_500.
     */
    public Integer selectedChipColor;
    public Integer normalChipColor;

    /**
     * The view passed as mainView must be a LinearLayout, or the cast throws ClassCastException;
     * every chip group is added to it.
     */
    public VariantChipBuilder(Context context, View view, ProductDetailViewModel productDetailViewModel) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(view, "mainView");
        Intrinsics.checkNotNullParameter(productDetailViewModel, "productDetailViewModel");
        this.context = context;
        this.productDetailViewModel = productDetailViewModel;
        this.chipContainer = (LinearLayout) view;
        ContextCompat.getDrawable(context, R.drawable.drawable_chip_selected);
        this.selectedChipColor = ContextCompat.getColor(context, R.color.colorPrimary);
        ContextCompat.getDrawable(context, R.drawable.drawable_chip_normal);
        this.normalChipColor = ContextCompat.getColor(context, R.color.grey_500);
    }


    public final void buildVariantChips(ProductDetailModel productModel) {
        Intrinsics.checkNotNullParameter(productModel, "productModel");
        // Any failure below, such as a null requestParams map or a null inventory list, is caught
        // at the end and only printed. Because the outer layout is attached last, nothing is shown
        // for that call.
        try {
            Data data = productModel.getData();
            List<InventoryType> inventoryType = data != null ? data.getInventoryType() : null;
            // selectionRef points at the view model's own requestParams map, not a copy, so
            // defaults set here and choices made by tapping go straight into the view model's
            // state.
            final ObjectRef selectionRef = new ObjectRef();
            ProductDetailViewModel productDetailViewModel = this.productDetailViewModel;
            HashMap<String, Object> requestParams = productDetailViewModel != null ? productDetailViewModel.requestParams : null;
            Intrinsics.checkNotNull(requestParams);
            selectionRef.element = requestParams;
            Context context = this.context;
            // One vertical layout collects every inventory-type group and is attached to
            // chipContainer once, after the loop.
            LinearLayout linearLayout = new LinearLayout(context);

            Context context2 = this.context;
            Intrinsics.checkNotNull(context2);
            Intrinsics.checkNotNullParameter(context2, "context");
            // Sizes are converted from dp to pixels by multiplying by the screen density and
            // truncating: at density 2.0, 16 dp gives 32 px of side padding and 6 dp gives 12 px
            // top and bottom; at density 1.5, 6 dp gives 9 px.
            int dpValue = (int) (16 * context2.getResources().getDisplayMetrics().density);
            Context context3 = this.context;
            Intrinsics.checkNotNull(context3);
            Intrinsics.checkNotNullParameter(context3, "context");
            int dpValue5 = (int) (6 * context3.getResources().getDisplayMetrics().density);
            Intrinsics.checkNotNull(inventoryType);
            for (InventoryType inventoryType2 : inventoryType) {
                // The group's type name is held in a ref so the tap listeners made in the inner
                // loop can read it; a null name becomes the empty-string key.
                final ObjectRef objectRef2 = new ObjectRef();
                String inventoryType3 = inventoryType2 != null ? inventoryType2.getInventoryType() : null;
                if (inventoryType3 == null) {
                    inventoryType3 = "";
                }
                objectRef2.element = inventoryType3;
                List<String> option = inventoryType2 != null ? inventoryType2.getOption() : null;
                if (option == null) {
                    option = new ArrayList();
                }
                List<String> list = option;
                HashMap hashMap2 = (HashMap) selectionRef.element;
                boolean hasSelection = hashMap2 != null ? hashMap2.containsKey((String) objectRef2.element) : false;
                // Default selection: a type with no stored choice gets its first option, so
                // options S, M, L with no Size entry add Size=S to the map. A choice that is
                // already stored is kept, and a type with no options gets no entry.
                if (!hasSelection && !list.isEmpty()) {
                    HashMap hashMap3 = (HashMap) selectionRef.element;
                    if (hashMap3 != null) {
                        hashMap3.put((String) objectRef2.element, list.get(0).toString());
                    }
                }
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so rows span the full width and
                // wrap their height.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                Context context4 = this.context;
                LinearLayout linearLayout2 = new LinearLayout(context4);

                // 0 makes the chip row horizontal and 1 stacks the groups in the outer layout
                // vertically; the outer layout's settings are applied again on every pass, with
                // the same values.
                linearLayout2.setOrientation(0);
                linearLayout2.setLayoutParams(layoutParams);
                linearLayout.setOrientation(1);
                linearLayout.setLayoutParams(layoutParams);
                linearLayout.setPadding(dpValue, dpValue5, dpValue, dpValue5);

                Context context5 = this.context;
                TextView textView = new TextView(context5);
                textView.setText((String) objectRef2.element);
                // setTextAppearance(int) exists only from API 23, so older devices use the
                // overload that takes a context.
                if (Build.VERSION.SDK_INT < 23) {
                    Context context6 = this.context;
                    textView.setTextAppearance(context6, R.style.TextStyle_Variant_Header);
                } else {
                    textView.setTextAppearance(R.style.TextStyle_Variant_Header);
                }
                for (final String str : list) {
                    Context context8 = this.context;
                    Intrinsics.checkNotNull(context8);
                    Intrinsics.checkNotNullParameter(context8, "context");
                    // An 8 dp wide spacer placed after each chip to separate it from the next one.
                    LinearLayout view = new LinearLayout(context8);
                    Intrinsics.checkNotNullParameter(context8, "context");
                    view.setLayoutParams(new LinearLayout.LayoutParams((int) (((float) 8) * context8.getResources().getDisplayMetrics().density), -2));
                    Context context9 = this.context;
                    TextView textView2 = new TextView(context9);
                    HashMap hashMap4 = (HashMap) selectionRef.element;
                    // Compares this option with the stored choice for its type, ignoring case;
                    // with no stored value, String.valueOf gives the text "null", so no ordinary
                    // option is highlighted.
                    boolean isSelected = StringsKt.equals(str != null ? str : null, String.valueOf(hashMap4 != null ? hashMap4.get((String) objectRef2.element) : null), true);
                    Context context10 = this.context;
                    Intrinsics.checkNotNull(context10);
                    Intrinsics.checkNotNullParameter(context10, "context");
                    // Each chip is 36 dp tall and as wide as its text plus 16 dp of padding on
                    // each side.
                    textView2.setLayoutParams(new LinearLayout.LayoutParams(-2, (int) (context10.getResources().getDisplayMetrics().density * 36)));
                    textView2.setText(str);
                    textView2.setAllCaps(false);
                    // 17 is Gravity.CENTER, which centres the text both horizontally and
                    // vertically.
                    textView2.setGravity(17);
                    Context context11 = this.context;
                    Intrinsics.checkNotNull(context11);
                    Intrinsics.checkNotNullParameter(context11, "context");
                    // dpValue3 first holds the 8 dp vertical padding and is then reused for the
                    // text colour chosen below.
                    int dpValue3 = (int) (8.0f * context11.getResources().getDisplayMetrics().density);
                    textView2.setPadding(dpValue, dpValue3, dpValue, dpValue3);
                    if (isSelected) {
                        textView2.setBackgroundResource(R.drawable.drawable_chip_selected);
                        Integer num = this.selectedChipColor;
                        Intrinsics.checkNotNull(num);
                        dpValue3 = num.intValue();
                    } else {
                        textView2.setBackgroundResource(R.drawable.drawable_chip_normal);
                        Integer num2 = this.normalChipColor;
                        Intrinsics.checkNotNull(num2);
                        dpValue3 = num2.intValue();
                    }
                    textView2.setTextColor(dpValue3);

                    // The listener captures this group's type ref, the option text and
                    // selectionRef, so each chip writes its own option under its own type.
                    textView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Plays a 1500 ms bounce on the tapped chip; nothing in this handler
                            // restyles the chips.
                            YoYo.with(Techniques.Bounce).duration(1500).playOn(view);

                            // Replaces this type's stored option with the tapped one and leaves
                            // the other types' choices as they are.
                            HashMap hashMap = (HashMap) selectionRef.element;
                            if (hashMap != null) {
                                hashMap.remove((String) objectRef2.element);
                            }
                            HashMap hashMap2 = (HashMap) selectionRef.element;
                            if (hashMap2 != null) {
                                hashMap2.put((String) objectRef2.element, str);
                            }
                            ProductDetailViewModel productDetailViewModel = VariantChipBuilder.this.productDetailViewModel;
                            if (productDetailViewModel != null) {
                                HashMap map = (HashMap) selectionRef.element;
                                Intrinsics.checkNotNullParameter(map, "map");
                                // Assigns the same map object the view model already held, since
                                // selectionRef was taken from it.
                                productDetailViewModel.requestParams = map;
                                ProductDetailModel productDetailModel2 = productDetailViewModel.productDetail;
                                // With no product detail or no data, the list stays empty and the
                                // search below finds nothing.
                                List<Variant> list = new ArrayList();
                                if ((productDetailModel2 != null ? productDetailModel2.getData() : null) != null) {
                                    productDetailModel2 = productDetailViewModel.productDetail;
                                    Intrinsics.checkNotNull(productDetailModel2);
                                    Data data2 = productDetailModel2.getData();
                                    Intrinsics.checkNotNull(data2);
                                    List<Variant> variant = data2.getVariant();
                                    list = variant != null ? variant : new ArrayList<>();
                                }
                                // Select the first variant whose types all match the chosen options
                                int size = list.size();
                                for (int index = 0; index < size; index++) {
                                    Variant variant2 = list.get(index);
                                    List<VariantType> arrayList = null;
                                    if (variant2 != null) {
                                        arrayList = variant2.getVariantType();
                                    }
                                    if (arrayList == null) {
                                        arrayList = new ArrayList<>();
                                    }

                                    // pointed starts at 1 and drops to 0 on any mismatch. Types
                                    // whose inventory type has no stored choice are skipped, so a
                                    // variant with no types matches at once. With Size=M and
                                    // Color=Red stored, a variant with Size=S fails, while one
                                    // with Size=m and Color=RED matches because case is ignored.
                                    int pointed = 1;
                                    for (VariantType variantType : arrayList) {
                                        Map param = productDetailViewModel.requestParams;
                                        if (param != null ? param.containsKey(variantType != null ? variantType.getInventoryType() : null) : false) {
                                            Object requestParamObjFrmString = null;
                                            Map param1 = productDetailViewModel.requestParams;
                                            if (param1 != null) {
                                                requestParamObjFrmString = param1.get(variantType != null ? variantType.getInventoryType() : null);
                                            }
                                            // A null stored value is compared as the empty string.
                                            if (requestParamObjFrmString == null) {
                                                requestParamObjFrmString = "";
                                            }
                                            String value = variantType != null ? variantType.getValue() : null;
                                            Boolean variantMatches = StringsKt.equals(requestParamObjFrmString.toString(), value, true);
                                            if (!variantMatches) {
                                                pointed = 0;
                                            }
                                        }
                                    }
                                    // On a match, the variant is read again at the same index from
                                    // the view model's product data, stored as selectedVariant,
                                    // and its index is posted to defVariantPosition. The break
                                    // means a later matching variant is never chosen. If nothing
                                    // matches, both keep their earlier values.
                                    if (pointed != 0) {

                                        ProductDetailModel productDetailModel3 = productDetailViewModel.productDetail;

                                        Data model2Data = productDetailModel3 != null ? productDetailModel3.getData() : null;
                                        List<Variant> variantList2 = model2Data != null ? model2Data.getVariant() : null;
                                        Variant variant3 = variantList2 != null ? variantList2.get(index) : null;
                                        productDetailViewModel.selectedVariant = variant3;
                                        MutableLiveData<Integer> variantPosition = productDetailViewModel.defVariantPosition;
                                        if (variantPosition != null) {
                                            variantPosition.setValue(index);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    });

                    // Each chip is followed by its spacer, so every row ends with one trailing 8
                    // dp gap.
                    linearLayout2.addView(textView2);
                    linearLayout2.addView(view);
                }
                Context context12 = this.context;
                HorizontalScrollView horizontalScrollView = new HorizontalScrollView(context12);
                horizontalScrollView.setScrollBarSize(0);
                horizontalScrollView.addView(linearLayout2);
                Context context13 = this.context;
                // Each group is laid out as a 10 dp spacer, the heading, another 10 dp spacer, and
                // then the scrolling chip row.
                LinearLayout view2 = new LinearLayout(context13);

                Context context14 = this.context;
                Intrinsics.checkNotNull(context14);
                Intrinsics.checkNotNullParameter(context14, "context");
                view2.setLayoutParams(new LinearLayout.LayoutParams(-2, (int) (((float) 10) * context14.getResources().getDisplayMetrics().density)));
                linearLayout.addView(view2);
                linearLayout.addView(textView);
                // This is set after the text appearance, so black replaces any colour the style
                // gives the heading.
                textView.setTextColor(Color.BLACK);
                Context context16 = this.context;
                Intrinsics.checkNotNull(context16);
                Intrinsics.checkNotNullParameter(context16, "context");
                LinearLayout view3 = new LinearLayout(context16);
                Intrinsics.checkNotNullParameter(context16, "context");
                view3.setLayoutParams(new LinearLayout.LayoutParams(-2, (int) (((float) 10) * context16.getResources().getDisplayMetrics().density)));
                linearLayout.addView(view3);
                linearLayout.addView(horizontalScrollView);
            }
            // Appends instead of replacing, so calling this twice without clearViews in between
            // shows every group twice.
            LinearLayout linearLayout3 = this.chipContainer;
            if (linearLayout3 != null) {
                linearLayout3.addView(linearLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every child of chipContainer, which drops the groups added by buildVariantChips; the
     * selections stored in the view model's map stay as they are.
     */
    public final void clearViews() {
        try {
            LinearLayout linearLayout = this.chipContainer;
            if (linearLayout != null) {
                linearLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
