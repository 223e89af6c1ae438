/*
 * Builds TicketRepository objects for Dagger. The factory keeps one provider of TicketApi; each
 * get call asks that provider for an API value and passes it to newInstance, which calls the
 * repository constructor. The two create overloads take either a javax.inject or a Dagger
 * provider, and wrap the former first.
 */
package pe.jaltavex.portales.features.ticketScannerScreen.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.TicketApi;

public final class TicketRepository_Factory implements Factory<TicketRepository> {
  private final Provider<TicketApi> ticketApiProvider;

  public TicketRepository_Factory(Provider<TicketApi> ticketApiProvider) {
    this.ticketApiProvider = ticketApiProvider;
  }

  @Override
  public TicketRepository get() {
    return newInstance(ticketApiProvider.get());
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider so the field always holds one
   * provider type.
   */
  public static TicketRepository_Factory create(javax.inject.Provider<TicketApi> ticketApiProvider) {
    return new TicketRepository_Factory(Providers.asDaggerProvider(ticketApiProvider));
  }

  public static TicketRepository_Factory create(Provider<TicketApi> ticketApiProvider) {
    return new TicketRepository_Factory(ticketApiProvider);
  }

  public static TicketRepository newInstance(TicketApi ticketApi) {
    return new TicketRepository(ticketApi);
  }
}
