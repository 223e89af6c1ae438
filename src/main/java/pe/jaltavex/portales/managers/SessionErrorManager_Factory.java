package pe.jaltavex.portales.managers;

import dagger.internal.Factory;

/**
 * Used to construct the {@link SessionErrorManager} class.
 */
public final class SessionErrorManager_Factory implements Factory<SessionErrorManager> {
  @Override
  public SessionErrorManager get() {
    // Each call returns a fresh SessionErrorManager; nothing is cached.
    return newInstance();
  }

  /** Returns the shared factory instance. */
  public static SessionErrorManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Returns new instance. */
  public static SessionErrorManager newInstance() {
    return new SessionErrorManager();
  }

  /**
   * The shared factory is built on the first create() call.
   */
  private static final class InstanceHolder {
    static final SessionErrorManager_Factory INSTANCE = new SessionErrorManager_Factory();
  }
}
