/*
 * The fully qualified ForgetViewModel name, used as the string key of the binds entry.
 */
package pe.jaltavex.portales.features.forgetPassword.ui;

public final class ForgetViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.forgetPassword.ui.ForgetViewModel";

  static ForgetViewModel keepFieldType;
}
