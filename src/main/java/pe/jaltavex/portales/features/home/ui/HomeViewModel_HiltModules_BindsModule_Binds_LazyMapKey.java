package pe.jaltavex.portales.features.home.ui;

/**
 * This string must stay equal to HomeViewModel's fully qualified class name.
 */
public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /** Keeps a reference to the key class type. */
  static HomeViewModel keepFieldType;

  /** Qualified name of the map key class, kept as a string to avoid build time dependencies on the key. */
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.home.ui.HomeViewModel";
}
