/*
 * Plain pair of texts, label and value, for one ItemAdapter row.
 */
package app.ui.adapter;

public class LabelValueItem {

    public String label;
    public String value;

    public LabelValueItem(final String label, final String value) {
        this.label = label;
        this.value = value;
    }

}
