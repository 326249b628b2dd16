/*
 * Bottom-docked dialog that gathers product filter choices into filterMap. It stores a sort value
 * under "type" from the spinner and a category id under "filterobj_category", and shows price
 * bounds in two amount fields. onCreate inflates the layout, creates filterMap and queryString,
 * and wires the spinner, the text watchers and the two FilterClickListener handlers. populate is
 * the entry point for display: it shows the dialog, which runs onCreate on first show, then fills
 * the spinner and restores saved values from filterMap.
 */
package app.auth;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryNameAdapter;
import app.adapter.OnCategoryClickListener;

import com.prilefen.marketplace.R;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.ArraysKt;

import unnamed.FilterClickListener;

public final class FilterDialog extends Dialog implements AdapterView.OnItemSelectedListener, OnCategoryClickListener {
    public ArrayAdapter<String> adapter_sorting;
    public Spinner spinnerSorting;
    public TextView cancelTV;
    public EditText et_max;
    public EditText et_min;
    public TextView filterTV;
    public HashMap<String, Object> filterMap;
    public StringBuilder queryString;
    public ItemSelectListener searchresultItemSelectListener;
    /** The categories offered for the category filter, as the caller passed them; may be null. */
    public List categories;
    /**
     * Parallel to menuSortingItems by index: position 1 is the sort_low_to_high_price label and
     * stores "price-low-to-high".
     */
    public String[] sortingValues = {"default", "price-low-to-high", "price-high-to-low"};
    /**
     * Initial texts for the two amount fields, applied in onCreate and again in populate.
     */
    public String et_min_txt = "";
    public String et_max_txt = "";
    /**
     * Empty until onCreate fills in the three labels, and populate reads it only after show has
     * run onCreate.
     */
    public String[] menuSortingItems = new String[0];

