/*
 * Builds SuscriptorWelcomeViewModel instances for Dagger from three stored providers. Each get()
 * asks every provider for a value, in constructor order, and passes the results to newInstance.
 * The javax.inject create overload wraps its providers with Providers.asDaggerProvider, while the
 * other overload passes them through unchanged.
 */
package pe.jaltavex.portales.features.suscriptor.ui.welcome;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.AbonadoUseCase;
import pe.jaltavex.portales.managers.SessionManager;

public final class SuscriptorWelcomeViewModel_Factory implements Factory<SuscriptorWelcomeViewModel> {
  private final Provider<AbonadoUseCase> abonadoUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  /**
   * Supplies the String passed as the ViewModel's deviceId argument. It is resolved on every get()
   * rather than captured once here.
   */
  private final Provider<String> deviceIdProvider;

  public SuscriptorWelcomeViewModel_Factory(Provider<AbonadoUseCase> abonadoUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<String> deviceIdProvider) {
    this.abonadoUseCaseProvider = abonadoUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  /**
   * Produces a new ViewModel on each call, with use case, session manager and device id fetched in
   * that order.
   */
  @Override
  public SuscriptorWelcomeViewModel get() {
    return newInstance(abonadoUseCaseProvider.get(), sessionManagerProvider.get(), deviceIdProvider.get());
  }

  public static SuscriptorWelcomeViewModel_Factory create(
      javax.inject.Provider<AbonadoUseCase> abonadoUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    return new SuscriptorWelcomeViewModel_Factory(Providers.asDaggerProvider(abonadoUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(deviceIdProvider));
  }

  public static SuscriptorWelcomeViewModel_Factory create(
      Provider<AbonadoUseCase> abonadoUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider, Provider<String> deviceIdProvider) {
    return new SuscriptorWelcomeViewModel_Factory(abonadoUseCaseProvider, sessionManagerProvider, deviceIdProvider);
  }

  /**
   * The parameter order mirrors the ViewModel constructor: use case, then session manager, then
   * device id.
   */
  public static SuscriptorWelcomeViewModel newInstance(AbonadoUseCase abonadoUseCase,
      SessionManager sessionManager, String deviceId) {
    return new SuscriptorWelcomeViewModel(abonadoUseCase, sessionManager, deviceId);
  }
}
