/*
 * Supplies a ProfileApi by resolving an OkHttpClient from the stored provider and passing it, via
 * the static provideProfileApi, to AppModule's method of the same name. Nothing is retained
 * between get calls.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.ProfileApi;

public final class AppModule_ProvideProfileApiFactory implements Factory<ProfileApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideProfileApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ProfileApi get() {
    return provideProfileApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideProfileApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Adapts a javax.inject provider to Dagger's Provider interface; a Dagger provider uses the
    // overload below.
    return new AppModule_ProvideProfileApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideProfileApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideProfileApiFactory(okHttpClientProvider);
  }

  public static ProfileApi provideProfileApi(OkHttpClient okHttpClient) {
    // A null ProfileApi from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideProfileApi(okHttpClient));
  }
}
