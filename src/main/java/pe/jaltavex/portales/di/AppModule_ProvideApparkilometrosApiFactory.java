/*
 * Supplies an ApparkilometrosApi built from an OkHttpClient. get() takes the client from its
 * provider and hands it to the static provideApparkilometrosApi, which calls AppModule.INSTANCE.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.ApparkilometrosApi;

public final class AppModule_ProvideApparkilometrosApiFactory implements Factory<ApparkilometrosApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The provider is stored unresolved, so the OkHttpClient is requested only when get() runs, not
   * when the factory is constructed.
   */
  public AppModule_ProvideApparkilometrosApiFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApparkilometrosApi get() {
    return provideApparkilometrosApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideApparkilometrosApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideApparkilometrosApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideApparkilometrosApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideApparkilometrosApiFactory(okHttpClientProvider);
  }

  public static ApparkilometrosApi provideApparkilometrosApi(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException, so a null
    // API never reaches callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApparkilometrosApi(okHttpClient));
  }
}
