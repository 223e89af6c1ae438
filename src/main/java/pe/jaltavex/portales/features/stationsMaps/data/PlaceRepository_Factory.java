/*
 * Builds a PlaceRepository for Dagger from a stored PlacesClient provider. Each get pulls one
 * PlacesClient from that provider and passes it to the static newInstance, which calls the
 * repository constructor.
 */
package pe.jaltavex.portales.features.stationsMaps.data;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PlaceRepository_Factory implements Factory<PlaceRepository> {
  /**
   * Supplies the Google Places client that every new repository receives.
   */
  private final Provider<PlacesClient> apiProvider;

  public PlaceRepository_Factory(Provider<PlacesClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public PlaceRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider, so the field always holds
   * Dagger's Provider type.
   */
  public static PlaceRepository_Factory create(
      javax.inject.Provider<PlacesClient> apiProvider) {
    return new PlaceRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static PlaceRepository_Factory create(Provider<PlacesClient> apiProvider) {
    return new PlaceRepository_Factory(apiProvider);
  }

  public static PlaceRepository newInstance(PlacesClient api) {
    return new PlaceRepository(api);
  }
}
