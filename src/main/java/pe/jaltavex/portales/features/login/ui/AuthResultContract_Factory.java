/*
 * Builds AuthResultContract objects for Dagger, each from the GoogleSignInClient that the stored
 * provider returns when get() runs. The two create overloads take either a javax.inject or a
 * Dagger provider. newInstance holds the only constructor call, so both paths build the contract
 * the same way.
 */
package pe.jaltavex.portales.features.login.ui;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AuthResultContract_Factory implements Factory<AuthResultContract> {
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  public AuthResultContract_Factory(Provider<GoogleSignInClient> googleSignInClientProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
  }

  @Override
  public AuthResultContract get() {
    // Each get() asks the provider again and builds a new contract, so nothing is cached in this
    // factory.
    return newInstance(googleSignInClientProvider.get());
  }

  public static AuthResultContract_Factory create(
      javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider) {
    return new AuthResultContract_Factory(Providers.asDaggerProvider(googleSignInClientProvider));
  }

  public static AuthResultContract_Factory create(
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    return new AuthResultContract_Factory(googleSignInClientProvider);
  }

  public static AuthResultContract newInstance(GoogleSignInClient googleSignInClient) {
    return new AuthResultContract(googleSignInClient);
  }
}
