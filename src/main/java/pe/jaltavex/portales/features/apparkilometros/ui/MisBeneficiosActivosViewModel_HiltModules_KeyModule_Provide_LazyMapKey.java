/*
 * Stores MisBeneficiosActivosViewModel's fully qualified class name, which serves as the lazy key
 * for the KeyModule map entry.
 */
package pe.jaltavex.portales.features.apparkilometros.ui;

public final class MisBeneficiosActivosViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MisBeneficiosActivosViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.apparkilometros.ui.MisBeneficiosActivosViewModel";
}
