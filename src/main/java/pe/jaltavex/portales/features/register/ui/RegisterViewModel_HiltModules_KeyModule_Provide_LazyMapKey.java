/*
 * Records RegisterViewModel's fully qualified class name as a string for the KeyModule lazy class
 * map key.
 */
package pe.jaltavex.portales.features.register.ui;

public final class RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static RegisterViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.register.ui.RegisterViewModel";
}
