/*
 * Creates ApparkilometrosViewModel objects from three providers: a session manager, the
 * Apparkilometros use case and a string resource provider. The providers are stored once at
 * construction. Each get reads one value from each provider, in constructor-argument order, and
 * hands them to newInstance. Both create overloads end in the same constructor, and the
 * javax.inject one first wraps its providers with Providers.asDaggerProvider.
 */
package pe.jaltavex.portales.features.apparkilometros.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.ApparkilometrosUseCase;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class ApparkilometrosViewModel_Factory implements Factory<ApparkilometrosViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public ApparkilometrosViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.apparkilometrosUseCaseProvider = apparkilometrosUseCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public ApparkilometrosViewModel get() {
    // Every call builds a new view model through newInstance, and the argument order here must
    // match the ApparkilometrosViewModel constructor.
    return newInstance(sessionManagerProvider.get(), apparkilometrosUseCaseProvider.get(), stringResourceProvider.get());
  }

  public static ApparkilometrosViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider) {
    // Wraps each javax.inject provider so that the stored fields can keep the Dagger Provider
    // type.
    return new ApparkilometrosViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(apparkilometrosUseCaseProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  public static ApparkilometrosViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ApparkilometrosUseCase> apparkilometrosUseCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new ApparkilometrosViewModel_Factory(sessionManagerProvider, apparkilometrosUseCaseProvider, stringResourceProvider);
  }

  /**
   * Static entry point that skips providers, for callers that already hold all three dependencies.
   */
  public static ApparkilometrosViewModel newInstance(SessionManager sessionManager,
      ApparkilometrosUseCase apparkilometrosUseCase, StringResourceProvider stringResourceProvider) {
    return new ApparkilometrosViewModel(sessionManager, apparkilometrosUseCase, stringResourceProvider);
  }
}
