package app.viewmodel;

import android.widget.EditText;

import app.auth.FilterDialog;

public final class ProductFilterObserver extends x.a.d0.d_2 {
    public final ProductListViewModel viewModel;

    public ProductFilterObserver(ProductListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void e(Object t) {
        d.m.c.r properties = (d.m.c.r) t;
        w.p.o<Object> rawLiveData = viewModel.rawLiveData;
        if (rawLiveData != null) {
            rawLiveData.i(properties);
        }

        FilterDialog filterForm = viewModel.filterForm;
        if (filterForm != null) {
            if (properties.D("data")) {
                d.m.c.o dataElement = properties.x("data");
                d.m.c.r data = dataElement != null ? dataElement.r() : null;
                d.m.c.r filterData = null;
                if (data != null) {
                    d.m.c.o filterElement = data.x("filter");
                    if (filterElement != null) {
                        filterData = filterElement.r();
                    }
                }
                d.m.c.o max = filterData != null ? filterData.x("max") : null;
                filterForm.maxPrice = max != null ? String.valueOf(max.f()) : "";
                d.m.c.o min = filterData != null ? filterData.x("min") : null;
                filterForm.minPrice = min != null ? String.valueOf(min.f()) : "";
                EditText maxInput = filterForm.maxInput;
                if (maxInput != null) {
                    maxInput.setText(filterForm.maxPrice);
                }
                EditText minInput = filterForm.minInput;
                if (minInput != null) {
                    minInput.setText(filterForm.minPrice);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are ignored here
    }
}
