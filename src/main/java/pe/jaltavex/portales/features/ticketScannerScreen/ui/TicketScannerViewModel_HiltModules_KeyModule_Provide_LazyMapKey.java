/*
 * Stores as a string the class name that keys KeyModule's map entry, next to a field of that type.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui;

public final class TicketScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.ticketScannerScreen.ui.TicketScannerViewModel";

  static TicketScannerViewModel keepFieldType;
}
