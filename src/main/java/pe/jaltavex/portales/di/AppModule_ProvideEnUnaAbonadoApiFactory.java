/*
 * Supplies an EnUnaAbonadoApi. get() resolves the stored OkHttpClient provider and passes the
 * client through the static provideEnUnaAbonadoApi to AppModule.INSTANCE.provideEnUnaAbonadoApi.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.EnUnaAbonadoApi;

public final class AppModule_ProvideEnUnaAbonadoApiFactory implements Factory<EnUnaAbonadoApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The provider is stored unresolved, so no OkHttpClient is requested until get() is called.
   */
  public AppModule_ProvideEnUnaAbonadoApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EnUnaAbonadoApi get() {
    return provideEnUnaAbonadoApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideEnUnaAbonadoApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider to the field type.
    return new AppModule_ProvideEnUnaAbonadoApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideEnUnaAbonadoApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideEnUnaAbonadoApiFactory(okHttpClientProvider);
  }

  public static EnUnaAbonadoApi provideEnUnaAbonadoApi(OkHttpClient okHttpClient) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEnUnaAbonadoApi(okHttpClient));
  }
}
