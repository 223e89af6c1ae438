/*
 * The class-name string for ForgetViewModel, keyed to the marker entry that KeyModule provides.
 */
package pe.jaltavex.portales.features.forgetPassword.ui;

public final class ForgetViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.forgetPassword.ui.ForgetViewModel";

  static ForgetViewModel keepFieldType;
}
