/*
 * Stores HelpCenterViewModel's fully qualified name as the key for its binds entry.
 */
package pe.jaltavex.portales.features.helpCenter.ui;

public final class HelpCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.helpCenter.ui.HelpCenterViewModel";

  static HelpCenterViewModel keepFieldType;
}
