package stubs.backend;

import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Reservations: the car parks of {@link ParkingRoutes} that take bookings, each with
 * its bookable spaces per time slot and its daily rate; quotes priced from the booked span (days
 * started), with the optional cancellation cover; paid reservations per user. A payment is
 * authorised by the wallet balance or by {@link CardRoutes}' payment rule, and earns
 * Apparkilómetros.
 */
public final class ReservaRoutes implements Routes {
  /** The app's date pattern; the app sends and reads the times 5 hours ahead (UTC). */
  public static final DateTimeFormatter FECHA = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

  /** A car park that takes bookings: spaces for bookings at any one time, soles per day started. */
  public record Bookable(int espacios, double tarifaDia) {}

  public static final class Quote {
    public String id, idCaja;
    public int idPlaya, dias, idUsuario;
    public LocalDateTime inicio, fin;
    public double importe, total, porcentaje, seguro;
    /** Paid: the client, the amount charged and how. */
    public JsonObject cliente, pago;
  }

  public final Map<Integer, Bookable> bookable = new ConcurrentHashMap<>(Map.of(214, new Bookable(10, 25.0)));
  /** Percentage of the reservation the cancellation cover costs. */
  public double porcentajeSeguro = 10.0;
  public final Map<String, Quote> quotes = new ConcurrentHashMap<>();
  private final AtomicLong nextQuote = new AtomicLong(1);
  private final AtomicLong nextPago = new AtomicLong(1);

  /** The paid reservations of a user. */
  public List<Quote> of(Users.User user) {
    return quotes.values().stream().filter(q -> q.pago != null && q.idUsuario == user.idUsuario).toList();
  }

  /** Paid reservations of a car park overlapping [inicio, fin). */
  long booked(int idPlaya, LocalDateTime inicio, LocalDateTime fin) {
    return quotes.values().stream()
        .filter(q -> q.pago != null && q.idPlaya == idPlaya && q.inicio.isBefore(fin) && inicio.isBefore(q.fin)).count();
  }

