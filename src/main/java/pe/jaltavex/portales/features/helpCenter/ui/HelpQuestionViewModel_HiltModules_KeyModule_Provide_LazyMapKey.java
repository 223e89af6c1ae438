/*
 * HelpQuestionViewModel's full class name, keyed to the marker from KeyModule's provide.
 */
package pe.jaltavex.portales.features.helpCenter.ui;

public final class HelpQuestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.helpCenter.ui.HelpQuestionViewModel";

  static HelpQuestionViewModel keepFieldType;
}
