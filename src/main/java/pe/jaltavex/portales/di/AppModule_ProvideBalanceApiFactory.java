/*
 * Supplies a BalanceApi. get() takes an OkHttpClient from the stored provider and forwards it
 * through the static provideBalanceApi to AppModule.INSTANCE.provideBalanceApi. The static method
 * lets callers build the API without a factory instance.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.BalanceApi;

public final class AppModule_ProvideBalanceApiFactory implements Factory<BalanceApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideBalanceApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BalanceApi get() {
    return provideBalanceApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideBalanceApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // The javax.inject overload wraps its argument with Providers.asDaggerProvider. The other
    // overload stores its provider as given.
    return new AppModule_ProvideBalanceApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideBalanceApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideBalanceApiFactory(okHttpClientProvider);
  }

  public static BalanceApi provideBalanceApi(OkHttpClient okHttpClient) {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBalanceApi(okHttpClient));
  }
}
