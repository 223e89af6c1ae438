/*
 * Turns an OkHttpClient into a ProductoApi: get resolves the client from its provider and calls
 * the static provideProductosApi, which forwards to AppModule's provideProductosApi. The factory
 * stores only the provider, so each get call gets a fresh answer from the module.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.ProductoApi;

public final class AppModule_ProvideProductosApiFactory implements Factory<ProductoApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideProductosApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ProductoApi get() {
    return provideProductosApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideProductosApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideProductosApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideProductosApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideProductosApiFactory(okHttpClientProvider);
  }

  public static ProductoApi provideProductosApi(OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module returns null, so callers can rely on a non-null
    // ProductoApi.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProductosApi(okHttpClient));
  }
}
