/*
 * Builds a LocationApi by fetching an OkHttpClient from the stored provider on each get call. It
 * hands the client through the static provideLocationApi to AppModule's provideLocationApi. A null
 * result from the module is turned into a NullPointerException, and no LocationApi is kept between
 * calls.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.LocationApi;

public final class AppModule_ProvideLocationApiFactory implements Factory<LocationApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideLocationApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LocationApi get() {
    return provideLocationApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideLocationApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Converts the javax.inject provider into Dagger's Provider type; the next overload skips that
    // step.
    return new AppModule_ProvideLocationApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideLocationApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideLocationApiFactory(okHttpClientProvider);
  }

  public static LocationApi provideLocationApi(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocationApi(okHttpClient));
  }
}
