/*
 * Serves the KeyModule entry as a Factory<Boolean>, sending each get call to KeyModule.provide,
 * which returns true. create always returns one shared instance. That instance is held in a nested
 * class, so it is built on first use.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado;

import dagger.internal.Factory;

public final class EnUnaAbonadoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnUnaAbonadoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnUnaAbonadoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises this holder once, on first access, which gives a lazy, lock-free
   * singleton.
   */
  private static final class InstanceHolder {
    static final EnUnaAbonadoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnUnaAbonadoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
