/*
 * Produces a GoogleSignInClient from an application Context. get() pulls the Context from its
 * provider and routes it through the static getGoogleSignInClient, which calls AppModule.INSTANCE.
 */
package pe.jaltavex.portales.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final Provider<Context> appContextProvider;

  public AppModule_GetGoogleSignInClientFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GoogleSignInClient get() {
    // Nothing is cached here: each get() fetches the Context and calls the module method again.
    return getGoogleSignInClient(appContextProvider.get());
  }

  public static AppModule_GetGoogleSignInClientFactory create(
      javax.inject.Provider<Context> appContextProvider) {
    return new AppModule_GetGoogleSignInClientFactory(Providers.asDaggerProvider(appContextProvider));
  }

  public static AppModule_GetGoogleSignInClientFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_GetGoogleSignInClientFactory(appContextProvider);
  }

  public static GoogleSignInClient getGoogleSignInClient(Context appContext) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getGoogleSignInClient(appContext));
  }
}
