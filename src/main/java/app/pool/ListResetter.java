/*
 * Resetter that empties a List; a non-List argument fails the cast with ClassCastException.
 */
package app.pool;

import java.util.List;

public class ListResetter implements Pools.Resetter {
    @Override
    public void reset(Object o) {
        final List<?> listMessage = (List<?>) o;
        listMessage.clear();
    }
}
