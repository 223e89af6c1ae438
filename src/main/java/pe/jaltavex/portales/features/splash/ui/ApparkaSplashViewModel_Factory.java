/*
 * Builds an ApparkaSplashViewModel from a LoginUseCase and a SessionManager. The factory keeps one
 * provider for each dependency. On get it reads the login use case first and then the session
 * manager, and hands both to newInstance, which calls the view model constructor in that same
 * order. The two create overloads differ only in whether the providers still need wrapping as
 * Dagger providers.
 */
package pe.jaltavex.portales.features.splash.ui;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.LoginUseCase;
import pe.jaltavex.portales.managers.SessionManager;

public final class ApparkaSplashViewModel_Factory implements Factory<ApparkaSplashViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ApparkaSplashViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public ApparkaSplashViewModel get() {
    // Both providers are asked again on every call, and newInstance always calls new, so each get
    // returns a distinct view model.
    return newInstance(loginUseCaseProvider.get(), sessionManagerProvider.get());
  }

  public static ApparkaSplashViewModel_Factory create(
      javax.inject.Provider<LoginUseCase> loginUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before the constructor
    // stores it.
    return new ApparkaSplashViewModel_Factory(Providers.asDaggerProvider(loginUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider));
  }

  public static ApparkaSplashViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ApparkaSplashViewModel_Factory(loginUseCaseProvider, sessionManagerProvider);
  }

  /**
   * Entry point for callers that hold ready values and do not need to resolve providers first.
   */
  public static ApparkaSplashViewModel newInstance(LoginUseCase loginUseCase,
      SessionManager sessionManager) {
    return new ApparkaSplashViewModel(loginUseCase, sessionManager);
  }
}
