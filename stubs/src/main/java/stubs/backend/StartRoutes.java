package stubs.backend;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The version check at the app's start: the versions accepted per platform ("so"). */
public final class StartRoutes implements Routes {
  public final Map<String, Set<String>> acceptedVersions = new ConcurrentHashMap<>(Map.of("google20", Set.of("7.2.31")));

  @Override
  public void register(Backend backend) {
    backend.router.post("public/version", call -> {
      Set<String> accepted = acceptedVersions.getOrDefault(call.text("so"), Set.of());
      return accepted.contains(call.text("version"))
          ? Json.ok("Versión vigente")
          : Json.fail("Hay una nueva versión de Apparka disponible. Actualiza la aplicación para continuar.");
    });
  }
}
