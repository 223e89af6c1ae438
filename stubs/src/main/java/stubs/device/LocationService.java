package stubs.device;

import android.content.Context;
import android.location.Location;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Proxy;

/**
 * Stand-in for the phone's location service (README: "Stand-ins"): the FusedLocationProviderClient
 * that the app's DefaultLocationTracker takes when the setting "apparka.location.client" names this
 * class. Its current and last position is the one set here (by default, Miraflores in Lima).
 */
public final class LocationService {
  public static volatile double latitude = -12.1211, longitude = -77.0297;

  private LocationService() {
  }

  public static FusedLocationProviderClient create(Context context) {
    return (FusedLocationProviderClient) Proxy.newProxyInstance(FusedLocationProviderClient.class.getClassLoader(),
        new Class<?>[] {FusedLocationProviderClient.class}, (proxy, method, args) -> {
          if (method.getDeclaringClass() == Object.class) return method.invoke(LocationService.class, args);
          if (method.getName().equals("getCurrentLocation") || method.getName().equals("getLastLocation")) {
            Location location = new Location("fused");
            location.setLatitude(latitude);
            location.setLongitude(longitude);
            return Tasks.forResult(location);
          }
          throw new UnsupportedOperationException(method.getName());
        });
  }
}
