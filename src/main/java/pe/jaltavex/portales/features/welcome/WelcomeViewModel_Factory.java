/*
 * Builds WelcomeViewModel from a login use case and a session manager, each resolved from a held
 * provider whenever get() is called. The create overloads build factories from either Dagger or
 * javax.inject providers, and newInstance performs the construction itself.
 */
package pe.jaltavex.portales.features.welcome;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.LoginUseCase;
import pe.jaltavex.portales.managers.SessionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public WelcomeViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // The login use case is resolved before the session manager, and each call returns a new view
    // model.
    return newInstance(loginUseCaseProvider.get(), sessionManagerProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      javax.inject.Provider<LoginUseCase> loginUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider) {
    // The javax.inject providers are wrapped with Providers.asDaggerProvider before being stored.
    return new WelcomeViewModel_Factory(Providers.asDaggerProvider(loginUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider));
  }

  public static WelcomeViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new WelcomeViewModel_Factory(loginUseCaseProvider, sessionManagerProvider);
  }

  public static WelcomeViewModel newInstance(LoginUseCase loginUseCase,
      SessionManager sessionManager) {
    return new WelcomeViewModel(loginUseCase, sessionManager);
  }
}
