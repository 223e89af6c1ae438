/*
 * Supplies a SessionManager by handing an application Context, a GoogleSignInClient and a Gson
 * instance, each drawn from its own provider, to AppModule's provideSessionManager. The
 * constructor only stores the providers. get resolves all three and calls the static
 * provideSessionManager, which forwards to the module singleton and rejects a null result. No
 * SessionManager is cached, so each get call asks the module again.
 */
package pe.jaltavex.portales.di;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.managers.SessionManager;

public final class AppModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final Provider<Context> appContextProvider;

  private final Provider<GoogleSignInClient> googleSignInClientProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideSessionManagerFactory(Provider<Context> appContextProvider,
      Provider<GoogleSignInClient> googleSignInClientProvider, Provider<Gson> gsonProvider) {
    this.appContextProvider = appContextProvider;
    this.googleSignInClientProvider = googleSignInClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SessionManager get() {
    // Providers are queried left to right: Context first, then the sign-in client, then Gson.
    return provideSessionManager(appContextProvider.get(), googleSignInClientProvider.get(), gsonProvider.get());
  }

  public static AppModule_ProvideSessionManagerFactory create(
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<GoogleSignInClient> googleSignInClientProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Each javax.inject provider is wrapped by Providers.asDaggerProvider; the overload below
    // takes Dagger providers unchanged.
    return new AppModule_ProvideSessionManagerFactory(Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(googleSignInClientProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static AppModule_ProvideSessionManagerFactory create(
      Provider<Context> appContextProvider, Provider<GoogleSignInClient> googleSignInClientProvider,
      Provider<Gson> gsonProvider) {
    return new AppModule_ProvideSessionManagerFactory(appContextProvider, googleSignInClientProvider, gsonProvider);
  }

  public static SessionManager provideSessionManager(Context appContext,
      GoogleSignInClient googleSignInClient, Gson gson) {
    // A null from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSessionManager(appContext, googleSignInClient, gson));
  }
}
