/*
 * Creates LoginViewModel instances for Dagger from four stored providers: the login use case, the
 * session manager, the Google sign-in client and a device id string. Construction only saves the
 * providers, and none is asked for a value until get() runs. get() then resolves all four and
 * passes them to newInstance. The create overloads differ only in whether they first wrap
 * javax.inject providers as Dagger providers.
 */
package pe.jaltavex.portales.features.login.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.application.usescases.LoginUseCase;
import pe.jaltavex.portales.managers.SessionManager;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  /**
   * A plain String binding whose value is whatever the graph supplies for the device id, read on
   * every get().
   */
  private final Provider<String> deviceIdProvider;

  public LoginViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider, Provider<String> deviceIdProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public LoginViewModel get() {
    // Providers are asked left to right, so if an earlier provider throws, the later ones are
    // never called and no view model is built; on success each call returns a new view model.
    return newInstance(loginUseCaseProvider.get(), sessionManagerProvider.get(), googleSignInClientProvider.get(), deviceIdProvider.get());
  }

  public static LoginViewModel_Factory create(
      javax.inject.Provider<LoginUseCase> loginUseCaseProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider,
      javax.inject.Provider<String> deviceIdProvider) {
    return new LoginViewModel_Factory(Providers.asDaggerProvider(loginUseCaseProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(googleSignInClientProvider), Providers.asDaggerProvider(deviceIdProvider));
  }

  public static LoginViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider, Provider<String> deviceIdProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, sessionManagerProvider, googleSignInClientProvider, deviceIdProvider);
  }

  public static LoginViewModel newInstance(LoginUseCase loginUseCase,
      SessionManager sessionManager, GoogleSignInClient googleSignInClient, String deviceId) {
    return new LoginViewModel(loginUseCase, sessionManager, googleSignInClient, deviceId);
  }
}
