package stubs.backend;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What Home loads: the payment settings, the wallet
 * balances, the product and promotion banners, the terms acceptance and the Apparkilometros points.
 */
public final class HomeRoutes implements Routes {
  /** The payment gateway settings (getWeb20Settings), the same for every user. */
  public static final class PaymentSettings {
    public String environment = "TEST", publicKey = "pk_test_apparka", currency = "PEN", merchantCode = "4001834";
    public String channel = "APPARKA", logo = "https://apparka.example/img/logo.png";
    public String urlIPN = "https://apparka.example/ipn", street = "Av. Larco 101", city = "Lima", state = "Lima";
    public String country = "PE", postalCode = "15074";
    /** Card payments of at least this amount go through the payment SDK. */
    public double limit = 50.0;
  }

  /** A banner: its image and the page it opens ("": none). */
  public record Banner(String imagenURL, String externalURL) {}

  /** What a user has accepted (postTerminos); a registered user has accepted terms and policy. */
  public static final class Acceptance {
    public boolean terminos = true, politicas = true, notificaciones = true;
  }

  /** An Apparkilometros level: the points from rangoInicial up to (not including) rangoFinal. */
  public record Level(String nivel, String descripcion, int rangoInicial, int rangoFinal) {}

  public final PaymentSettings settings = new PaymentSettings();
  /** Balance per wallet (idPortalespass): recharges add, payments subtract. */
  public final Map<String, Double> balances = new ConcurrentHashMap<>();
  public final List<Banner> productos = new CopyOnWriteArrayList<>(List.of(
      new Banner("https://apparka.example/banners/producto-wallet.png", "https://apparka.example/wallet"),
      new Banner("https://apparka.example/banners/producto-soat.png", "")));
  public final List<Banner> promociones = new CopyOnWriteArrayList<>(List.of(
      new Banner("https://apparka.example/banners/promo-reservas.png", "https://apparka.example/promociones/reservas")));
  public final Map<Integer, Acceptance> acceptances = new ConcurrentHashMap<>();
  /** Apparkilometros points per user (idUsuario), and the users affiliated to the programme. */
  public final Map<Integer, Integer> puntos = new ConcurrentHashMap<>();
  public final Set<Integer> afiliados = ConcurrentHashMap.newKeySet();
  public final List<Level> levels = List.of(
      new Level("Nivel 1", "Conductor", 0, 1000),
      new Level("Nivel 2", "Conductor frecuente", 1000, 5000),
      new Level("Nivel 3", "Conductor experto", 5000, 10000));

  public double balance(String idPortalespass) {
    return balances.getOrDefault(idPortalespass, 0.0);
  }

  /** Adds amount (negative: subtracts) to a wallet's balance and returns the new balance. */
  public double addToBalance(String idPortalespass, double amount) {
    return balances.merge(idPortalespass, amount, Double::sum);
  }

  public Acceptance acceptance(Users.User user) {
    return acceptances.computeIfAbsent(user.idUsuario, id -> new Acceptance());
  }

  @Override
  public void register(Backend backend) {
    backend.router.get("getWeb20Settings", call -> {
      JsonObject o = Json.ok("Configuración de pagos");
      o.addProperty("environment", settings.environment);
      o.addProperty("publicKey", settings.publicKey);
      o.addProperty("currency", settings.currency);
      o.addProperty("merchantCode", settings.merchantCode);
      o.addProperty("channel", settings.channel);
      o.addProperty("logo", settings.logo);
      o.addProperty("urlIPN", settings.urlIPN);
      o.addProperty("limit", settings.limit);
      o.addProperty("street", settings.street);
      o.addProperty("city", settings.city);
      o.addProperty("state", settings.state);
      o.addProperty("country", settings.country);
      o.addProperty("postalCode", settings.postalCode);
      return o;
    });

    backend.router.get("getSaldoPPass/{portalesPassId}", call -> {
      String wallet = call.params.get("portalesPassId");
      JsonObject o = wallet.equals(call.user.idPortalespass)
          ? Json.ok("Saldo consultado")
          : Json.fail("La billetera no corresponde al usuario");
      o.addProperty("idPortalespass", wallet);
      o.addProperty("saldo", wallet.equals(call.user.idPortalespass) ? balance(wallet) : 0.0);
      return o;
    });

    backend.router.get("getListarProductoBannerV2", call -> banners("productos", productos));
    backend.router.get("getListarPromocionBannerV2", call -> banners("promociones", promociones));

    backend.router.get("getTerminos", call -> {
      Acceptance a = acceptance(call.user);
      JsonObject o = Json.ok("Términos consultados");
      // true opens the popup on Home: terms or policy still to accept
      o.addProperty("flagTerminos", !(a.terminos && a.politicas));
      return o;
    });

    backend.router.post("postTerminos", call -> {
      boolean terminos = call.body.has("flagTerminos") && call.body.get("flagTerminos").getAsBoolean();
      boolean politicas = call.body.has("flagPoliticas") && call.body.get("flagPoliticas").getAsBoolean();
      if (!terminos || !politicas) return Json.fail("Debes aceptar los términos y la política de privacidad");
      Acceptance a = acceptance(call.user);
      a.terminos = true;
      a.politicas = true;
      a.notificaciones = call.body.has("flagNotificaciones") && call.body.get("flagNotificaciones").getAsBoolean();
      return Json.ok("Gracias por aceptar los términos");
    });

    backend.router.get("getObtenerPuntos", call -> {
      int points = puntos.getOrDefault(call.user.idUsuario, 0);
      Level level = levels.stream().filter(l -> points < l.rangoFinal()).findFirst().orElse(levels.get(levels.size() - 1));
      JsonObject o = Json.ok("Puntos consultados");
      o.addProperty("descripcion", level.descripcion());
      o.addProperty("nivel", level.nivel());
      o.addProperty("rangoInicial", level.rangoInicial());
      o.addProperty("rangoFinal", level.rangoFinal());
      o.addProperty("flagFinal", level == levels.get(levels.size() - 1));
      o.addProperty("puntos", points);
      o.addProperty("flagPuntos", afiliados.contains(call.user.idUsuario));
      return o;
    });
  }

  /** A banner catalogue; an empty one is answered as a failure, as the app expects. */
  private static JsonObject banners(String key, List<Banner> items) {
    JsonObject o = items.isEmpty() ? Json.fail("No hay " + key + " disponibles") : Json.ok("Listado de " + key);
    o.add(key, Json.array(items.stream().map(b -> {
      JsonObject item = new JsonObject();
      item.addProperty("imagenURL", b.imagenURL());
      item.addProperty("externalURL", b.externalURL());
      return item;
    }).toList()));
    return o;
  }
}
