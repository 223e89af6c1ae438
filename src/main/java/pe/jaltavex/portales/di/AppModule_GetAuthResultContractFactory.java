/*
 * Supplies an AuthResultContract by fetching a GoogleSignInClient from its provider and handing it
 * to AppModule.INSTANCE.getAuthResultContract. get() delegates to the static
 * getAuthResultContract, which callers can also use directly.
 */
package pe.jaltavex.portales.di;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.features.login.ui.AuthResultContract;

public final class AppModule_GetAuthResultContractFactory implements Factory<AuthResultContract> {
  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  public AppModule_GetAuthResultContractFactory(
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    this.googleSignInClientProvider = googleSignInClientProvider;
  }

  @Override
  public AuthResultContract get() {
    return getAuthResultContract(googleSignInClientProvider.get());
  }

  public static AppModule_GetAuthResultContractFactory create(
      javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider) {
    // A javax.inject.Provider is wrapped with Providers.asDaggerProvider, so both create overloads
    // store the same field type.
    return new AppModule_GetAuthResultContractFactory(Providers.asDaggerProvider(googleSignInClientProvider));
  }

  public static AppModule_GetAuthResultContractFactory create(
      Provider<GoogleSignInClient> googleSignInClientProvider) {
    return new AppModule_GetAuthResultContractFactory(googleSignInClientProvider);
  }

  public static AuthResultContract getAuthResultContract(GoogleSignInClient googleSignInClient) {
    // A null result from the module method is rejected with a NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getAuthResultContract(googleSignInClient));
  }
}
