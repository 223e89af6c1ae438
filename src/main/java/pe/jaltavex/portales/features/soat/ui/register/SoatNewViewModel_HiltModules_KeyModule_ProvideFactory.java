/*
 * Supplies KeyModule's map entry value through Dagger's Factory interface, delegating to
 * KeyModule.provide, which always returns true.
 */
package pe.jaltavex.portales.features.soat.ui.register;

import dagger.internal.Factory;

public final class SoatNewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance that the JVM builds the first time it initialises the holder
   * class.
   */
  public static SoatNewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SoatNewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SoatNewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SoatNewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
