/*
 * Tracks whether a pooled object is released: ManagedPool writes DebugStateVerifier.isRecycled,
 * and assertNotReleased throws IllegalStateException while it is true.
 */
package app.pool;

public abstract class StateVerifier {

  /**
   * Throws an exception if {@link Pools.Poolable} is in a recycled state,
   * where it is only in the pool.
   */
  public abstract void assertNotReleased();

  private StateVerifier() {
    // prevent external classes.
  }

  public static class DebugStateVerifier extends StateVerifier {
    /**
     * Volatile, so a write by ManagedPool on one thread is seen by assertNotReleased on another.
     */
    public volatile boolean isRecycled;

    public DebugStateVerifier() {
    }

    @Override public void assertNotReleased() {
      if (isRecycled) {
        throw new IllegalStateException("Already released");
      }
    }
  }
}
