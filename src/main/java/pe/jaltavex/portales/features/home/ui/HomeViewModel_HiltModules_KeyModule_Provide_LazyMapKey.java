package pe.jaltavex.portales.features.home.ui;

/**
 * Names the same class as the BindsModule key; keep the two strings identical.
 */
public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /** Keeps a reference to the key class type. */
  static HomeViewModel keepFieldType;

  /** Qualified name of the map key class, kept as a string to avoid build time dependencies on the key. */
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.home.ui.HomeViewModel";
}
