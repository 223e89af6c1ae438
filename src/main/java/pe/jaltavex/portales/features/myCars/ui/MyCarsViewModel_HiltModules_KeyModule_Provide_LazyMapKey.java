package pe.jaltavex.portales.features.myCars.ui;

/** Generated compilation helper for LazyClassKey. */
public final class MyCarsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced.
  static MyCarsViewModel keepFieldType;

  /**
   * Must equal MyCarsViewModel's fully qualified name. A rename or move changes it.
   */
  public static String lazyClassKeyName =
      "pe.jaltavex.portales.features.myCars.ui.MyCarsViewModel";
}
