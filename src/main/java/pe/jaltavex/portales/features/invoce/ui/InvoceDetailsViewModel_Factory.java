/*
 * Builds InvoceDetailsViewModel for Dagger from a ProfileUseCase provider and a SessionManager
 * provider. Every get() resolves both and passes them to newInstance, which calls the constructor,
 * so each call gives a new view model. The create overloads accept either provider type and
 * converge on one constructor.
 */
package pe.jaltavex.portales.features.invoce.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.ProfileUseCase;
import pe.jaltavex.portales.managers.SessionManager;

public final class InvoceDetailsViewModel_Factory implements Factory<InvoceDetailsViewModel> {
  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public InvoceDetailsViewModel_Factory(Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public InvoceDetailsViewModel get() {
    // The profile use case is resolved before the session manager; if that provider throws, the
    // session manager is never requested.
    return newInstance(profileUseCaseProvider.get(), sessionManagerProvider.get());
  }

  public static InvoceDetailsViewModel_Factory create(
      javax.inject.Provider<ProfileUseCase> profileUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider) {
    // asDaggerProvider adapts the javax.inject providers to the Dagger Provider type that the
    // fields require.
    return new InvoceDetailsViewModel_Factory(Providers.asDaggerProvider(profileUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider));
  }

  public static InvoceDetailsViewModel_Factory create(
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new InvoceDetailsViewModel_Factory(profileUseCaseProvider, sessionManagerProvider);
  }

  public static InvoceDetailsViewModel newInstance(ProfileUseCase profileUseCase,
      SessionManager sessionManager) {
    return new InvoceDetailsViewModel(profileUseCase, sessionManager);
  }
}
