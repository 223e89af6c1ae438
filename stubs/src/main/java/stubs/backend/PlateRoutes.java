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
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The users' vehicle plates, one list per user shared by My Cars (CarsApi) and EnUna
 * (EnUnaEventualApi): getListarPlaca answers the superset both read (with the plate's SOAT from
 * {@link SoatRoutes}), setPlacas replaces the user's list.
 */
public final class PlateRoutes implements Routes {
  public static final class Plate {
    public int id, ticketLess, flagPicoPlaca;
    public String placa, mensajePicoPlaca = "";
    /** Parkings where the plate is a subscriber, so EnUna does not charge there. */
    public List<Excepcion> excepcion = new ArrayList<>();
  }

  public record Excepcion(int id, String nombre) {}

  public final Map<Integer, List<Plate>> plates = new ConcurrentHashMap<>();
  /** How each user pays EnUna (idFormaPago; 1 = the wallet, other = a card). */
  public final Map<Integer, Integer> formaPago = new ConcurrentHashMap<>();
  private final AtomicInteger nextId = new AtomicInteger(1);
  private Backend backend;

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    backend.router.get("getListarPlaca/{id}", call -> {
      if (!String.valueOf(call.user.idUsuario).equals(call.params.get("id"))) {
        return answer(Json.fail("Las placas no corresponden al usuario"), call.user);
      }
      return answer(Json.ok("Placas del usuario"), call.user);
    });

    backend.router.post("setPlacas", call -> {
      if (call.body.has("idUsuario") && call.number("idUsuario") != call.user.idUsuario) {
        return answer(Json.fail("Las placas no corresponden al usuario"), call.user);
      }
      List<Plate> sent = new ArrayList<>();
      Set<String> seen = new HashSet<>();
      JsonArray list = call.body.has("placas") && call.body.get("placas").isJsonArray()
          ? call.body.getAsJsonArray("placas") : new JsonArray();
      for (JsonElement element : list) {
        JsonObject o = element.getAsJsonObject();
        Plate plate = new Plate();
        plate.placa = text(o, "placa").trim().toUpperCase(Locale.ROOT);
        if (!plate.placa.matches("[A-Z0-9]{6}")) return answer(Json.fail("Ingresa una placa válida."), call.user);
        if (!seen.add(plate.placa)) return answer(Json.fail("La placa " + plate.placa + " está repetida."), call.user);
        Users.User owner = owner(plate.placa);
        if (owner != null && owner.idUsuario != call.user.idUsuario) {
          return answer(Json.fail("La placa " + plate.placa + " ya está registrada por otro usuario."), call.user);
        }
        Plate known = find(call.user, plate.placa);
        plate.id = known != null ? known.id : nextId.getAndIncrement();
        plate.ticketLess = (int) number(o, "ticketLess");
        plate.flagPicoPlaca = (int) number(o, "FlagPicoPlaca");
        if (o.has("excepcion") && o.get("excepcion").isJsonArray()) {
          for (JsonElement e : o.getAsJsonArray("excepcion")) {
            JsonObject ex = e.getAsJsonObject();
            plate.excepcion.add(new Excepcion((int) number(ex, ex.has("Id") ? "Id" : "id"), text(ex, "nombre")));
          }
        }
        sent.add(plate);
      }
      plates.put(call.user.idUsuario, new ArrayList<>(sent));
      if (call.body.has("idFormaPago")) formaPago.put(call.user.idUsuario, (int) call.number("idFormaPago"));
      return answer(Json.ok("Placas actualizadas correctamente."), call.user);
    });
  }

  public List<Plate> platesOf(Users.User user) {
    return plates.computeIfAbsent(user.idUsuario, id -> new ArrayList<>());
  }

  /** Adds a plate to the user's list (as setPlacas would) and returns it. */
  public Plate add(Users.User user, String placa) {
    Plate plate = new Plate();
    plate.id = nextId.getAndIncrement();
    plate.placa = placa.toUpperCase(Locale.ROOT);
    platesOf(user).add(plate);
    return plate;
  }

  public Plate find(Users.User user, String placa) {
    return platesOf(user).stream().filter(p -> p.placa.equalsIgnoreCase(placa)).findFirst().orElse(null);
  }

  /** The user whose list holds the plate, or null. */
  public Users.User owner(String placa) {
    return plates.entrySet().stream()
        .filter(e -> e.getValue().stream().anyMatch(p -> p.placa.equalsIgnoreCase(placa)))
        .map(e -> backend.users.byId(e.getKey())).findFirst().orElse(null);
  }

  private JsonObject answer(JsonObject o, Users.User user) {
    o.addProperty("idUsuario", user.idUsuario);
    o.addProperty("idFormaPago", formaPago.getOrDefault(user.idUsuario, 1));
    JsonArray list = new JsonArray();
    for (Plate p : platesOf(user)) {
      JsonObject item = new JsonObject();
      item.addProperty("id", p.id);
      item.addProperty("placa", p.placa);
      item.addProperty("ticketLess", p.ticketLess);
      item.addProperty("FlagPicoPlaca", p.flagPicoPlaca);
      item.addProperty("MensajePicoPlaca", p.mensajePicoPlaca);
      SoatRoutes.Policy soat = backend.part(SoatRoutes.class).lastPolicy(p.placa);
      item.addProperty("Compania", soat == null ? "" : soat.compania());
      item.addProperty("InicioVigencia", soat == null ? "" : SoatRoutes.compact(soat.inicio()));
      item.addProperty("FinVigencia", soat == null ? "" : SoatRoutes.compact(soat.fin()));
      JsonArray excepcion = new JsonArray();
      for (Excepcion e : p.excepcion) {
        JsonObject ex = new JsonObject();
        ex.addProperty("id", e.id());
        ex.addProperty("Id", String.valueOf(e.id()));
        ex.addProperty("nombre", e.nombre());
        excepcion.add(ex);
      }
      item.add("excepcion", excepcion);
      list.add(item);
    }
    o.add("placas", list);
    return o;
  }

  private static String text(JsonObject o, String key) {
    JsonElement value = o.get(key);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  private static double number(JsonObject o, String key) {
    String value = text(o, key);
    try {
      return value.isBlank() ? 0 : Double.parseDouble(value);
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
