/*
 * Builds SoatQueryViewModel instances for dependency injection from three providers: a
 * SessionManager, a SoatUseCase and a device id string. The get method pulls one value from each
 * provider and hands them to newInstance, which is the single place that calls the view-model
 * constructor. The two create overloads differ only in provider type, and javax.inject providers
 * are wrapped with Providers.asDaggerProvider first.
 */
package pe.jaltavex.portales.features.soat.ui.query;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.SoatUseCase;
import pe.jaltavex.portales.managers.SessionManager;

public final class SoatQueryViewModel_Factory implements Factory<SoatQueryViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SoatUseCase> soatUseCaseProvider;

  private final Provider<String> deviceIdProvider;

  public SoatQueryViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<SoatUseCase> soatUseCaseProvider, Provider<String> deviceIdProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.soatUseCaseProvider = soatUseCaseProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public SoatQueryViewModel get() {
    // Every call asks each provider again, so whether the dependencies are shared or new follows
    // from their bindings in the graph, not from this factory.
    return newInstance(sessionManagerProvider.get(), soatUseCaseProvider.get(), deviceIdProvider.get());
  }

  public static SoatQueryViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<SoatUseCase> soatUseCaseProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    // Wrapping keeps the stored fields typed as dagger.internal.Provider, whichever provider
    // interface the caller holds.
    return new SoatQueryViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(soatUseCaseProvider), Providers.asDaggerProvider(deviceIdProvider));
  }

  public static SoatQueryViewModel_Factory create(Provider<SessionManager> sessionManagerProvider,
      Provider<SoatUseCase> soatUseCaseProvider, Provider<String> deviceIdProvider) {
    return new SoatQueryViewModel_Factory(sessionManagerProvider, soatUseCaseProvider, deviceIdProvider);
  }

  /**
   * Callers that already hold concrete values can build the view model here without any providers.
   */
  public static SoatQueryViewModel newInstance(SessionManager sessionManager,
      SoatUseCase soatUseCase, String deviceId) {
    return new SoatQueryViewModel(sessionManager, soatUseCase, deviceId);
  }
}
