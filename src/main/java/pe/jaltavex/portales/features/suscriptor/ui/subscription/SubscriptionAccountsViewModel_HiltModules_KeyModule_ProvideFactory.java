/*
 * Supplies the KeyModule marker as a Dagger factory. create() returns one shared instance from a
 * nested holder class, which the JVM initializes on first access. get() boxes the true that
 * KeyModule.provide() returns.
 */
package pe.jaltavex.portales.features.suscriptor.ui.subscription;

import dagger.internal.Factory;

public final class SubscriptionAccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionAccountsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionAccountsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubscriptionAccountsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionAccountsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
