/*
 * Creates an OperationApi: get resolves an OkHttpClient from the stored provider and passes it
 * through the static provideOperationApi to AppModule's provideOperationApi. No instance is held,
 * so each get call runs the module method again.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.OperationApi;

public final class AppModule_ProvideOperationApiFactory implements Factory<OperationApi> {
  /**
   * The client is fetched only when get runs, not at construction.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideOperationApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public OperationApi get() {
    return provideOperationApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideOperationApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideOperationApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideOperationApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideOperationApiFactory(okHttpClientProvider);
  }

  public static OperationApi provideOperationApi(OkHttpClient okHttpClient) {
    // Fails with NullPointerException rather than return null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideOperationApi(okHttpClient));
  }
}
