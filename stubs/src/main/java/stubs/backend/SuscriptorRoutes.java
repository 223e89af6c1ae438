package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscriptions: the pending debts of subscriber clients (by document),
 * the subscription rates of each car park, the purchase of a subscription and the card each user
 * links for automatic payment. The contracts themselves live in {@link ContractRoutes}, which
 * answers getContrato: a subscriber is a client with a contract there, and a purchase adds one.
 */
public final class SuscriptorRoutes implements Routes {
  /** A pending debt (receipt) of a client, identified by ped and nrd. */
  public static final class Debt {
    public String tipoDocumento, nroDocumento, ped, nrd, dep, cin;
    public double imp;
    public LocalDateTime fecha;
    public String mon = "PEN", tid = "RV", com = "", ndo = "", cop = "", idm = "", pep = "", mat = "", fechaSAP = "";
  }

  /** A subscription rate of a car park; codCanal "CANAL0001" is the flex rate (three days a week). */
  public record Rate(String codCanal, String nombreCanal, double montoMin) {}

  /** A bought subscription: the contract it created, its plate, start, rate and amount paid. */
  public record Purchase(ContractRoutes.Contract contract, String placa, LocalDate inicio, Rate rate,
      int cantidad, double monto, String idOperacion) {}

  public static final String FLEX = "CANAL0001";
  private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
  private static final DateTimeFormatter OPERATION = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss");

  public final List<Debt> debts = new CopyOnWriteArrayList<>();
  /** Rates per car park (idEstacionamiento); a car park with rates sells subscriptions. */
  public final Map<String, List<Rate>> rates = new ConcurrentHashMap<>();
  public final List<Purchase> purchases = new CopyOnWriteArrayList<>();
  /** The card token each user (idUsuario) pays the subscription with automatically. */
  public final Map<Integer, String> automaticCards = new ConcurrentHashMap<>();
  /** How many debt checks (getDeudaAbonado) were answered: the welcome screen's check has come back. */
  public final AtomicInteger debtChecks = new AtomicInteger();
  private final AtomicInteger nextDebt = new AtomicInteger(4500001);
  private Backend backend;

  public SuscriptorRoutes() {
    rates.put("1", List.of(new Rate("CANAL0002", "Mensual 24 horas", 360.0), new Rate(FLEX, "Flex 3 días", 210.0)));
    rates.put("2", List.of(new Rate("CANAL0002", "Mensual 24 horas", 450.0)));
  }

  /** A pending debt of the user's document (test and demo data). */
  public Debt addDebt(Users.User user, double imp, String dep, LocalDateTime fecha) {
    Debt d = new Debt();
    d.tipoDocumento = user.tipoDocumento;
    d.nroDocumento = user.nroDocumento;
    d.imp = imp;
    d.dep = dep;
    d.fecha = fecha;
    d.ped = String.valueOf(nextDebt.getAndIncrement());
    d.nrd = "F001-" + d.ped;
    d.cin = "Recibo " + d.nrd;
    d.fechaSAP = fecha.toLocalDate().toString();
    debts.add(d);
    return d;
  }

  public List<Debt> debtsOf(String tipoDocumento, String nroDocumento) {
    return debts.stream().filter(d -> d.tipoDocumento.equals(tipoDocumento) && d.nroDocumento.equals(nroDocumento)).toList();
  }

  /** What a subscription costs from that start day: the month's rate over 30 days, for the days left. */
  public static double prorated(double rate, LocalDate inicio) {
    int days = 30 - (inicio.getDayOfMonth() - 1);
    return rate / 30.0 * (days != 0 ? days : 1);
  }

