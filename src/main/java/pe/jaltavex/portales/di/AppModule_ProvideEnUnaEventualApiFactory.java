/*
 * Supplies an EnUnaEventualApi. get() takes an OkHttpClient from its provider and hands it through
 * the static provideEnUnaEventualApi to AppModule.INSTANCE.provideEnUnaEventualApi.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.EnUnaEventualApi;

public final class AppModule_ProvideEnUnaEventualApiFactory implements Factory<EnUnaEventualApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideEnUnaEventualApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public EnUnaEventualApi get() {
    // Each call resolves the client and calls the module method again, and nothing is held between
    // calls.
    return provideEnUnaEventualApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideEnUnaEventualApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideEnUnaEventualApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideEnUnaEventualApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    // This overload stores the dagger provider as given, with no wrapping.
    return new AppModule_ProvideEnUnaEventualApiFactory(okHttpClientProvider);
  }

  public static EnUnaEventualApi provideEnUnaEventualApi(OkHttpClient okHttpClient) {
    // A NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEnUnaEventualApi(okHttpClient));
  }
}
