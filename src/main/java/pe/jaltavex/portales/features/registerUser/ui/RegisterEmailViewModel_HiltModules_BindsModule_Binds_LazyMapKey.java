/*
 * Records RegisterEmailViewModel's fully qualified class name as a string for the BindsModule lazy
 * class map key.
 */
package pe.jaltavex.portales.features.registerUser.ui;

public final class RegisterEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static RegisterEmailViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.registerUser.ui.RegisterEmailViewModel";
}
