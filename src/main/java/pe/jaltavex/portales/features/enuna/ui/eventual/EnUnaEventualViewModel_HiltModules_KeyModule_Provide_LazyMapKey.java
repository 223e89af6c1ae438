/*
 * Same class-name string as the binds key, here paired with KeyModule's provide entry.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual;

public final class EnUnaEventualViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.enuna.ui.eventual.EnUnaEventualViewModel";

  static EnUnaEventualViewModel keepFieldType;
}
