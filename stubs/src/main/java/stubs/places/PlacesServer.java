/*
 * Answers Places calls from an in-memory list of Lima places, with no server involved; predictions
 * are the places whose accent- and case-folded address contains the folded query, and every other
 * setting of the request, such as location bias or country filters, is ignored.
 */
package stubs.places;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.PlacesStatusCodes;
import java.lang.reflect.Proxy;
import java.text.Normalizer;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Google's Places server (README: "Stand-ins"): the PlacesClient that di/AppModule
 * hands out when the setting "apparka.places.client" names this class. It answers address
 * predictions (findAutocompletePredictions: the places whose address contains the query) and a
 * place's address and position (fetchPlace) from the few places of Lima it holds.
 */
public final class PlacesServer {
  public record PlaceData(String id, String address, double latitude, double longitude) {}

  public static final List<PlaceData> places = new CopyOnWriteArrayList<>(List.of(
      new PlaceData("lima-parque-kennedy", "Parque Kennedy, Miraflores, Lima, Perú", -12.1211, -77.0297),
      new PlaceData("lima-ovalo-gutierrez", "Óvalo Gutiérrez, Miraflores, Lima, Perú", -12.1113, -77.0370),
      new PlaceData("lima-plaza-mayor", "Plaza Mayor de Lima, Cercado de Lima, Lima, Perú", -12.0464, -77.0300),
      new PlaceData("lima-jockey-plaza", "Jockey Plaza, Santiago de Surco, Lima, Perú", -12.0856, -76.9770)));

  private PlacesServer() {
  }

  public static PlacesClient create() {
    return (PlacesClient) Proxy.newProxyInstance(PlacesClient.class.getClassLoader(), new Class<?>[] {PlacesClient.class},
        (proxy, method, args) -> {
          if (method.getDeclaringClass() == Object.class) return method.invoke(PlacesServer.class, args);
          switch (method.getName()) {
            case "findAutocompletePredictions": {
              String query = plain(((FindAutocompletePredictionsRequest) args[0]).getQuery());
              return Tasks.forResult(FindAutocompletePredictionsResponse.newInstance(places.stream()
                  .filter(p -> !query.isBlank() && plain(p.address()).contains(query))
                  .map(p -> AutocompletePrediction.builder(p.id()).setFullText(p.address()).build()).toList()));
            }
            case "fetchPlace": {
              String id = ((FetchPlaceRequest) args[0]).getPlaceId();
              PlaceData p = places.stream().filter(x -> x.id().equals(id)).findFirst().orElse(null);
              if (p == null) return Tasks.forException(new ApiException(new Status(PlacesStatusCodes.NOT_FOUND)));
              // Sets id, address and location whatever fields the request asks for, unlike the
              // real client, which fills in only the requested fields.
              return Tasks.forResult(FetchPlaceResponse.newInstance(Place.builder().setId(p.id())
                  .setFormattedAddress(p.address()).setLocation(new LatLng(p.latitude(), p.longitude())).build()));
            }
            default:
              throw new UnsupportedOperationException(method.getName());
          }
        });
  }

  /** Lower case without accents, so "ovalo" finds "Óvalo". */
  private static String plain(String text) {
    return Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
        .toLowerCase(Locale.ROOT).trim();
  }
}
