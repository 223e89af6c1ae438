/*
 * Records ProfileViewModel's fully qualified class name as a string for the BindsModule lazy class
 * map key.
 */
package pe.jaltavex.portales.features.profile.ui;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.profile.ui.ProfileViewModel";
}
