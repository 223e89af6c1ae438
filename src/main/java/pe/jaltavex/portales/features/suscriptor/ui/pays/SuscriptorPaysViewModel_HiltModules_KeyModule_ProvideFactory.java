/*
 * Supplies, as a Dagger Factory of Boolean, the true value that KeyModule contributes under
 * SuscriptorPaysViewModel's key. Having no state, the factory is shared: create() returns the one
 * instance InstanceHolder builds on first use.
 */
package pe.jaltavex.portales.features.suscriptor.ui.pays;

import dagger.internal.Factory;

public final class SuscriptorPaysViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SuscriptorPaysViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SuscriptorPaysViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SuscriptorPaysViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SuscriptorPaysViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SuscriptorPaysViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
