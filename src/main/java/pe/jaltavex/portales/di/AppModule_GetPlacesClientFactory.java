/*
 * Produces a PlacesClient. get() takes a Context from the stored provider and passes it to the
 * static getPlacesClient, which defers to AppModule.INSTANCE.getPlacesClient.
 */
package pe.jaltavex.portales.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppModule_GetPlacesClientFactory implements Factory<PlacesClient> {
  private final Provider<Context> appContextProvider;

  public AppModule_GetPlacesClientFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PlacesClient get() {
    return getPlacesClient(appContextProvider.get());
  }

  public static AppModule_GetPlacesClientFactory create(
      javax.inject.Provider<Context> appContextProvider) {
    // Adapts the javax.inject provider so both create overloads store the same
    // dagger.internal.Provider type.
    return new AppModule_GetPlacesClientFactory(Providers.asDaggerProvider(appContextProvider));
  }

  public static AppModule_GetPlacesClientFactory create(
      Provider<Context> appContextProvider) {
    return new AppModule_GetPlacesClientFactory(appContextProvider);
  }

  public static PlacesClient getPlacesClient(Context appContext) {
    // A null from the module is rejected with a NullPointerException rather than passed on to the
    // injection target.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.getPlacesClient(appContext));
  }
}
