package pe.jaltavex.portales.features.login.ui;

/** Generated compilation helper for LazyClassKey. */
public final class LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced.
  static LoginViewModel keepFieldType;

  /**
   * Must equal LoginViewModel's fully qualified name. A rename or move changes it.
   */
  public static String lazyClassKeyName =
      "pe.jaltavex.portales.features.login.ui.LoginViewModel";
}
