package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Parking tickets: a ticket has its car park, entry time and, for a
 * ticketless entry, the plate; the amount is the car park's rate per started hour since the entry,
 * less the discount vouchers applied to it; paying it (wallet, card or, at no cost, nothing) starts
 * the car park's tolerance to leave.
 */
public final class TicketRoutes implements Routes {
  static final ZoneId LIMA = ZoneId.of("America/Lima");

  public static final class Ticket {
    public final String idTicket, operacion;
    public final int idEstacionamiento;
    public Instant entrada;
    public String placa = "";
    /** Voucher codes applied by the last getTicket. */
    public List<String> vales = new ArrayList<>();
    public Pago pago;

    Ticket(String idTicket, String operacion, int idEstacionamiento, Instant entrada) {
      this.idTicket = idTicket;
      this.operacion = operacion;
      this.idEstacionamiento = idEstacionamiento;
      this.entrada = entrada;
    }
  }

  public record Pago(String id, String tipo, String nroOperacion, double monto, String nroTarjeta, Instant fecha,
      int idFormaPago, int toleranciaSegundos) {}

  /** A discount voucher: soles off one ticket. */
  public static final class Vale {
    public final String codigo;
    public final double descuento;
    public boolean usado;

    Vale(String codigo, double descuento) {
      this.codigo = codigo;
      this.descuento = descuento;
    }
  }

  public final Map<String, Ticket> tickets = new ConcurrentHashMap<>();
  public final Map<String, Vale> vales = new ConcurrentHashMap<>();
  private final AtomicLong nextNumber = new AtomicLong(300001);
  private ParkingRoutes parkings;
  private HomeRoutes home;

  /** A car that entered car park idEstacionamiento minutesAgo minutes ago with this ticket code. */
  public Ticket open(String idTicket, int idEstacionamiento, long minutesAgo) {
    Ticket t = new Ticket(idTicket, "OP" + nextNumber.getAndIncrement(), idEstacionamiento,
        Instant.now().minus(Duration.ofMinutes(minutesAgo)));
    tickets.put(idTicket, t);
    return t;
  }

  /** A ticketless entry: the plate read at the gate, with a ticket id the car park gives it. */
  public Ticket openTicketLess(String placa, int idEstacionamiento, long minutesAgo) {
    Ticket t = open("TL" + nextNumber.getAndIncrement(), idEstacionamiento, minutesAgo);
    t.placa = placa;
    return t;
  }

  public Vale vale(String codigo, double descuento) {
    Vale v = new Vale(codigo, descuento);
    vales.put(codigo, v);
    return v;
  }

  /** The rate of every started hour since the entry (at least one hour). */
  public double importe(Ticket t) {
    long seconds = Duration.between(t.entrada, Instant.now()).toSeconds();
    return Math.max(1, Math.ceil(seconds / 3600.0)) * parkings.parking(t.idEstacionamiento).tarifaHora;
  }

  public double descuento(Ticket t) {
    return t.vales.stream().mapToDouble(c -> vales.get(c).descuento).sum();
  }

  /** Seconds of tolerance left to leave after the payment; 0 when unpaid or over. */
  public long toleranciaRestante(Ticket t) {
    if (t.pago == null) return 0;
    return Math.max(0, Duration.between(Instant.now(), t.pago.fecha().plusSeconds(t.pago.toleranciaSegundos())).toSeconds());
  }

