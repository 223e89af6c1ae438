/*
 * Supplies a CardApi from an OkHttpClient. get() resolves the client provider and passes the
 * client to the static provideCardApi, which calls AppModule.INSTANCE.provideCardApi.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.CardApi;

public final class AppModule_ProvideCardApiFactory implements Factory<CardApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideCardApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CardApi get() {
    // The client provider is consulted on every call, and this class keeps no instance of its own.
    return provideCardApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideCardApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideCardApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideCardApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideCardApiFactory(okHttpClientProvider);
  }

  public static CardApi provideCardApi(OkHttpClient okHttpClient) {
    // Throws a NullPointerException if the module returns null, instead of returning it.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCardApi(okHttpClient));
  }
}
