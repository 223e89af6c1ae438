/*
 * Supplies a ControlPassApi. get() pulls an OkHttpClient from its provider and routes it through
 * the static provideControlPassApi to AppModule.INSTANCE.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.ControlPassApi;

public final class AppModule_ProvideControlPassApiFactory implements Factory<ControlPassApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideControlPassApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ControlPassApi get() {
    // Nothing is cached: each call resolves the client and calls the module method again.
    return provideControlPassApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideControlPassApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Wraps a javax.inject.Provider with Providers.asDaggerProvider so it fits the field type.
    return new AppModule_ProvideControlPassApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideControlPassApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideControlPassApiFactory(okHttpClientProvider);
  }

  public static ControlPassApi provideControlPassApi(OkHttpClient okHttpClient) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideControlPassApi(okHttpClient));
  }
}
