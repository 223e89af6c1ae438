/*
 * Holds the fully qualified name used as the lazy map key for the BindsModule entry, plus a static
 * field of the ViewModel type.
 */
package pe.jaltavex.portales.features.suscriptor.ui.welcome;

public final class SuscriptorWelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.suscriptor.ui.welcome.SuscriptorWelcomeViewModel";

  static SuscriptorWelcomeViewModel keepFieldType;
}
