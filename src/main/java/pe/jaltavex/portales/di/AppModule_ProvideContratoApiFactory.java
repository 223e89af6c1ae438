/*
 * Supplies an AbonadoApi through AppModule.INSTANCE.provideContratoApi. get() resolves the
 * OkHttpClient provider and hands the client to the static provideContratoApi.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.AbonadoApi;

/**
 * The bound type is AbonadoApi while the factory and module method carry the provideContratoApi
 * name, so injection points request AbonadoApi.
 */
public final class AppModule_ProvideContratoApiFactory implements Factory<AbonadoApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideContratoApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AbonadoApi get() {
    return provideContratoApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideContratoApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideContratoApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideContratoApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideContratoApiFactory(okHttpClientProvider);
  }

  public static AbonadoApi provideContratoApi(OkHttpClient okHttpClient) {
    // A null from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContratoApi(okHttpClient));
  }
}
