/*
 * Holds the ApparkaSplashViewModel class name as the string lazy key for the KeyModule map entry.
 */
package pe.jaltavex.portales.features.splash.ui;

public final class ApparkaSplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ApparkaSplashViewModel keepFieldType;

  public static String lazyClassKeyName =
      "pe.jaltavex.portales.features.splash.ui.ApparkaSplashViewModel";
}
