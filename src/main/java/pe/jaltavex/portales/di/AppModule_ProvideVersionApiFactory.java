/*
 * Supplies a VersionApi built from an OkHttpClient. get() pulls the client from its provider and
 * hands it to AppModule.INSTANCE.provideVersionApi, then checks the result for null.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.VersionApi;

public final class AppModule_ProvideVersionApiFactory implements Factory<VersionApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideVersionApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public VersionApi get() {
    // Nothing is kept between calls. Each get() fetches the client again and calls the module
    // method again.
    return provideVersionApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideVersionApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Adapts a javax.inject provider to Dagger's internal Provider before construction.
    return new AppModule_ProvideVersionApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideVersionApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideVersionApiFactory(okHttpClientProvider);
  }

  public static VersionApi provideVersionApi(OkHttpClient okHttpClient) {
    // A null returned by the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideVersionApi(okHttpClient));
  }
}
