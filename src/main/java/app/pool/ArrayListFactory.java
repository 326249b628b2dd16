/*
 * Factory that returns a new, empty raw ArrayList on every create call.
 */
package app.pool;

import java.util.ArrayList;

public class ArrayListFactory implements Pools.Factory {

    @Override
    public Object create() {
        return new ArrayList();
    }
}
