/*
 * Supplies KeyModule's flag as a Factory of Boolean. get boxes the result of the static provide
 * method, which only delegates to KeyModule.provide and so is always true. create hands out a
 * single shared instance held in a nested class that the JVM initializes once, on first use.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TicketScannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TicketScannerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first touched by create, so every create call returns this same
     * object.
     */
    static final TicketScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketScannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
