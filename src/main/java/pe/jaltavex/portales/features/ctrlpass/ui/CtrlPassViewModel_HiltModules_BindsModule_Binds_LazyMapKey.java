package pe.jaltavex.portales.features.ctrlpass.ui;

public final class CtrlPassViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key for CtrlPassViewModel
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.ctrlpass.ui.CtrlPassViewModel";

  /**
   * Never assigned. Its declared type ties the key string above to CtrlPassViewModel.
   */
  static CtrlPassViewModel keepFieldType;
}
