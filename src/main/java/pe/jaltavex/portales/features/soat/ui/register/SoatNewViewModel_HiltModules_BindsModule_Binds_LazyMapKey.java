/*
 * Holds the view model's fully qualified class name as the string key for BindsModule's lazy map
 * entry.
 */
package pe.jaltavex.portales.features.soat.ui.register;

public final class SoatNewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  static SoatNewViewModel keepFieldType;

  static {
    lazyClassKeyName="pe.jaltavex.portales.features.soat.ui.register.SoatNewViewModel";
  };
}