    public final void populate() {
        // show comes first so that onCreate has already created filterMap, the views and the
        // labels used below.
        show();
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, this.menuSortingItems);
        this.adapter_sorting = arrayAdapter;
        arrayAdapter.setDropDownViewResource(R.layout.layout_item_dropdown_sorting);
        Spinner spinner = this.spinnerSorting;
        if (spinner != null) {
            spinner.setAdapter(this.adapter_sorting);
        }
        String maxText = null;
        String minText = null;
        // Saved texts are applied first, so values found in filterMap below replace them.
        if (this.et_max != null) {
            EditText editText = this.et_max;
            editText.setText(this.et_max_txt);
        }
        if (this.et_min != null) {
            EditText editText = this.et_min;
            editText.setText(this.et_min_txt);
        }
        if (this.filterMap.containsKey("type")) {
            Object type = this.filterMap.get("type");
            String[] values = this.sortingValues;
            // sortIndex is derived from sortingValues and the saved value, not from the displayed
            // labels.
            Integer sortIndex = values != null ? ArraysKt.indexOf(values, type) : null;
            Spinner sortingSpinner = this.spinnerSorting;
            if (sortingSpinner != null) {
                sortingSpinner.setSelection(sortIndex);
            }
        }
        // find_gt_amount fills et_max and find_lt_amount fills et_min. A key stored with a null
        // value sets null text, which clears the field.
        if (this.filterMap.containsKey("find_gt_amount")) {
            Object gtAmount = this.filterMap.get("find_gt_amount");
            if (gtAmount != null) {
                maxText = gtAmount.toString();
            }
            EditText editText = this.et_max;
            if (editText != null) {
                editText.setText(maxText);
            }
        }
        if (this.filterMap.containsKey("find_lt_amount")) {
            Object ltAmount = this.filterMap.get("find_lt_amount");
            if (ltAmount != null) {
                minText = ltAmount.toString();
            }
            EditText editText = this.et_min;
            if (editText != null) {
                editText.setText(minText);
            }
        }
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, so these two calls cannot swap
        // order.
        requestWindowFeature(1);
        setContentView(R.layout.layout_product_filter);
        // Back presses and outside touches do not close the dialog.
        setCancelable(false);
        // Both are created here, so the listeners and populate depend on onCreate having run.
        this.queryString = new StringBuilder();
        this.filterMap = new HashMap<>();
        // Full-width dialog docked at the bottom with a dimmed background
        Window window = getWindow();
        // The gravity and dim changes made to attributes below take effect through the
        // setAttributes call at the end.
        WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
        if (getWindow() != null) {
            getWindow().setLayout(-1, -2);
        }
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        if (getWindow() != null) {
            getWindow().setWindowAnimations(R.style.ItemViewDialog);
        }
        if (attributes != null) {
            attributes.gravity = 80;
        }
        if (attributes != null) {
            attributes.dimAmount = 0.5F;
        }
        if (getWindow() != null) {
            getWindow().addFlags(2);
        }
        if (window != null) {
            window.setAttributes(attributes);
        }
        LinearLayout sortingContainer = (LinearLayout) findViewById(R.id.container_filter_sorting);
        LinearLayout priceRangeContainer = (LinearLayout) findViewById(R.id.container_filter_pricerange);
        LinearLayout categoryContainer = (LinearLayout) findViewById(R.id.container_filter_category);
        this.spinnerSorting = (Spinner) findViewById(R.id.spinner_filter_sorting);
        this.et_max = (EditText) findViewById(R.id.et_filter_max_amt);
        this.et_min = (EditText) findViewById(R.id.et_filter_min_amt);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_filter_categories);
        if (recyclerView != null && this.categories != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(new CategoryNameAdapter(getContext(), this.categories, this));
        }
        // Watchers are attached before the texts are restored below, so the restored texts also
        // pass through them.
        EditText editText = this.et_max;
        if (editText != null) {
            editText.addTextChangedListener(new MaxAmountTextWatcher());
        }
        EditText editText2 = this.et_min;
        if (editText2 != null) {
            editText2.addTextChangedListener(new MinAmountTextWatcher());
        }
        if (this.et_max != null) {
            EditText editText3 = this.et_max;
            editText3.setText(this.et_max_txt);
        }
        if (this.et_min != null) {
            EditText editText4 = this.et_min;
            editText4.setText(this.et_min_txt);
        }
        this.filterTV = (TextView) findViewById(R.id.tv_filter_applyfilter);
        this.cancelTV = (TextView) findViewById(R.id.tv_filter_cancel);
        TextView textView = this.cancelTV;
        if (textView != null) {
            // The integer tells the cancel handler (0) apart from the apply handler (1) on the
            // shared FilterClickListener type.
            textView.setOnClickListener(new FilterClickListener(0, this));
        }
        TextView textView2 = this.filterTV;
        if (textView2 != null) {
            textView2.setOnClickListener(new FilterClickListener(1, this));
        }
        Spinner spinner = this.spinnerSorting;
        if (spinner != null) {
            spinner.setOnItemSelectedListener(this);
        }
        // Labels are loaded last, and their order must match sortingValues because the spinner
        // position indexes both.
        this.menuSortingItems = new String[]{getContext().getString(R.string.sort_default), getContext().getString(R.string.sort_low_to_high_price), getContext().getString(R.string.sort_high_to_low_price)};
    }

    @Override // app.adapter.OnCategoryClickListener
    public void onCategoryClick(String id, String category_name) {
        // Only the id of the most recently clicked category is kept.
        if (this.filterMap.containsKey("filterobj_category")) {
            this.filterMap.remove("filterobj_category");
        }
        this.filterMap.put("filterobj_category", id);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        HashMap<String, Object> hashMap = this.filterMap;
        boolean hasType = hashMap != null && hashMap.containsKey("type");
        if (hasType) {
            this.filterMap.remove("type");
        }
        String[] values = this.sortingValues;
        // position indexes sortingValues, so the three spinner items map to positions 0 to 2. For
        // example, position 2 stores "price-high-to-low" and replaces any earlier type.
        String sortValue = values != null ? values[position] : null;
        this.filterMap.put("type", sortValue);
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    // Other names callers use for populate and getQueryString.
    public final void showFilters() { populate(); }
    public final String toQueryString() { return getQueryString(); }

    // While an amount is typed, the field is marked when it lies outside the price range the
    // server gave (et_min_txt to et_max_txt); FilterClickListener checks the same bounds on apply.
    final class MinAmountTextWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        public void afterTextChanged(Editable s) { markOutOfRange(et_min, s); }
    }

    final class MaxAmountTextWatcher implements TextWatcher {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        public void afterTextChanged(Editable s) { markOutOfRange(et_max, s); }
    }

    void markOutOfRange(EditText field, Editable s) {
        try {
            int value = Integer.parseInt(s.toString());
            boolean out = value < Integer.parseInt(et_min_txt) || value > Integer.parseInt(et_max_txt);
            field.setError(out ? "Rs. " + et_min_txt + " - " + et_max_txt : null);
        } catch (NumberFormatException e) {
            field.setError(null);
        }
    }

    public final String getQueryString() {
        String str;
        StringBuilder sb = this.queryString;
        // Returns the builder's contents, or "" before onCreate has created the builder.
        return (sb == null || (str = sb.toString()) == null) ? "" : str;
    }

    // Bit 4 of mask leaves the item select listener unset
    public FilterDialog(Context context, List list, ItemSelectListener itemSelectListener, int mask) {
        super(context);
        this.categories = list;
        this.searchresultItemSelectListener = (mask & 4) != 0 ? null : itemSelectListener;
    }
}
