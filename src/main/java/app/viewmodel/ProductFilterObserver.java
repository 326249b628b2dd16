/*
 * Handles a product-filter reply. It posts the raw JSON to the view model's rawLiveData and, when
 * a FilterDialog is attached, copies data.filter.max and data.filter.min into the dialog's stored
 * text and its two EditTexts. Errors are ignored, so a failed request leaves both the LiveData and
 * the dialog unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import io.reactivex.observers.DisposableSingleObserver;

import android.widget.EditText;

import app.auth.FilterDialog;

public final class ProductFilterObserver extends DisposableSingleObserver {
    public final ProductListViewModel viewModel;

    public ProductFilterObserver(ProductListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object t) {
        JsonObject properties = (JsonObject) t;
        MutableLiveData<Object> rawLiveData = viewModel.rawLiveData;
        if (rawLiveData != null) {
            // The raw reply is posted first and whether or not a dialog is attached.
            rawLiveData.postValue(properties);
        }

        FilterDialog filterForm = viewModel.filterForm;
        if (filterForm != null) {
            // Without a data key the dialog keeps its current values. With data but no filter
            // object or bound, the stored text becomes "", which clears the field.
            if (properties.has("data")) {
                JsonElement dataElement = properties.get("data");
                JsonObject data = dataElement != null ? dataElement.getAsJsonObject() : null;
                JsonObject filterData = null;
                if (data != null) {
                    JsonElement filterElement = data.get("filter");
                    if (filterElement != null) {
                        filterData = filterElement.getAsJsonObject();
                    }
                }
                JsonElement max = filterData != null ? filterData.get("max") : null;
                // A max of 250 becomes "250". A non-numeric value makes getAsInt throw, which this
                // method does not catch.
                filterForm.et_max_txt = max != null ? String.valueOf(max.getAsInt()) : "";
                JsonElement min = filterData != null ? filterData.get("min") : null;
                filterForm.et_min_txt = min != null ? String.valueOf(min.getAsInt()) : "";
                // The EditTexts are set from the text just stored, so the dialog's fields and its
                // inputs stay in step.
                EditText maxInput = filterForm.et_max;
                if (maxInput != null) {
                    maxInput.setText(filterForm.et_max_txt);
                }
                EditText minInput = filterForm.et_min;
                if (minInput != null) {
                    minInput.setText(filterForm.et_min_txt);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are ignored here
    }
}
