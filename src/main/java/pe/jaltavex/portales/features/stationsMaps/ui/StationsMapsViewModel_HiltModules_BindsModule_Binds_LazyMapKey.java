/*
 * Holds the StationsMapsViewModel class name as the string lazy key for the BindsModule map entry.
 */
package pe.jaltavex.portales.features.stationsMaps.ui;

public final class StationsMapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StationsMapsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "pe.jaltavex.portales.features.stationsMaps.ui.StationsMapsViewModel";
}
