/*
 * HelpCenterViewModel's full class name, the string key for KeyModule's provide entry.
 */
package pe.jaltavex.portales.features.helpCenter.ui;

public final class HelpCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.helpCenter.ui.HelpCenterViewModel";

  static HelpCenterViewModel keepFieldType;
}
