/*
 * Supplies an OkHttpClient from AppModule's provideHttpClientNoSSL, giving it an application
 * Context, a SessionManager and a SessionErrorManager drawn from three stored providers. get
 * resolves the providers and calls the static provideHttpClientNoSSL, which forwards to the module
 * singleton and fails on a null result. The factory keeps no instance, so each get call yields
 * whatever the module method returns on that call.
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

public final class AppModule_ProvideHttpClientNoSSLFactory implements Factory<OkHttpClient> {
  /**
   * Not queried in the constructor, so building the factory creates no dependencies; resolution
   * waits until get.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<SessionErrorManager> sessionErrorManagerProvider;

  public AppModule_ProvideHttpClientNoSSLFactory(Provider<Context> appContextProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionErrorManager> sessionErrorManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionErrorManagerProvider = sessionErrorManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The three providers are queried in argument order: Context, then session manager, then error
    // manager.
    return provideHttpClientNoSSL(appContextProvider.get(), sessionManagerProvider.get(), sessionErrorManagerProvider.get());
  }

  public static AppModule_ProvideHttpClientNoSSLFactory create(
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider,
      javax.inject.Provider<SessionErrorManager> sessionErrorManagerProvider) {
    // Adapts each javax.inject provider with Providers.asDaggerProvider before construction.
    return new AppModule_ProvideHttpClientNoSSLFactory(Providers.asDaggerProvider(appContextProvider), Providers.asDaggerProvider(sessionManagerProvider), Providers.asDaggerProvider(sessionErrorManagerProvider));
  }

  public static AppModule_ProvideHttpClientNoSSLFactory create(
      Provider<Context> appContextProvider, Provider<SessionManager> sessionManagerProvider,
      Provider<SessionErrorManager> sessionErrorManagerProvider) {
    return new AppModule_ProvideHttpClientNoSSLFactory(appContextProvider, sessionManagerProvider, sessionErrorManagerProvider);
  }

  public static OkHttpClient provideHttpClientNoSSL(Context appContext,
      SessionManager sessionManager, SessionErrorManager sessionErrorManager) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHttpClientNoSSL(appContext, sessionManager, sessionErrorManager));
  }
}
