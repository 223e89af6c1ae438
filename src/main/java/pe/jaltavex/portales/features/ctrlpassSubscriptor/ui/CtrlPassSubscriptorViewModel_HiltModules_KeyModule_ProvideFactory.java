/*
 * Serves the KeyModule entry as a Factory<Boolean>, sending each get call to KeyModule.provide,
 * which returns true. create always returns one shared instance. That instance lives in a nested
 * holder class, so it is built the first time create runs.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.ui;

import dagger.internal.Factory;

public final class CtrlPassSubscriptorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CtrlPassSubscriptorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CtrlPassSubscriptorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM initialises this class once, on first access, which makes INSTANCE lazy
   * and thread-safe without locks.
   */
  private static final class InstanceHolder {
    static final CtrlPassSubscriptorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CtrlPassSubscriptorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
