/*
 * Supplies, as a Dagger Factory of Boolean, the true value that KeyModule contributes under
 * SubscriptorRegisterViewModel's key. Since it holds no state, create() returns one shared
 * instance, which InstanceHolder builds the first time it is used.
 */
package pe.jaltavex.portales.features.suscriptor.ui.register;

import dagger.internal.Factory;

public final class SubscriptorRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptorRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return SubscriptorRegisterViewModel_HiltModules_KeyModule_ProvideFactory.InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptorRegisterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubscriptorRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptorRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
