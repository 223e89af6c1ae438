/*
 * Holds the view model's fully qualified class name, matching the key under which BindsModule
 * registers it.
 */
package pe.jaltavex.portales.features.enuna.ui.eventual;

public final class EnUnaEventualViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.enuna.ui.eventual.EnUnaEventualViewModel";

  static EnUnaEventualViewModel keepFieldType;
}
