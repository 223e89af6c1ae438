package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The users' vehicle plates (api.md §6), one list per user that My cars and EnUna both read and
 * save: each plate with its ticketless flag, its pico y placa flag, its SOAT data and the car parks
 * where it is excepted; per user, how EnUna charges (idFormaPago 1 = the wallet, other = a card).
 */
public final class PlateRoutes implements Routes {
  /** A car park where EnUna does not charge the plate. */
  public record Excepcion(int id, String nombre) {}

  public static final class Plate {
    public final int id;
    public final String placa;
    public int ticketLess, flagPicoPlaca;
    public String mensajePicoPlaca = "", compania = "", inicioVigencia = "", finVigencia = "";
    public final List<Excepcion> excepcion = new CopyOnWriteArrayList<>();

    Plate(int id, String placa) {
      this.id = id;
      this.placa = placa;
    }
  }

  public static final class Vehicles {
    public int idFormaPago = 1;
    public final List<Plate> placas = new CopyOnWriteArrayList<>();
  }

  public final Map<Integer, Vehicles> byUser = new ConcurrentHashMap<>();
  private final AtomicInteger nextId = new AtomicInteger(1);

  public Vehicles vehicles(int idUsuario) {
    return byUser.computeIfAbsent(idUsuario, id -> new Vehicles());
  }

  /** Adds a plate to a user's list (test and demo data) and returns it. */
  public Plate add(int idUsuario, String placa, boolean ticketLess) {
    Plate plate = new Plate(nextId.getAndIncrement(), normalise(placa));
    plate.ticketLess = ticketLess ? 1 : 0;
    vehicles(idUsuario).placas.add(plate);
    return plate;
  }

  /** The user holding a plate, or null. */
  public Integer owner(String placa) {
    String p = normalise(placa);
    return byUser.entrySet().stream()
        .filter(e -> e.getValue().placas.stream().anyMatch(x -> x.placa.equals(p)))
        .map(Map.Entry::getKey).findFirst().orElse(null);
  }

  static String normalise(String placa) {
    return placa == null ? "" : placa.trim().toUpperCase(Locale.ROOT);
  }

  @Override
  public void register(Backend backend) {
    backend.router.get("getListarPlaca/{id}", call -> {
      if (!call.params.get("id").equals(String.valueOf(call.user.idUsuario))) {
        return listing(Json.fail("El usuario no corresponde a la sesión"), call.user.idUsuario, new Vehicles());
      }
      return listing(Json.ok("Placas del usuario"), call.user.idUsuario, vehicles(call.user.idUsuario));
    });

    backend.router.post("setPlacas", call -> {
      int idUsuario = call.user.idUsuario;
      Vehicles current = vehicles(idUsuario);
      if (call.body.has("idUsuario") && call.body.get("idUsuario").getAsInt() != idUsuario) {
        return listing(Json.fail("El usuario no corresponde a la sesión"), idUsuario, current);
      }
      JsonArray items = call.body.has("placas") && call.body.get("placas").isJsonArray()
          ? call.body.getAsJsonArray("placas") : new JsonArray();
      List<Plate> placas = new ArrayList<>();
      Set<String> seen = new HashSet<>();
      for (JsonElement element : items) {
        JsonObject item = element.getAsJsonObject();
        String placa = normalise(item.get("placa").getAsString());
        if (placa.isEmpty()) return listing(Json.fail("Ingresa una placa válida"), idUsuario, current);
        if (!seen.add(placa)) return listing(Json.fail("La placa " + placa + " está repetida"), idUsuario, current);
        Integer owner = owner(placa);
        if (owner != null && owner != idUsuario) {
          return listing(Json.fail("La placa " + placa + " ya está registrada por otro usuario"), idUsuario, current);
        }
        Plate before = current.placas.stream().filter(p -> p.placa.equals(placa)).findFirst().orElse(null);
        Plate plate = new Plate(before != null ? before.id : nextId.getAndIncrement(), placa);
        if (before != null) {
          plate.compania = before.compania;
          plate.inicioVigencia = before.inicioVigencia;
          plate.finVigencia = before.finVigencia;
          plate.mensajePicoPlaca = before.mensajePicoPlaca;
        }
        plate.ticketLess = item.has("ticketLess") ? item.get("ticketLess").getAsInt() : 0;
        plate.flagPicoPlaca = item.has("FlagPicoPlaca") ? item.get("FlagPicoPlaca").getAsInt() : 0;
        if (item.has("excepcion") && item.get("excepcion").isJsonArray()) {
          for (JsonElement e : item.getAsJsonArray("excepcion")) {
            JsonObject x = e.getAsJsonObject();
            // My cars sends "id" (a number), EnUna "Id" (a text); 0 is the "no car park" entry
            int id = x.has("Id") ? Integer.parseInt(x.get("Id").getAsString()) : x.has("id") ? x.get("id").getAsInt() : 0;
            if (id != 0) plate.excepcion.add(new Excepcion(id, x.has("nombre") ? x.get("nombre").getAsString() : ""));
          }
        }
        placas.add(plate);
      }
      current.placas.clear();
      current.placas.addAll(placas);
      if (call.body.has("idFormaPago")) current.idFormaPago = call.body.get("idFormaPago").getAsInt();
      return listing(Json.ok("Tus placas se guardaron correctamente"), idUsuario, current);
    });
  }

  /** The envelope with the user's plates, in the superset both of the app's mappers read. */
  private static JsonObject listing(JsonObject o, int idUsuario, Vehicles vehicles) {
    o.addProperty("idUsuario", idUsuario);
    o.addProperty("idFormaPago", vehicles.idFormaPago);
    JsonArray placas = new JsonArray();
    for (Plate p : vehicles.placas) {
      JsonObject item = new JsonObject();
      item.addProperty("id", p.id);
      item.addProperty("placa", p.placa);
      item.addProperty("ticketLess", p.ticketLess);
      item.addProperty("FlagPicoPlaca", p.flagPicoPlaca);
      item.addProperty("MensajePicoPlaca", p.mensajePicoPlaca);
      item.addProperty("Compania", p.compania);
      item.addProperty("InicioVigencia", p.inicioVigencia);
      item.addProperty("FinVigencia", p.finVigencia);
      JsonArray excepcion = new JsonArray();
      for (Excepcion x : p.excepcion) {
        JsonObject e = new JsonObject();
        e.addProperty("id", x.id());
        e.addProperty("Id", String.valueOf(x.id()));
        e.addProperty("nombre", x.nombre());
        excepcion.add(e);
      }
      item.add("excepcion", excepcion);
      placas.add(item);
    }
    o.add("placas", placas);
    return o;
  }
}
