/*
 * Records ScannerViewModel's class name as the lazy key of the KeyModule entry, with a static
 * field declared with that type.
 */
package pe.jaltavex.portales.features.scanner.model;

public final class ScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ScannerViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.scanner.model.ScannerViewModel";
}
