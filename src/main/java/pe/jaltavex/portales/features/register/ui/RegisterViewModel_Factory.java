/*
 * Builds RegisterViewModel objects from three providers: a login use case, a session manager and a
 * GoogleSignInClient. The constructor or either create overload stores them. get then takes one
 * value from each and passes them to newInstance, which calls the RegisterViewModel constructor
 * with the arguments in that order.
 */
package pe.jaltavex.portales.features.register.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.LoginUseCase;
import pe.jaltavex.portales.managers.SessionManager;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  public RegisterViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Every call asks each provider again. Whether two view models share a sign-in client or
    // session manager therefore depends on how those providers are scoped.
    return newInstance(loginUseCaseProvider.get(), sessionManagerProvider.get(), googleSignInClientProvider.get());
  }

  public static RegisterViewModel_Factory create(
      javax.inject.Provider<LoginUseCase> loginUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so both create overloads
    // store the same provider type.
    return new RegisterViewModel_Factory(Providers.asDaggerProvider(loginUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(googleSignInClientProvider));
  }

  public static RegisterViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    return new RegisterViewModel_Factory(loginUseCaseProvider, sessionManagerProvider, googleSignInClientProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model
   * directly, with no providers.
   */
  public static RegisterViewModel newInstance(LoginUseCase loginUseCase,
      SessionManager sessionManager, GoogleSignInClient googleSignInClient) {
    return new RegisterViewModel(loginUseCase, sessionManager, googleSignInClient);
  }
}
