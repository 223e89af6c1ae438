/*
 * Holds the view model's fully qualified class name, which serves as the lazy map key for the
 * BindsModule entry.
 */
package pe.jaltavex.portales.features.apparkilometros.ui;

public final class ApparkilometrosViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ApparkilometrosViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.apparkilometros.ui.ApparkilometrosViewModel";
}
