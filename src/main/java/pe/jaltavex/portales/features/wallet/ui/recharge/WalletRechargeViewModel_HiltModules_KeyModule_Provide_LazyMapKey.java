package pe.jaltavex.portales.features.wallet.ui.recharge;

/**
 * This string must equal WalletRechargeViewModel's fully qualified name to match its key.
 */
public final class WalletRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.wallet.ui.recharge.WalletRechargeViewModel";

  // Typed reference to the view model class named by the key.
  @SuppressWarnings("unused")
  static WalletRechargeViewModel keepFieldType;
}
