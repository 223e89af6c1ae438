/*
 * Records the fully qualified view model name used as the BindsModule lazy class key, and its
 * typed field keeps that class referenced.
 */
package pe.jaltavex.portales.features.enuna.ui.abonado;

public final class EnUnaAbonadoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EnUnaAbonadoViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.enuna.ui.abonado.EnUnaAbonadoViewModel";
}
