package pe.jaltavex.portales.features.suscriptor.ui.register;

public final class SubscriptorRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Typed reference to the key class, paired with its name below.
  static SubscriptorRegisterViewModel keepFieldType;

  /**
   * Must stay equal to the fully qualified name of SubscriptorRegisterViewModel, because this
   * string is the map key.
   */
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel";
}
