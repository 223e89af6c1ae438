package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * EnUna, the ticketless "one step" exit: the car parks that take it (which a
 * plate can be excepted from) and the vehicles parked in them now, each recognised by its plate
 * on entry. A user sees the parked vehicles whose plates are active for EnUna in PlateRoutes; the
 * amount is charged to the wallet (HomeRoutes) on exit, so a balance below it asks for a recharge.
 */
public final class EnUnaRoutes implements Routes {
  /** A car park that takes EnUna. */
  public record Playa(int id, String nombre, String distrito, double tarifaHora) {}

  /** A vehicle parked now: its plate, its ticket, the car park and when it came in. */
  public record Parked(String placa, String ticket, Playa playa, Instant entrada) {
    /** Each started hour is charged at the car park's rate. */
    public double importe(Instant now) {
      long minutes = Math.max(1, Duration.between(entrada, now).toMinutes());
      return Math.ceil(minutes / 60.0) * playa.tarifaHora();
    }
  }

  public final List<Playa> playas = new CopyOnWriteArrayList<>(List.of(
      new Playa(11, "Playa Larcomar", "Miraflores", 6.0),
      new Playa(12, "Playa Óvalo Gutiérrez", "Miraflores", 5.0),
      new Playa(21, "Playa Real Plaza Salaverry", "Jesús María", 4.5),
      new Playa(31, "Playa Jockey Plaza", "Santiago de Surco", 5.5)));
  public final List<Parked> parked = new CopyOnWriteArrayList<>();
  private Backend backend;

  public Playa playa(int id) {
    return playas.stream().filter(p -> p.id() == id).findFirst().orElseThrow();
  }

  /** A vehicle comes into a car park (test and demo data). */
  public Parked enter(String placa, int idPlaya, Instant entrada) {
    Parked p = new Parked(placa.trim().toUpperCase(Locale.ROOT), "TL" + (100000 + parked.size() + 1), playa(idPlaya), entrada);
    parked.add(p);
    return p;
  }

  @Override
  public void register(Backend backend) {
    this.backend = backend;
    backend.router.get("getListarPlayaExcepcion", call -> {
      JsonObject o = Json.ok("Playas afiliadas a En Una");
      JsonArray items = new JsonArray();
      for (Playa p : playas) {
        JsonObject item = new JsonObject();
        item.addProperty("id", p.id());
        item.addProperty("playa", p.nombre());
        item.addProperty("dis", p.distrito());
        items.add(item);
      }
      o.add("excepcion", items);
      return o;
    });

    backend.router.get("getListarTicketLess/{userId}", call -> {
      boolean own = call.params.get("userId").equals(String.valueOf(call.user.idUsuario));
      JsonObject o = own ? Json.ok("Vehículos estacionados") : Json.fail("El usuario no corresponde a la sesión");
      JsonArray items = new JsonArray();
      if (own) {
        Instant now = Instant.now();
        PlateRoutes plates = backend.part(PlateRoutes.class);
        double saldo = backend.part(HomeRoutes.class).balance(call.user.idPortalespass);
        for (Parked p : parked) {
          boolean active = plates.platesOf(call.user).stream()
              .anyMatch(x -> x.placa.equals(p.placa()) && x.ticketLess == 1);
          if (!active) continue;
          JsonObject item = new JsonObject();
          item.addProperty("idUsuario", call.user.idUsuario);
          item.addProperty("placa", p.placa());
          item.addProperty("ticket", p.ticket());
          item.addProperty("playa", p.playa().nombre());
          item.addProperty("Importe", p.importe(now));
          item.addProperty("fechaSistema", now.getEpochSecond());
          item.addProperty("fechaRegistroTicket", p.entrada().getEpochSecond());
          item.addProperty("recarga", saldo < p.importe(now) ? 1 : 0);
          items.add(item);
        }
      }
      o.add("TicketLess", items);
      return o;
    });
  }
}
