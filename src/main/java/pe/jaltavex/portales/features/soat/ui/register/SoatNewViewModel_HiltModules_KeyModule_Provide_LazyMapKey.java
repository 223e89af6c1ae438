/*
 * Holds the view model's fully qualified class name as the string key for KeyModule's lazy map
 * entry.
 */
package pe.jaltavex.portales.features.soat.ui.register;

public final class SoatNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName;

  static SoatNewViewModel keepFieldType;

  static {
    lazyClassKeyName="pe.jaltavex.portales.features.soat.ui.register.SoatNewViewModel";
  };
}
