/*
 * Holds DetalleBeneficioViewModel's fully qualified class name, used as the lazy key for the
 * BindsModule entry.
 */
package pe.jaltavex.portales.features.apparkilometros.ui;

public final class DetalleBeneficioViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DetalleBeneficioViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.apparkilometros.ui.DetalleBeneficioViewModel";
}
