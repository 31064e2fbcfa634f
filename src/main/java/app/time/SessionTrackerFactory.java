/*
 * Dagger factory for SystemTimeProvider, which needs no dependencies, so a single factory instance
 * is shared through create().
 */
package app.time;

import dagger.internal.Factory;

public final class SessionTrackerFactory implements Factory<SystemTimeProvider> {
  @Override
  public SystemTimeProvider get() {
    // get() still builds a new SystemTimeProvider on each call.
    return newInstance();
  }

  public static SessionTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SystemTimeProvider newInstance() {
    return new SystemTimeProvider();
  }

  /**
   * In this holder idiom, INSTANCE is created when create() first touches the holder class, and
   * JVM class initialisation guarantees a single instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final SessionTrackerFactory INSTANCE = new SessionTrackerFactory();
  }
}
