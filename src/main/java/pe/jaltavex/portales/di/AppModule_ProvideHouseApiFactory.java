/*
 * Supplies a HouseApi built from an OkHttpClient. get() resolves the client provider and forwards
 * the client, through the static provideHouseApi, to AppModule.INSTANCE.provideHouseApi.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.HouseApi;

public final class AppModule_ProvideHouseApiFactory implements Factory<HouseApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideHouseApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HouseApi get() {
    // The client provider is consulted on every call, with no caching here.
    return provideHouseApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideHouseApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Wraps the javax.inject provider so it matches the field's dagger.internal.Provider type.
    return new AppModule_ProvideHouseApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideHouseApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideHouseApiFactory(okHttpClientProvider);
  }

  public static HouseApi provideHouseApi(OkHttpClient okHttpClient) {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHouseApi(okHttpClient));
  }
}
