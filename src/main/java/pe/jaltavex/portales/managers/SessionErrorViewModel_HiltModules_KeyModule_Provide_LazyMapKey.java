/*
 * Supplies the KeyModule map key as the view model's fully qualified class name string.
 */
package pe.jaltavex.portales.managers;

public final class SessionErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SessionErrorViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.managers.SessionErrorViewModel";
}
