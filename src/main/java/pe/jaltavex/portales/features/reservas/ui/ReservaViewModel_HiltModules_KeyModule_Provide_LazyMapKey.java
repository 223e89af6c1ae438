/*
 * Records ReservaViewModel's class name as the lazy key of the KeyModule entry, with a static
 * field declared with that type.
 */
package pe.jaltavex.portales.features.reservas.ui;

public final class ReservaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ReservaViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.reservas.ui.ReservaViewModel";
}
