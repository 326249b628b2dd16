/*
 * Pools objects. ManagedPool takes an instance from a wrapped androidx Pools.Pool and builds a new one
 * with a Factory when that pool gives null. It runs a Resetter before handing an instance back.
 * For Poolable instances it sets DebugStateVerifier.isRecycled to false on acquire() and to true on release(),
 * so assertNotReleased throws if an instance is used after release.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SynchronizedPool;

public final class Pools {

  @SuppressWarnings("unchecked")
  public static <T extends Poolable> Pool<T> createPool(int size, Factory<T> factory) {
    // The double cast turns the shared Resetter<Object> into a Resetter<T>. This holds because the
    // no-op reset never reads its argument.
    return new ManagedPool<>(new SynchronizedPool<T>(size), factory, (Resetter<T>) (Resetter<?>) NO_OP_RESETTER);
  }

  public static final Resetter<Object> NO_OP_RESETTER =
      new Resetter<Object>() {
        @Override public void reset(Object o) {
          // do nothing.
        }
      };

  public interface Poolable {

    /**
     * ManagedPool casts the result to DebugStateVerifier, so implementations must return one or
     * acquire() and release() throw ClassCastException.
     */
    StateVerifier getStateVerifier();
  }

  public interface Factory<T> {
    T create();
  }


  public interface Resetter<T> {

    void reset(T o);
  }

  public static final class ManagedPool<T> implements Pool<T> {
    public final Pool<T> pool;
    public final Factory<T> factory;
    public final Resetter<T> resetter;

    public ManagedPool(Pool<T> pool,
        Factory<T> factory,
        Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    // Takes an instance from the pool, creating a new one when the pool is empty.
    @Override public T acquire() {
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
          Log.v("FactoryPools", "Created new " + result.getClass());
        }
      }
      // This is always true for pools built by createPool, since there T extends Poolable.
      if (result instanceof Pools.Poolable) {
        ((StateVerifier.DebugStateVerifier) ((Pools.Poolable) result).getStateVerifier()).isRecycled = false;
      }
      return result;
    }

    // Marks the instance as recycled, resets it and hands it back to the pool.
    @Override public boolean release(T instance) {
      // The flag is set before the wrapped pool's release runs, so it stays true even if that pool
      // declines the instance; that pool's boolean is returned unchanged.
      if (instance instanceof Pools.Poolable) {
        ((StateVerifier.DebugStateVerifier) ((Pools.Poolable) instance).getStateVerifier()).isRecycled = true;
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }
}
