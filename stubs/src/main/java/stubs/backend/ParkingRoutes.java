package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * The car parks: position, address, rate, hours, free
 * places, operated or partner, which take payments with Apparka and which ticketless ones. Tickets,
 * the map, subscriptions and reservations read this one catalogue.
 */
public final class ParkingRoutes implements Routes {
  public static final class Parking {
    public final int id;
    public int idCentroCosto;
    public String nombre, direccion, distrito, imagen, tarifaimagen;
    public double latitud, longitud;
    /** Soles per started hour. */
    public double tarifaHora;
    /** Free places now. */
    public int disponibilidad;
    /** Operated by Apparka (else a partner); takes payments with Apparka; takes ticketless payments. */
    public boolean propio, pagaConApparka, ticketLess;
    public List<String> servicios, horarios;
    /** Minutes to leave after paying. */
    public int toleranciaMinutos = 15;

    Parking(int id, String nombre, String direccion, String distrito, double latitud, double longitud,
        double tarifaHora, int disponibilidad, boolean propio, boolean pagaConApparka, boolean ticketLess) {
      this.id = id;
      this.idCentroCosto = 1000 + id;
      this.nombre = nombre;
      this.direccion = direccion;
      this.distrito = distrito;
      this.latitud = latitud;
      this.longitud = longitud;
      this.tarifaHora = tarifaHora;
      this.disponibilidad = disponibilidad;
      this.propio = propio;
      this.pagaConApparka = pagaConApparka;
      this.ticketLess = ticketLess;
      this.imagen = "https://apparka.example/playas/" + id + ".png";
      this.tarifaimagen = "https://apparka.example/playas/" + id + "/tarifas.png";
      this.servicios = List.of("Vigilancia 24 horas", "Techado");
      this.horarios = List.of("Lunes a domingo de 6:00 a 23:00");
    }

    public String tarifa() {
      return String.format(Locale.ROOT, "S/ %.2f la hora o fracción", tarifaHora);
    }

    /** The app's LocationData; the ticket's "estacionamiento" is the same without the last two keys. */
    public JsonObject json() {
      JsonObject o = new JsonObject();
      o.addProperty("idEstacionamiento", id);
      o.addProperty("latitud", latitud);
      o.addProperty("longitud", longitud);
      o.addProperty("nombre", nombre);
      o.addProperty("direccion", direccion);
      o.addProperty("imagen", imagen);
      o.add("servicios", strings(servicios));
      o.add("horarios", strings(horarios));
      o.addProperty("moneda", "S/");
      long cents = Math.round(tarifaHora * 100);
      o.addProperty("precio", String.valueOf(cents / 100));
      o.addProperty("precioDecimal", String.format(Locale.ROOT, "%02d", cents % 100));
      o.addProperty("disponibilidad", disponibilidad);
      o.addProperty("tipotarifa", "Por hora");
      o.addProperty("flagPagar", pagaConApparka ? 1 : 0);
      o.addProperty("propio", propio ? 1 : 0);
      // 0 free places or fewer than 5: busy (the app shows red for anything but 0 and 1)
      o.addProperty("IndicadorOcupacion", disponibilidad >= 5 ? 0 : 2);
      o.addProperty("tarifaimagen", tarifaimagen);
      o.add("tarifas", strings(List.of(tarifa())));
      o.addProperty("flagTicketLess", ticketLess ? 1 : 0);
      return o;
    }

    JsonObject catalogJson() {
      JsonObject o = json();
      o.addProperty("idCentroCosto", idCentroCosto);
      o.addProperty("distrito", distrito);
      return o;
    }

    /** Great-circle distance in km to a position. */
    public double distanceKm(double lat, double lng) {
      double dLat = Math.toRadians(lat - latitud), dLng = Math.toRadians(lng - longitud);
      double a = Math.pow(Math.sin(dLat / 2), 2)
          + Math.cos(Math.toRadians(latitud)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
      return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
  }

  public final Map<Integer, Parking> parkings = new ConcurrentSkipListMap<>();

  public ParkingRoutes() {
    for (Parking p : List.of(
        new Parking(1, "Playa Larco", "Av. José Larco 345", "Miraflores", -12.1219, -77.0297, 6.0, 24, true, true, true),
        new Parking(2, "Playa Rivera Navarrete", "Av. Rivera Navarrete 501", "San Isidro", -12.0936, -77.0254, 8.0, 3, true, true, true),
        new Parking(3, "Playa Centro Cívico", "Av. Garcilaso de la Vega 1337", "Cercado de Lima", -12.0566, -77.0375, 4.5, 40, false, true, false),
        new Parking(4, "Playa Javier Prado", "Av. Javier Prado Este 4200", "Santiago de Surco", -12.0860, -76.9770, 5.0, 0, false, false, false))) {
      parkings.put(p.id, p);
    }
  }

  public Parking parking(int id) {
    return parkings.get(id);
  }

  /** The car parks within radioKm of a position, nearest first. */
  public List<Parking> near(double lat, double lng, double radioKm) {
    return parkings.values().stream().filter(p -> p.distanceKm(lat, lng) <= radioKm)
        .sorted(Comparator.comparingDouble(p -> p.distanceKm(lat, lng))).toList();
  }

  @Override
  public void register(Backend backend) {
    backend.router.post("getEstacionamientos", call -> {
      double radio = call.body.has("radio") ? call.number("radio") : 200;
      JsonObject ok = Json.ok("Estacionamientos cercanos");
      ok.add("estacionamientos", Json.array(near(call.number("latitud"), call.number("longitud"), radio).stream()
          .map(Parking::catalogJson).toList()));
      return ok;
    });

    backend.router.get("getEstacionamiento/{id}", call -> {
      Parking p = call.params.get("id").matches("\\d+") ? parking(Integer.parseInt(call.params.get("id"))) : null;
      if (p == null) return Json.fail("El estacionamiento no existe");
      JsonObject o = p.catalogJson();
      o.addProperty("validacion", 1);
      o.addProperty("mensaje", "Detalle del estacionamiento");
      return o;
    });

    backend.router.post("getEstacionamientoTicketLess", call -> {
      JsonObject ok = Json.ok("Playas con pago sin ticket");
      ok.add("estacionamientos", Json.array(near(call.number("latitud"), call.number("longitud"), 200).stream()
          .filter(p -> p.ticketLess).map(p -> {
            JsonObject o = new JsonObject();
            o.addProperty("idPlaya", p.id);
            o.addProperty("nombre", p.nombre);
            o.addProperty("direccion", p.direccion);
            return o;
          }).toList()));
      return ok;
    });
  }

  static JsonArray strings(List<String> items) {
    JsonArray array = new JsonArray();
    items.forEach(array::add);
    return array;
  }
}
