/*
 * Stores as a string the class name keying BindsModule's map entry, beside a field of that type.
 */
package pe.jaltavex.portales.features.ticketless.ui;

public final class TicketLessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.ticketless.ui.TicketLessViewModel";

  static TicketLessViewModel keepFieldType;
}
