package pe.jaltavex.portales.features.movimientos.ui;

/** Generated compilation helper for LazyClassKey. */
public final class MovementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced.
  static MovementsViewModel keepFieldType;

  /**
   * Must equal MovementsViewModel's fully qualified name. A rename or move changes it.
   */
  public static String lazyClassKeyName =
      "pe.jaltavex.portales.features.movimientos.ui.MovementsViewModel";
}
