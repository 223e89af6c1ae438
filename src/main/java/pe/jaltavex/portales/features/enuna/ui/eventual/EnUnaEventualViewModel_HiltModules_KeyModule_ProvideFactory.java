/*
 * Factory for KeyModule's constant true entry; get boxes the result of provide, which only
 * forwards to KeyModule.provide.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual;

import dagger.internal.Factory;

public final class EnUnaEventualViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EnUnaEventualViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EnUnaEventualViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the shared instance until create first touches it; after
   * that, the same object is returned.
   */
  private static final class InstanceHolder {
    static final EnUnaEventualViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnUnaEventualViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
