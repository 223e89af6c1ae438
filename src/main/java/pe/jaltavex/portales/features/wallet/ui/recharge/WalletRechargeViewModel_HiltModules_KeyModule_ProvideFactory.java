/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean that always yields true, shared
 * through one lazily created instance.
 */
package pe.jaltavex.portales.features.wallet.ui.recharge;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRechargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WalletRechargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is initialized only when create() first touches it, so every caller shares
    // one instance without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WalletRechargeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WalletRechargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WalletRechargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
