package pe.jaltavex.portales.features.wallet.ui.information;

/**
 * This string must equal WalletViewModel's fully qualified name to match its key.
 */
public final class WalletViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.wallet.ui.information.WalletViewModel";

  // Typed reference to the view model class named by the key.
  @SuppressWarnings("unused")
  static WalletViewModel keepFieldType;
}
