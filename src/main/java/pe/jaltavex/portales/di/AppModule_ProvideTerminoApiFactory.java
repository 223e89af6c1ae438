/*
 * Supplies a TerminoApi built from an OkHttpClient. get() pulls the client from its provider and
 * passes it to AppModule.INSTANCE.provideTerminoApi, rejecting a null result.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.TerminoApi;

public final class AppModule_ProvideTerminoApiFactory implements Factory<TerminoApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideTerminoApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TerminoApi get() {
    // Nothing is cached here, so every get() re-reads the client provider and calls the module
    // method again.
    return provideTerminoApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideTerminoApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Adapts a javax.inject provider to Dagger's internal Provider before construction.
    return new AppModule_ProvideTerminoApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideTerminoApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideTerminoApiFactory(okHttpClientProvider);
  }

  public static TerminoApi provideTerminoApi(OkHttpClient okHttpClient) {
    // A null from the module raises NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTerminoApi(okHttpClient));
  }
}