  @Override
  public void register(Backend backend) {
    ParkingRoutes parkings = backend.part(ParkingRoutes.class);
    parkings.parkings.putIfAbsent(214, new ParkingRoutes.Parking(214, "Playa Larcomar", "Malecón de la Reserva 610",
        "Miraflores", -12.1318, -77.0305, 7.0, 30, true, true, false));

    backend.router.post("public/reservas", call -> {
      int idPlaya = (int) call.number("idPlaya");
      Bookable b = bookable.get(idPlaya);
      if (b == null || parkings.parking(idPlaya) == null) return Json.fail("La playa no acepta reservas");
      LocalDateTime inicio, fin;
      try {
        inicio = LocalDateTime.parse(call.text("fechaInicio"), FECHA);
        fin = LocalDateTime.parse(call.text("fechaFin"), FECHA);
      } catch (DateTimeParseException e) {
        return Json.fail("Ingresa la fecha y hora de inicio y de fin");
      }
      if (!fin.isAfter(inicio)) return Json.fail("La fecha de fin debe ser posterior a la de inicio");
      if (booked(idPlaya, inicio, fin) >= b.espacios()) return Json.fail("No hay espacios disponibles en ese horario");
      Quote q = new Quote();
      q.id = String.format("RSV-%06d", nextQuote.getAndIncrement());
      q.idPlaya = idPlaya;
      q.idCaja = "CAJA-" + idPlaya;
      q.inicio = inicio;
      q.fin = fin;
      q.dias = (int) Math.max(1, (Duration.between(inicio, fin).toMinutes() + 1439) / 1440);
      q.importe = b.tarifaDia();
      q.total = q.importe * q.dias;
      q.porcentaje = porcentajeSeguro;
      q.seguro = Math.round(q.total * porcentajeSeguro) / 100.0;
      quotes.put(q.id, q);
      JsonObject o = quote(q);
      o.addProperty("id", q.id);
      o.addProperty("idPlaya", q.idPlaya);
      o.addProperty("idCaja", q.idCaja);
      JsonObject tarifa = new JsonObject();
      tarifa.addProperty("id", 1);
      tarifa.addProperty("descripcion", String.format(Locale.ROOT, "S/ %.2f por día", q.importe));
      o.add("tarifa", tarifa);
      o.addProperty("validacion", 1);
      o.addProperty("mensaje", "Reserva cotizada");
      return o;
    });

    backend.router.post("reservas/payment", call -> {
      JsonObject r = call.body.has("reserva") ? call.body.getAsJsonObject("reserva") : new JsonObject();
      Quote q = quotes.get(text(r, "id"));
      if (q == null) return Json.fail("La reserva no existe");
      JsonObject cliente = object(r, "cliente");
      if (text(cliente, "placa").isBlank()) return Json.fail("Ingresa la placa del vehículo");
      boolean seguro = !object(r, "cancelacion").isEmpty();
      double monto = seguro ? q.total + q.seguro : q.total;
      if (!same(object(r, "guardiania"), "total", q.total)) return Json.fail("El monto de la reserva no coincide");
      String wallet = text(r, "idPortalespass");
      JsonObject pago = new JsonObject();
      synchronized (this) {
        if (q.pago != null) return Json.fail("La reserva ya fue pagada");
        if (booked(q.idPlaya, q.inicio, q.fin) >= bookable.get(q.idPlaya).espacios()) {
          return Json.fail("No hay espacios disponibles en ese horario");
        }
        if (!wallet.isBlank()) {
          if (!wallet.equals(call.user.idPortalespass)) return Json.fail("La billetera no pertenece al usuario");
          if (backend.part(HomeRoutes.class).balance(wallet) < monto) return Json.fail("Saldo insuficiente en tu billetera");
          backend.part(WalletRoutes.class).credit(wallet, -monto, "RESERVA", "Reserva " + q.id, parkings.parking(q.idPlaya).nombre);
          pago.addProperty("tipo", "Apparka Wallet");
          pago.addProperty("nroOperacion", "W" + q.id);
          pago.addProperty("nroTarjeta", "");
          pago.addProperty("idFormaPago", 4);
        } else if (!object(r, "AutorizarPayme").isEmpty()) {
          JsonObject pay = object(r, "AutorizarPayme");
          if (!same(pay, "importe", monto)) {
            return Json.fail("El monto de la reserva no coincide");
          }
          CardRoutes.Payment payment = backend.part(CardRoutes.class).authorize(call.user, pay, "RESERVAS");
          if (!payment.ok()) return Json.fail(payment.error());
          CardRoutes.Card card = backend.part(CardRoutes.class).cardsOf(call.user).stream()
              .filter(c -> c.token.equals(text(object(pay, "token"), "number"))).findFirst().orElse(null);
          pago.addProperty("tipo", card == null ? "" : card.brand);
          pago.addProperty("nroOperacion", payment.idOperacion());
          pago.addProperty("nroTarjeta", card == null ? "" : "**** " + card.pan);
          pago.addProperty("idFormaPago", 2);
        } else {
          return Json.fail("Selecciona un medio de pago");
        }
        pago.addProperty("id", String.valueOf(nextPago.getAndIncrement()));
        pago.addProperty("monto", monto);
        pago.addProperty("segundosToleranciaActivo", 0);
        pago.addProperty("fechaPago", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        q.idUsuario = call.user.idUsuario;
        q.cliente = cliente;
        q.pago = pago;
      }
      backend.part(ApparkilometrosRoutes.class).earn(call.user, monto);
      JsonObject paid = quote(q);
      paid.addProperty("placa", text(cliente, "placa"));
      paid.add("pago", pago);
      JsonObject ok = Json.ok("Reserva pagada");
      ok.add("reserva", paid);
      return ok;
    });
  }

  private static JsonObject object(JsonObject o, String key) {
    return o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
  }

  private static String text(JsonObject o, String key) {
    return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString() : "";
  }

  /** The amount at key is x (to the cent). */
  private static boolean same(JsonObject o, String key, double x) {
    return text(o, key).matches("-?\\d+(\\.\\d+)?") && Math.abs(o.get(key).getAsDouble() - x) < 0.005;
  }

  /** Dates, guardianía and cancellation cover of a quote, in the app's keys. */
  private static JsonObject quote(Quote q) {
    JsonObject o = new JsonObject();
    o.addProperty("fechaInicio", q.inicio.format(FECHA));
    o.addProperty("fechaFin", q.fin.format(FECHA));
    JsonObject guardiania = new JsonObject();
    guardiania.addProperty("importe", q.importe);
    guardiania.addProperty("dias", q.dias);
    guardiania.addProperty("total", q.total);
    o.add("guardiania", guardiania);
    JsonObject cancelacion = new JsonObject();
    cancelacion.addProperty("importe", q.seguro);
    cancelacion.addProperty("porcentaje", q.porcentaje);
    cancelacion.addProperty("total", q.total + q.seguro);
    o.add("cancelacion", cancelacion);
    return o;
  }
}
