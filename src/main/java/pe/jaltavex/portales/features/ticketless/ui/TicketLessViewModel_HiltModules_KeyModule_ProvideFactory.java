/*
 * Supplies KeyModule's flag as a Factory of Boolean. get boxes the result of provide, which
 * delegates to KeyModule.provide and so is always true. create returns one shared instance from a
 * nested holder class that the JVM initializes once, on first use.
 */
package pe.jaltavex.portales.features.ticketless.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketLessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TicketLessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TicketLessViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created when create first touches InstanceHolder, so all create calls share this object.
     */
    static final TicketLessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketLessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