  @Override
  public void register(Backend backend) {
    this.backend = backend;

    backend.router.post("getDeudaAbonado", call -> {
      debtChecks.incrementAndGet();
      if (!own(call)) return Json.fail("El documento no corresponde al usuario");
      if (!subscriber(call.user)) return withDebts(Json.fail("No encontramos un abono a tu nombre"), List.of());
      return withDebts(Json.ok("Deudas del abonado"), debtsOf(call.user.tipoDocumento, call.user.nroDocumento));
    });

    backend.router.post("setDeudaPagoAbonado", call -> {
      List<Debt> paid = new ArrayList<>();
      for (JsonElement e : call.body.getAsJsonArray("pagos")) {
        JsonObject p = e.getAsJsonObject();
        Debt debt = debtsOf(call.user.tipoDocumento, call.user.nroDocumento).stream()
            .filter(d -> d.ped.equals(text(p, "ped")) && d.nrd.equals(text(p, "nrd"))).findFirst().orElse(null);
        if (debt == null) return Json.fail("La deuda no existe o ya fue pagada");
        paid.add(debt);
      }
      if (paid.isEmpty()) return Json.fail("Selecciona la deuda que deseas pagar");
      JsonObject pay = call.body.getAsJsonObject("AutorizarPayme");
      double total = paid.stream().mapToDouble(d -> d.imp).sum();
      if (Math.abs(number(pay, "importe") - total) > 0.005) return Json.fail("El importe no coincide con la deuda");
      CardRoutes.Payment payment = cards().authorize(call.user, pay, "ABONADO-COMPRA");
      if (!payment.ok()) return Json.fail(payment.error());
      debts.removeAll(paid);
      JsonObject ok = Json.ok("Pago realizado con éxito");
      ok.add("respuestaPayme", payme(call.user, pay, payment));
      return ok;
    });

    backend.router.get("getOperacionesAbonado", call -> {
      JsonObject ok = Json.ok("Playas con abono");
      ok.add("estacionamientos", Json.array(backend.part(ParkingRoutes.class).parkings.values().stream()
          .filter(p -> rates.containsKey(String.valueOf(p.id))).map(ParkingRoutes.Parking::catalogJson).toList()));
      return ok;
    });

    backend.router.get("getTarifaAbonado/{idEstacionamiento}", call -> {
      List<Rate> list = rates.getOrDefault(call.params.get("idEstacionamiento"), List.of());
      JsonObject o = list.isEmpty() ? Json.fail("Esta playa no vende abonos") : Json.ok("Tarifas de abonado");
      o.add("tarifaAbonado", Json.array(list.stream().map(r -> {
        JsonObject item = new JsonObject();
        item.addProperty("montoMin", r.montoMin());
        item.addProperty("codCanal", r.codCanal());
        item.addProperty("nombreCanal", r.nombreCanal());
        return item;
      }).toList()));
      return o;
    });

    backend.router.post("setCompraAbonado", call -> {
      String idPlaya = call.text("idEstacionamiento");
      Rate rate = rates.getOrDefault(idPlaya, List.of()).stream()
          .filter(r -> r.codCanal().equals(call.text("codCanal"))).findFirst().orElse(null);
      if (rate == null || Math.abs(rate.montoMin() - call.number("tarifa")) > 0.005) return Json.fail("La tarifa no está disponible en esta playa");
      String placa = call.text("placa").trim().toUpperCase();
      if (!placa.matches("[A-Z0-9]{5,6}")) return Json.fail("Ingresa una placa válida");
      LocalDate inicio;
      try {
        inicio = LocalDate.parse(call.text("fechaInicioVigencia"), DAY);
      } catch (DateTimeParseException e) {
        return Json.fail("Ingresa una fecha de inicio válida");
      }
      if (inicio.isBefore(LocalDate.now())) return Json.fail("La fecha de inicio no puede ser anterior a hoy");
      // the app sends each weekday flag inverted: false means the day was chosen
      long days = List.of("lu", "ma", "mi", "ju", "vi", "sa", "do").stream().filter(d -> !call.body.get(d).getAsBoolean()).count();
      int cantidad = (int) call.number("cantidad");
      if (rate.codCanal().equals(FLEX) ? days != 3 || cantidad != 3 : cantidad != 1) return Json.fail("Elige tres días de la semana");
      if (!call.body.get("checkTermino").getAsBoolean()) return Json.fail("Debes aceptar los términos y condiciones de compra");
      JsonObject pay = call.body.getAsJsonObject("AutorizarPayme");
      double monto = prorated(rate.montoMin(), inicio);
      if (Math.abs(number(pay, "importe") - monto) > 0.005) return Json.fail("El importe no coincide con la tarifa");
      CardRoutes.Payment payment = cards().authorize(call.user, pay, "ABONADO-CONTRATO");
      if (!payment.ok()) return Json.fail(payment.error());
      ContractRoutes.Contract contract = contracts().addContract(call.user, Integer.parseInt(idPlaya), call.text("nombrePlaya"), 1);
      purchases.add(new Purchase(contract, placa, inicio, rate, cantidad, monto, payment.idOperacion()));
      JsonObject ok = Json.ok("Tu suscripción se registró correctamente");
      ok.addProperty("accion", "Compra de abono " + contract.nroContrato);
      ok.addProperty("montoPago", monto);
      ok.addProperty("cantidad", cantidad);
      ok.add("respuestaPayme", payme(call.user, pay, payment));
      return ok;
    });

    backend.router.get("getPagoAutomaticoToken", call -> {
      CardRoutes.Card card = cards().find(call.user, automaticCards.getOrDefault(call.user.idUsuario, ""));
      JsonObject o = Json.ok(card == null ? "No tienes una tarjeta afiliada" : "Tarjeta afiliada al pago automático");
      o.add("token", card == null ? JsonNull.INSTANCE : CardRoutes.entity(call.user, card));
      return o;
    });

    backend.router.get("setAfiliarPagoAutomaticoToken/{Token}", call -> {
      if (!subscriber(call.user)) return Json.fail("No encontramos un abono a tu nombre");
      CardRoutes.Card card = cards().find(call.user, call.params.get("Token"));
      if (card == null) return Json.fail("La tarjeta no pertenece al usuario");
      automaticCards.put(call.user.idUsuario, card.token);
      return Json.ok("Tarjeta afiliada al pago automático");
    });

    backend.router.get("setDesafiliarPagoAutomaticoToken/{Token}", call -> {
      if (!call.params.get("Token").equals(automaticCards.get(call.user.idUsuario))) {
        return Json.fail("La tarjeta no está afiliada al pago automático");
      }
      automaticCards.remove(call.user.idUsuario);
      return Json.ok("Tarjeta desafiliada del pago automático");
    });
  }

