package pe.jaltavex.portales.features.welcome;

/**
 * This string must equal WelcomeViewModel's fully qualified name to match its key.
 */
public final class WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.welcome.WelcomeViewModel";

  // Typed reference to the view model class named by the key.
  @SuppressWarnings("unused")
  static WelcomeViewModel keepFieldType;
}