  @Override
  public void register(Backend backend) {
    parkings = backend.part(ParkingRoutes.class);
    home = backend.part(HomeRoutes.class);

    backend.router.post("getTicket", call -> {
      Ticket t = tickets.get(call.text("idTicket").trim());
      if (t == null) return Json.fail("El ticket no existe o no pertenece a una playa de Apparka");
      if (t.pago != null) {
        if (toleranciaRestante(t) == 0) return Json.fail("Tu tiempo de tolerancia terminó. Acércate a la caja de la playa.");
        JsonObject paid = ticket(t, 101, "El ticket ya fue pagado");
        paid.add("pago", pago(t));
        return paid;
      }
      List<String> codes = new ArrayList<>();
      JsonElement requested = call.body.get("idDescuento");
      if (requested != null && requested.isJsonArray()) requested.getAsJsonArray().forEach(c -> codes.add(c.getAsString().trim()));
      for (String code : codes) {
        Vale v = vales.get(code);
        if (v == null || v.usado) return Json.fail("El vale " + code + " no es válido o ya fue usado");
      }
      t.vales = codes;
      return ticket(t, 1, "Ticket pendiente de pago");
    });

    backend.router.post("setPagar", call -> {
      Ticket t = tickets.get(call.text("idTicket"));
      if (t == null || !t.operacion.equals(call.text("id"))) return Json.fail("El ticket no existe");
      if (t.pago != null) {
        JsonObject fail = Json.fail("El ticket ya fue pagado y aún estás dentro del tiempo de tolerancia");
        if (toleranciaRestante(t) > 0) fail.addProperty("validacion", 105);
        return fail;
      }
      double total = total(t);
      if (Math.abs(call.number("monto") - total) > 0.005) {
        return Json.fail("El importe de tu ticket cambió. Vuelve a consultarlo.");
      }
      if ("2".equals(call.text("idTipodoc")) && (!call.text("ruc").matches("\\d{11}") || call.text("rSocial").isBlank())) {
        return Json.fail("Ingresa un RUC de 11 dígitos y la razón social para la factura");
      }
      ParkingRoutes.Parking parking = parkings.parking(t.idEstacionamiento);
      String numero = String.valueOf(nextNumber.getAndIncrement());
      Pago pago;
      if (total == 0) {
        pago = new Pago("P" + numero, "COSTO CERO", numero, 0, "", Instant.now(), 7, parking.toleranciaMinutos * 60);
      } else if (!call.text("idPortalespass").isBlank()) {
        String wallet = call.text("idPortalespass");
        if (!wallet.equals(call.user.idPortalespass)) return Json.fail("La billetera no pertenece al usuario");
        if (home.balance(wallet) < total) return Json.fail("No tienes saldo suficiente en tu Apparka Wallet.");
        backend.part(WalletRoutes.class).credit(wallet, -total, "PAGO", "Pago de ticket " + t.idTicket, parking.nombre);
        pago = new Pago("P" + numero, "APPARKA", numero, total, "", Instant.now(), 4, parking.toleranciaMinutos * 60);
      } else if (call.body.has("AutorizarPayme") && call.body.get("AutorizarPayme").isJsonObject()) {
        JsonObject pay = call.body.getAsJsonObject("AutorizarPayme");
        CardRoutes cards = backend.part(CardRoutes.class);
        CardRoutes.Payment payment = cards.authorize(call.user, pay, "TICKET");
        if (!payment.ok()) return Json.fail(payment.error());
        String token = pay.has("token") ? pay.getAsJsonObject("token").get("number").getAsString() : "";
        CardRoutes.Card card = cards.cardsOf(call.user).stream().filter(c -> c.token.equals(token)).findFirst().orElse(null);
        pago = new Pago("P" + numero, card == null ? "" : card.brand, payment.idOperacion(), total,
            card == null ? "" : "**** " + card.pan, Instant.now(), 2, parking.toleranciaMinutos * 60);
      } else {
        return Json.fail("Selecciona un medio de pago");
      }
      t.pago = pago;
      // the Apparkilometros the receipt announces for a wallet or card payment
      if (pago.idFormaPago() != 7) home.puntos.merge(call.user.idUsuario, (int) Math.rint(total), Integer::sum);
      t.vales.forEach(c -> vales.get(c).usado = true);
      if (call.number("dFactura") == 1) {
        call.user.ruc = call.text("ruc");
        call.user.razonSocial = call.text("rSocial");
      }
      JsonObject ok = Json.ok("Pago realizado con éxito");
      ok.add("pago", pago(t));
      ok.addProperty("ticket", t.idTicket);
      return ok;
    });

    backend.router.post("getTicketLess", call -> {
      int playa = (int) call.number("idPlaya");
      String placa = call.text("numeroPlaca").trim().toUpperCase();
      ParkingRoutes.Parking parking = parkings.parking(playa);
      if (parking == null || !parking.ticketLess) return Json.fail("La playa no tiene pago sin ticket");
      Ticket t = tickets.values().stream()
          .filter(x -> x.idEstacionamiento == playa && x.placa.equals(placa) && x.pago == null).findFirst().orElse(null);
      if (t == null) return Json.fail("No encontramos un ticket para la placa " + placa + " en " + parking.nombre);
      JsonObject ok = Json.ok("Ticket encontrado");
      ok.addProperty("idTicket", t.idTicket);
      return ok;
    });
  }

  double total(Ticket t) {
    return Math.max(0, importe(t) - descuento(t));
  }

  private JsonObject ticket(Ticket t, int validacion, String mensaje) {
    JsonObject o = Json.ok(mensaje);
    o.addProperty("validacion", validacion);
    o.addProperty("id", t.operacion);
    o.addProperty("idTicket", t.idTicket);
    o.addProperty("idEstacionamiento", String.valueOf(t.idEstacionamiento));
    double original = importe(t), total = t.pago != null ? t.pago.monto() : total(t);
    JsonObject status = new JsonObject();
    // epoch seconds of Lima's wall time, which the app reads as UTC
    status.addProperty("fechaSistema", LocalDateTime.now(LIMA).toEpochSecond(ZoneOffset.UTC));
    status.addProperty("fechaRegistroTicket", LocalDateTime.ofInstant(t.entrada, LIMA).toEpochSecond(ZoneOffset.UTC));
    status.addProperty("totalPagar", Math.floor(total));
    status.addProperty("totalPagarDecimales", cents(total));
    status.addProperty("totalPagarconPortales", Math.floor(total));
    status.addProperty("totalPagarconPortalesDecimales", cents(total));
    status.addProperty("precioOriginal", Math.floor(original));
    status.addProperty("precioOriginalDecimal", cents(original));
    status.addProperty("porcentajePortales", 0);
    status.addProperty("totalDescuento", t.pago != null ? 0 : descuento(t));
    o.add("status", status);
    o.add("estacionamiento", parkings.parking(t.idEstacionamiento).json());
    o.add("pago", JsonNull.INSTANCE);
    return o;
  }

  private JsonObject pago(Ticket t) {
    Pago p = t.pago;
    JsonObject o = new JsonObject();
    o.addProperty("id", p.id());
    o.addProperty("tipo", p.tipo());
    o.addProperty("nroOperacion", p.nroOperacion());
    o.addProperty("monto", p.monto());
    o.addProperty("segundosToleranciaActivo", toleranciaRestante(t));
    o.addProperty("nroTarjeta", p.nroTarjeta());
    o.addProperty("fechaPago", LocalDateTime.ofInstant(p.fecha(), LIMA).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    o.addProperty("idFormaPago", p.idFormaPago());
    o.addProperty("ticket", t.idTicket);
    return o;
  }

  private static double cents(double amount) {
    return Math.round(amount * 100) % 100;
  }
}
