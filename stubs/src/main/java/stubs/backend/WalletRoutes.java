package stubs.backend;

import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Apparka Wallet: a ledger of movements per wallet (idPortalespass), next to
 * the balances of {@link HomeRoutes}; a recharge is authorised by the payment rule of
 * {@link CardRoutes}, adds to the balance and writes a movement.
 */
public final class WalletRoutes implements Routes {
  public static final String CREDIT = "#43B553", DEBIT = "#E53935";

  /** One ledger line, in the keys the app maps. */
  public record Movement(LocalDateTime fecha, String movimiento, String color, double monto, String concepto, String playa) {
    JsonObject json() {
      JsonObject o = new JsonObject();
      o.addProperty("fecha", fecha.withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
      o.addProperty("movimiento", movimiento);
      o.addProperty("color", color);
      o.addProperty("monto", money(monto));
      o.addProperty("concepto", concepto);
      o.addProperty("playa", playa);
      return o;
    }
  }

  /** Newest first, per wallet. */
  public final Map<String, List<Movement>> movements = new ConcurrentHashMap<>();
  private HomeRoutes home;

  @Override
  public void register(Backend backend) {
    home = backend.part(HomeRoutes.class);
    backend.router.get("getMovimientos/{id}", call -> {
      String wallet = call.params.get("id");
      if (!wallet.equals(call.user.idPortalespass)) return Json.fail("La billetera no pertenece al usuario");
      JsonObject ok = Json.ok("Movimientos de la billetera");
      ok.addProperty("moneda", "S/");
      ok.addProperty("saldo", String.format(Locale.ROOT, "%.2f", home.balance(wallet)));
      ok.addProperty("ahorro", "0.00");
      ok.add("movimientos", Json.array(movementsOf(wallet).stream().map(Movement::json).toList()));
      return ok;
    });

    backend.router.post("setRecarga", call -> {
      String wallet = call.text("idPortalespass");
      double monto = call.number("monto");
      if (!wallet.equals(call.user.idPortalespass)) return Json.fail("La billetera no pertenece al usuario");
      if (monto <= 0) return Json.fail("Ingresa un monto mayor a cero");
      JsonObject pay = call.body.has("AutorizarPayme") ? call.body.getAsJsonObject("AutorizarPayme") : new JsonObject();
      CardRoutes.Payment payment = backend.part(CardRoutes.class).authorize(call.user, pay, "RECHARGE_CARD");
      if (!payment.ok()) return Json.fail(payment.error());
      if ("2".equals(call.text("idTipodoc")) && call.number("dFactura") == 1) {
        call.user.ruc = call.text("ruc");
        call.user.razonSocial = call.text("rSocial");
      }
      credit(wallet, monto, "RECARGA", "Recarga con tarjeta", "Apparka Wallet");
      JsonObject ok = Json.ok("Recarga realizada con éxito. Tu nuevo saldo es " + money(home.balance(wallet)));
      ok.addProperty("idOperacion", payment.idOperacion());
      return ok;
    });
  }

  public List<Movement> movementsOf(String wallet) {
    return movements.computeIfAbsent(wallet, w -> new ArrayList<>());
  }

  /** Adds monto (negative for a payment) to the balance and writes the movement. */
  public synchronized void credit(String wallet, double monto, String movimiento, String concepto, String playa) {
    home.addToBalance(wallet, monto);
    movementsOf(wallet).add(0, new Movement(LocalDateTime.now(), movimiento, monto >= 0 ? CREDIT : DEBIT, monto, concepto, playa));
  }

  static String money(double amount) {
    return String.format(Locale.ROOT, "S/ %.2f", amount);
  }
}
