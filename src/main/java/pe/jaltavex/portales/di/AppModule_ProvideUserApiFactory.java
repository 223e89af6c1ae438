/*
 * Supplies a UserApi built from an OkHttpClient. get() takes the client from its provider and
 * passes it to AppModule.INSTANCE.provideUserApi, rejecting null.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.UserApi;

public final class AppModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideUserApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UserApi get() {
    // No result is cached, so each call re-reads the client provider and calls the module method
    // again.
    return provideUserApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideUserApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Wraps the javax.inject provider in Dagger's internal Provider type.
    return new AppModule_ProvideUserApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideUserApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideUserApiFactory(okHttpClientProvider);
  }

  public static UserApi provideUserApi(OkHttpClient okHttpClient) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserApi(okHttpClient));
  }
}
