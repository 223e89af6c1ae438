/*
 * Yields a SoatApi: get resolves an OkHttpClient from the stored provider and passes it through
 * the static provideSoatApi to AppModule's method of the same name. The result is null-checked and
 * not cached, so each get call reaches the module again.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.SoatApi;

public final class AppModule_ProvideSoatApiFactory implements Factory<SoatApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideSoatApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public SoatApi get() {
    return provideSoatApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideSoatApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Wraps the javax.inject provider as a Dagger provider; the next overload needs no wrapping.
    return new AppModule_ProvideSoatApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideSoatApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideSoatApiFactory(okHttpClientProvider);
  }

  public static SoatApi provideSoatApi(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSoatApi(okHttpClient));
  }
}
