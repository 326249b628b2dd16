/*
 * Runs one of two actions on a FilterDialog, chosen by the mode fixed at construction. Mode 0
 * clears every entry of the dialog's filterMap and closes the dialog. Mode 1 checks the min and
 * max amount fields against the dialog's bounds, shows a toast and returns at the first failed
 * rule, then writes both amounts into filterMap. It then rebuilds the dialog's queryString from
 * all non-empty map entries and passes that string to the dialog's item select listener before
 * closing. filterMap and queryString are the dialog's own fields and are changed in place.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.auth.FilterDialog;
import app.auth.ItemSelectListener;

import java.util.Map;

public final class FilterClickListener implements View.OnClickListener {
    /**
     * Picks the action: 0 clears and closes, 1 validates and applies; any other value makes
     * onClick throw a NullPointerException.
     */
    public final int mode;
    /**
     * The dialog acted on; it is cast to FilterDialog on each click, so an object of another type
     * fails with ClassCastException.
     */
    public final Object target;

    public FilterClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                FilterDialog filterDialog = (FilterDialog) this.target;
                if (filterDialog.filterMap.containsKey("find_lt_amount")) {
                    // The old minimum is removed before validation, so when a check below rejects
                    // the input and returns, the map is left without that key.
                    filterDialog.filterMap.remove("find_lt_amount");
                }
                EditText minAmountField = filterDialog.et_min;
                String minAmountText = null;
                if (minAmountField != null) {
                    Editable text = minAmountField.getText();
                    if (text != null) {
                        minAmountText = text.toString();
                    }
                }
                // A missing field or missing text counts as empty text, which the emptiness check
                // below rejects with a toast.
                if (minAmountText == null) {
                    minAmountText = "";
                }
                EditText maxAmountField = filterDialog.et_max;
                String maxAmountText = null;
                if (maxAmountField != null) {
                    Editable text = maxAmountField.getText();
                    if (text != null) {
                        maxAmountText = text.toString();
                    }
                }
                try {
                    if (maxAmountText == null) {
                        maxAmountText = "";
                    }
                    if (minAmountText.length() == 0) {
                        // Toast length 1 is Toast.LENGTH_LONG; each failed rule stops the method
                        // before anything more is written to the map.
                        Toast.makeText(filterDialog.getContext(), "Min amount filter value should be greater or equal to Rs. " + filterDialog.et_min_txt, 1).show();
                        return;
                    }
                    if (minAmountText.length() != 0) {
                        // The bounds are the dialog's et_min_txt and et_max_txt strings, parsed
                        // again on each check; with bounds 100 and 5000, a minimum of 50 is
                        // rejected and 5000 is accepted.
                        if (Integer.parseInt(minAmountText) < Integer.parseInt(filterDialog.et_min_txt)) {
                            Toast.makeText(filterDialog.getContext(), "Min amount filter value should be greater or equal to Rs. " + filterDialog.et_min_txt, 1).show();
                            return;
                        }
                        if (Integer.parseInt(minAmountText) > Integer.parseInt(filterDialog.et_max_txt)) {
                            Toast.makeText(filterDialog.getContext(), "Min amount filter value should be less or equal to Rs. " + filterDialog.et_max_txt, 1).show();
                            return;
                        }
                    }
                    if (maxAmountText.length() == 0) {
                        Toast.makeText(filterDialog.getContext(), "Max amount filter value should be less or equal to Rs. " + filterDialog.et_max_txt, 1).show();
                        return;
                    }
                    if (maxAmountText.length() > 0) {
                        if (Integer.parseInt(maxAmountText) > Integer.parseInt(filterDialog.et_max_txt)) {
                            Toast.makeText(filterDialog.getContext(), "Max amount filter value should be less or equal to Rs. " + filterDialog.et_max_txt, 1).show();
                            return;
                        }
                        // Each amount is compared only with the dialog's bounds; the two amounts
                        // are not compared with each other.
                        if (Integer.parseInt(maxAmountText) < Integer.parseInt(filterDialog.et_min_txt)) {
                            Toast.makeText(filterDialog.getContext(), "Max amount filter value should be greater or equal to Rs. " + filterDialog.et_min_txt, 1).show();
                            return;
                        }
                    }
                } catch (Exception e) {
                    // Amounts that cannot be parsed are not applied; without a known range the range checks are skipped
                    try {
                        // Reached when any parseInt above throws, including one on a bound string;
                        // the two amounts are parsed again only to tell unreadable input apart,
                        // and if both parse, the method goes on to store them.
                        Integer.parseInt(minAmountText);
                        Integer.parseInt(maxAmountText);
                    } catch (NumberFormatException invalid) {
                        Toast.makeText(filterDialog.getContext(), "Please enter a valid amount", 1).show();
                        return;
                    }
                }
                // The min field's text goes under find_lt_amount; the max field is read again
                // below and goes under find_gt_amount.
                filterDialog.filterMap.put("find_lt_amount", minAmountText);
                if (filterDialog.filterMap.containsKey("find_gt_amount")) {
                    filterDialog.filterMap.remove("find_gt_amount");
                }
                EditText maxField = filterDialog.et_max;
                String maxValue = null;
                if (maxField != null) {
                    Editable text = maxField.getText();
                    if (text != null) {
                        maxValue = text.toString();
                    }
                }
                if (maxValue == null) {
                    maxValue = "";
                }
                filterDialog.filterMap.put("find_gt_amount", maxValue);
                if (filterDialog.queryString != null) {
                    // The shared builder is emptied so that it holds only this click's filters; if
                    // queryString is null, no query is built and the listener gets an empty
                    // string.
                    filterDialog.queryString.setLength(0);
                }
                for (Map.Entry<String, Object> entry : filterDialog.filterMap.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Entries whose text form is empty are skipped; each kept entry adds key=value
                    // and then '&', so {find_lt_amount=200, find_gt_amount=800} gives
                    // find_lt_amount=200&find_gt_amount=800& in the map's iteration order, with
                    // the trailing '&'.
                    if (value.toString().length() > 0) {
                        if (filterDialog.queryString != null) {
                            filterDialog.queryString.append(key + "=" + value);
                        }
                        if (filterDialog.queryString != null) {
                            filterDialog.queryString.append("&");
                        }
                    }
                }
                ItemSelectListener itemSelectListener = filterDialog.searchresultItemSelectListener;
                if (itemSelectListener != null) {
                    String filterString = "";
                    if (filterDialog.queryString != null) {
                        String data = filterDialog.queryString.toString();
                        if (data != null) {
                            filterString = data;
                        }
                    }
                    // The listener is called only if one is set, and before dismiss; the dialog
                    // closes either way.
                    itemSelectListener.onItemSelected(filterString);
                }
                filterDialog.dismiss();
                return;
            } else {
                throw null;
            }
        } else {
            ((FilterDialog) this.target).filterMap.clear();
            ((FilterDialog) this.target).dismiss();
        }
    }
}
