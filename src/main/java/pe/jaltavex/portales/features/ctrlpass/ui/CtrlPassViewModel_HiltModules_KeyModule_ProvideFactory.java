/*
 * Exposes KeyModule.provide() through Factory<Boolean>, so get() returns true on every call.
 */
package pe.jaltavex.portales.features.ctrlpass.ui;

import dagger.internal.Factory;

public final class CtrlPassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CtrlPassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CtrlPassViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, and only once, because
   * class initialization runs a single time.
   */
  private static final class InstanceHolder {
    static final CtrlPassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CtrlPassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
