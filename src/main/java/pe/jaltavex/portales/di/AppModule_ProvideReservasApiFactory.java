/*
 * Builds a ReservasApi from an OkHttpClient: get pulls the client from the stored provider and
 * passes it through the static provideReservasApi to AppModule's provideReservasApi. No
 * ReservasApi is kept, so each get call invokes the module method anew.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.ReservasApi;

public final class AppModule_ProvideReservasApiFactory implements Factory<ReservasApi> {
  /**
   * Resolved lazily, only when get is called.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideReservasApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ReservasApi get() {
    return provideReservasApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideReservasApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideReservasApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideReservasApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideReservasApiFactory(okHttpClientProvider);
  }

  public static ReservasApi provideReservasApi(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module hands back null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReservasApi(okHttpClient));
  }
}
