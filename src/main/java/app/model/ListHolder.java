/*
 * Model class with only a no-argument constructor and no stored state.
 */
package app.model;

import java.util.ArrayList;

public class ListHolder {

    public ListHolder() {
        new ArrayList<>();
    }
}
