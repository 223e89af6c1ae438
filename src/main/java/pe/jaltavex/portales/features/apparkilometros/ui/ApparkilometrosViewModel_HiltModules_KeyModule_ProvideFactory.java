/*
 * Supplies the KeyModule's Boolean map value through one shared factory object. Both get and the
 * static provide delegate to KeyModule.provide, which returns true.
 */
package pe.jaltavex.portales.features.apparkilometros.ui;

import dagger.internal.Factory;

public final class ApparkilometrosViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApparkilometrosViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApparkilometrosViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder, and so creates INSTANCE, only when create first reads it.
   */
  private static final class InstanceHolder {
    static final ApparkilometrosViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApparkilometrosViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
