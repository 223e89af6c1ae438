/*
 * Produces MovementsViewModel instances for Dagger from three providers: the session manager, the
 * movements-listing use case and the string resource provider. The constructor only stores the
 * providers, so lookup waits until get(), which resolves them in that order and hands them to
 * newInstance. The javax.inject create overload converts each provider to a Dagger provider before
 * calling the same constructor.
 */
package pe.jaltavex.portales.features.movimientos.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.ListMovementsUseCase;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;

public final class MovementsViewModel_Factory implements Factory<MovementsViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ListMovementsUseCase> useCaseProvider;

  private final Provider<StringResourceProvider> stringResourceProvider;

  public MovementsViewModel_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<ListMovementsUseCase> useCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.useCaseProvider = useCaseProvider;
    this.stringResourceProvider = stringResourceProvider;
  }

  @Override
  public MovementsViewModel get() {
    // Each call builds a new view model. The three values have different types, so putting them in
    // the wrong order fails to compile instead of silently swapping them.
    return newInstance(sessionManagerProvider.get(), useCaseProvider.get(), stringResourceProvider.get());
  }

  public static MovementsViewModel_Factory create(
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<ListMovementsUseCase> useCaseProvider,
      javax.inject.Provider<StringResourceProvider> stringResourceProvider) {
    return new MovementsViewModel_Factory(Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(useCaseProvider), Providers.asDaggerProvider(stringResourceProvider));
  }

  public static MovementsViewModel_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<ListMovementsUseCase> useCaseProvider,
      Provider<StringResourceProvider> stringResourceProvider) {
    return new MovementsViewModel_Factory(sessionManagerProvider, useCaseProvider, stringResourceProvider);
  }

  public static MovementsViewModel newInstance(SessionManager sessionManager,
      ListMovementsUseCase useCase, StringResourceProvider stringResourceProvider) {
    return new MovementsViewModel(sessionManager, useCase, stringResourceProvider);
  }
}
