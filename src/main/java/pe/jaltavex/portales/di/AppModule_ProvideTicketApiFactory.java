/*
 * Supplies a TicketApi built from an OkHttpClient. get() obtains the client from its provider and
 * passes it to AppModule.INSTANCE.provideTicketApi, then rejects a null result.
 */
package pe.jaltavex.portales.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.network.TicketApi;

public final class AppModule_ProvideTicketApiFactory implements Factory<TicketApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public AppModule_ProvideTicketApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public TicketApi get() {
    // No caching happens in this factory. Each call fetches the client and calls the module method
    // afresh.
    return provideTicketApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideTicketApiFactory create(
      javax.inject.Provider<OkHttpClient> okHttpClientProvider) {
    // Adapts a javax.inject provider to Dagger's internal Provider before constructing.
    return new AppModule_ProvideTicketApiFactory(Providers.asDaggerProvider(okHttpClientProvider));
  }

  public static AppModule_ProvideTicketApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideTicketApiFactory(okHttpClientProvider);
  }

  public static TicketApi provideTicketApi(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTicketApi(okHttpClient));
  }
}
