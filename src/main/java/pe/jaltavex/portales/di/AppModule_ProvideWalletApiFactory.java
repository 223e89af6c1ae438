/*
 * Supplies a WalletApi created from an OkHttpClient. get() obtains the client from its provider
 * and passes it to AppModule.INSTANCE.provideWalletApi, with a null check on the result.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.WalletApi;

public final class AppModule_ProvideWalletApiFactory implements Factory<WalletApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideWalletApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public WalletApi get() {
    // No instance is cached here. Every call asks the client provider again and invokes the module
    // method again.
    return provideWalletApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideWalletApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Wraps a javax.inject provider so both create overloads share one constructor.
    return new AppModule_ProvideWalletApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideWalletApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideWalletApiFactory(okHttpClientProvider);
  }

  public static WalletApi provideWalletApi(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideWalletApi(okHttpClient));
  }
}
