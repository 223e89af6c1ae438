/*
 * Builds TicketLessRepository objects for Dagger. The factory keeps one provider of TicketLessApi;
 * each get call asks it for an API value and passes that value to newInstance, which calls the
 * repository constructor. The create overloads take either a javax.inject or a Dagger provider,
 * and wrap the former before storing it.
 */
package pe.jaltavex.portales.features.ticketless.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.TicketLessApi;

public final class TicketLessRepository_Factory implements Factory<TicketLessRepository> {
  private final Provider<TicketLessApi> ticketLessApiProvider;

  public TicketLessRepository_Factory(Provider<TicketLessApi> ticketLessApiProvider) {
    this.ticketLessApiProvider = ticketLessApiProvider;
  }

  @Override
  public TicketLessRepository get() {
    return newInstance(ticketLessApiProvider.get());
  }

  public static TicketLessRepository_Factory create(
      javax.inject.Provider<TicketLessApi> ticketLessApiProvider) {
    // Converts the javax.inject provider with Providers.asDaggerProvider so the stored field keeps
    // a single type.
    return new TicketLessRepository_Factory(Providers.asDaggerProvider(ticketLessApiProvider));
  }

  public static TicketLessRepository_Factory create(
      Provider<TicketLessApi> ticketLessApiProvider) {
    return new TicketLessRepository_Factory(ticketLessApiProvider);
  }

  public static TicketLessRepository newInstance(TicketLessApi ticketLessApi) {
    return new TicketLessRepository(ticketLessApi);
  }
}
