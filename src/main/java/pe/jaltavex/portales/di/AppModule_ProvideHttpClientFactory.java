/*
 * Supplies an OkHttpClient by passing an application Context, a SessionManager and a
 * SessionErrorManager, each taken from its own provider, to AppModule's provideHttpClient. The
 * constructor only stores the providers. get resolves them and calls the static provideHttpClient,
 * which delegates to the module singleton and rejects a null result. Nothing is cached here, so
 * every get call asks the module again.
 */
package pe.jaltavex.portales.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.managers.SessionErrorManager;
import pe.jaltavex.portales.managers.SessionManager;

public final class AppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Context> appContextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionErrorManager> sessionErrorManagerProvider;

  public AppModule_ProvideHttpClientFactory(Provider<Context> appContextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionErrorManager> sessionErrorManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionErrorManagerProvider = sessionErrorManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the Context provider is queried first and the
    // error manager's provider last.
    return provideHttpClient(appContextProvider.get(), sessionManagerProvider.get(), sessionErrorManagerProvider.get());
  }

  /**
   * Wraps javax.inject providers as Dagger providers; the overload below takes Dagger providers
   * unchanged.
   */
  public static AppModule_ProvideHttpClientFactory create(javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<SessionErrorManager> sessionErrorManagerProvider) {
    return new AppModule_ProvideHttpClientFactory(Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(sessionErrorManagerProvider));
  }

  public static AppModule_ProvideHttpClientFactory create(Provider<Context> appContextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionErrorManager> sessionErrorManagerProvider) {
    return new AppModule_ProvideHttpClientFactory(appContextProvider, sessionManagerProvider, sessionErrorManagerProvider);
  }

  public static OkHttpClient provideHttpClient(Context appContext, SessionManager sessionManager,
      SessionErrorManager sessionErrorManager) {
    // Throws NullPointerException when the module returns null, so this method never yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpClient(appContext, sessionManager, sessionErrorManager));
  }
}
