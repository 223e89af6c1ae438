/*
 * Records SoatMenuViewModel's class name as the lazy key of the BindsModule binding, with a static
 * field declared with that type.
 */
package pe.jaltavex.portales.features.soat.ui.menu;

public final class SoatMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SoatMenuViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.soat.ui.menu.SoatMenuViewModel";
}
