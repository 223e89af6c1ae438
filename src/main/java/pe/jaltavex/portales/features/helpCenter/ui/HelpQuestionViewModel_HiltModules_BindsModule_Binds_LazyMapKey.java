/*
 * The fully qualified HelpQuestionViewModel name, serving as the binds entry's string key.
 */
package pe.jaltavex.portales.features.helpCenter.ui;

public final class HelpQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.helpCenter.ui.HelpQuestionViewModel";

  static HelpQuestionViewModel keepFieldType;
}
