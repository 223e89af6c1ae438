/*
 * Exposes KeyModule.provide as a Dagger factory: get boxes the boolean that provide returns, and
 * create hands out a single shared instance held in a nested class, which the JVM initializes on
 * first access.
 */
package pe.jaltavex.portales.managers;

import dagger.internal.Factory;

/**
 * @see SessionErrorViewModel_HiltModules.KeyModule#provide
 */
public final class SessionErrorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SessionErrorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SessionErrorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SessionErrorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SessionErrorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
