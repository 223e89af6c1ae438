/*
 * Builds TicketLessViewModel objects for Dagger from five injected providers. The constructor
 * stores the providers, and each get call asks each of them for a value in turn, then passes the
 * values to newInstance, which calls the view model constructor in the same argument order. The
 * create overloads accept javax.inject or Dagger providers, and wrap the javax.inject ones first.
 * The factory holds no instances of its own.
 */
package pe.jaltavex.portales.features.ticketless.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.TicketLessUseCase;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;
import pe.jaltavex.portales.managers.location.LocationTracker;

public final class TicketLessViewModel_Factory implements Factory<TicketLessViewModel> {
  private final Provider<TicketLessUseCase> ticketLessUseCaseProvider;

  private final Provider<LocationTracker> locationTrackerProvider;

  /**
   * The device identifier is a bare String, so which String binding fills it is settled by whoever
   * calls create, not by its type.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  /**
   * Parameter order must match get and newInstance, because the values are passed by position.
   */
  public TicketLessViewModel_Factory(Provider<TicketLessUseCase> ticketLessUseCaseProvider,
      Provider<LocationTracker> locationTrackerProvider, Provider<String> deviceIdProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.ticketLessUseCaseProvider = ticketLessUseCaseProvider;
    this.locationTrackerProvider = locationTrackerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public TicketLessViewModel get() {
    // Calls the five providers in declaration order and returns a new view model each time; if any
    // provider throws, no view model is built.
    return newInstance(ticketLessUseCaseProvider.get(), locationTrackerProvider.get(), deviceIdProvider.get(), sessionManagerProvider.get(), stringResourceProvider.get());
  }

  public static TicketLessViewModel_Factory create(
      javax.inject.Provider<TicketLessUseCase> ticketLessUseCaseProvider,
      javax.inject.Provider<LocationTracker> locationTrackerProvider,
      javax.inject.Provider<String> deviceIdProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so that both create paths
    // store Dagger providers.
    return new TicketLessViewModel_Factory(Providers.asDaggerProvider(ticketLessUseCaseProvider), Providers.asDaggerProvider(locationTrackerProvider), Providers.asDaggerProvider(deviceIdProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  public static TicketLessViewModel_Factory create(
      Provider<TicketLessUseCase> ticketLessUseCaseProvider,
      Provider<LocationTracker> locationTrackerProvider, Provider<String> deviceIdProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new TicketLessViewModel_Factory(ticketLessUseCaseProvider, locationTrackerProvider, deviceIdProvider, sessionManagerProvider, stringResourceProvider);
  }

  /**
   * Takes ready values instead of providers, so the view model can be built by hand with chosen
   * dependencies.
   */
  public static TicketLessViewModel newInstance(TicketLessUseCase ticketLessUseCase,
      LocationTracker locationTracker, String deviceId, SessionManager sessionManager,
      StringResourceProvider stringResourceProvider) {
    return new TicketLessViewModel(ticketLessUseCase, locationTracker, deviceId, sessionManager, stringResourceProvider);
  }
}
