/*
 * Supplies the Boolean for KeyModule's map entry. get and provide both delegate to
 * KeyModule.provide, which returns true.
 */
package pe.jaltavex.portales.features.reservas.ui;

import dagger.internal.Factory;

public final class ReservaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ReservaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ReservaViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Defers building the single shared factory until create first runs, relying on JVM class
   * initialization to make exactly one instance.
   */
  private static final class InstanceHolder {
    static final ReservaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReservaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