  private static boolean own(Call call) {
    return call.text("tipoDocumento").equals(call.user.tipoDocumento) && call.text("nroDocumento").equals(call.user.nroDocumento);
  }

  private ContractRoutes contracts() {
    return backend.part(ContractRoutes.class);
  }

  private CardRoutes cards() {
    return backend.part(CardRoutes.class);
  }

  private boolean subscriber(Users.User user) {
    return !contracts().of(user.tipoDocumento, user.nroDocumento).isEmpty();
  }

  private static JsonObject withDebts(JsonObject o, List<Debt> list) {
    o.add("deuda", Json.array(list.stream().map(d -> {
      JsonObject item = new JsonObject();
      item.addProperty("imp", d.imp);
      item.addProperty("fecha", d.fecha.withNano(0).toString());
      item.addProperty("mon", d.mon);
      item.addProperty("ped", d.ped);
      item.addProperty("tid", d.tid);
      item.addProperty("nrd", d.nrd);
      item.addProperty("com", d.com);
      item.addProperty("ndo", d.ndo);
      item.addProperty("cop", d.cop);
      item.addProperty("idm", d.idm);
      item.addProperty("cin", d.cin);
      item.addProperty("pep", d.pep);
      item.addProperty("dep", d.dep);
      item.addProperty("mat", d.mat);
      item.addProperty("fechaSAP", d.fechaSAP);
      return item;
    }).toList()));
    return o;
  }

  /** The gateway's answer the app shows on the receipt: operation, authorisation, date and card. */
  private JsonObject payme(Users.User user, JsonObject pay, CardRoutes.Payment payment) {
    JsonObject token = pay.has("token") ? pay.getAsJsonObject("token") : new JsonObject();
    CardRoutes.Card card = cards().find(user, text(token, "number"));
    JsonObject o = new JsonObject();
    o.addProperty("idOperacion", payment.idOperacion());
    o.addProperty("idAutorizacion", "AUT" + payment.idOperacion());
    o.addProperty("fechaOperacion", LocalDateTime.now().format(OPERATION));
    o.addProperty("code", "00");
    o.addProperty("pan", card == null ? "" : card.pan);
    o.addProperty("brand", card == null ? "" : card.brand);
    return o;
  }

  private static String text(JsonObject o, String key) {
    JsonElement value = o.get(key);
    return value == null || value.isJsonNull() ? "" : value.getAsString();
  }

  private static double number(JsonObject o, String key) {
    JsonElement value = o.get(key);
    return value == null || value.isJsonNull() ? 0 : value.getAsDouble();
  }
}
