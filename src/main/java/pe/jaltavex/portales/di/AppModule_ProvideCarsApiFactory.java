/*
 * Supplies a CarsApi. get() resolves the stored OkHttpClient provider and passes the client
 * through the static provideCarsApi to AppModule.INSTANCE.provideCarsApi.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.CarsApi;

public final class AppModule_ProvideCarsApiFactory implements Factory<CarsApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The class keeps the provider rather than a client, so the OkHttpClient is requested on each
   * get().
   */
  public AppModule_ProvideCarsApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CarsApi get() {
    return provideCarsApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideCarsApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideCarsApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideCarsApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideCarsApiFactory(okHttpClientProvider);
  }

  public static CarsApi provideCarsApi(OkHttpClient okHttpClient) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCarsApi(okHttpClient));
  }
}
