package pe.jaltavex.portales.features.suscriptor.ui.pays;

public final class SuscriptorPaysViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Typed reference to the key class, paired with its name below.
  static SuscriptorPaysViewModel keepFieldType;

  /**
   * Must stay equal to the fully qualified name of SuscriptorPaysViewModel, because this string is
   * the map key.
   */
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.suscriptor.ui.pays.SuscriptorPaysViewModel";
}
