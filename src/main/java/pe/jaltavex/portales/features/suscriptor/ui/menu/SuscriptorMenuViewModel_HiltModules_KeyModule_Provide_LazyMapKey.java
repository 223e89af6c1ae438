package pe.jaltavex.portales.features.suscriptor.ui.menu;

public final class SuscriptorMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Typed reference to the key class, paired with its name below.
  static SuscriptorMenuViewModel keepFieldType;

  /**
   * Must stay equal to the fully qualified name of SuscriptorMenuViewModel, because this string is
   * the map key.
   */
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.suscriptor.ui.menu.SuscriptorMenuViewModel";
}
