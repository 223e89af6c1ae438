package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Saved cards, order numbers and the payment rule every payment route uses: a card token the user
 * owns, or an SDK answer with code "00" for an unused order number of the user (modo "1").
 */
public final class CardRoutes implements Routes {
  public static final class Card {
    public int id;
    public String token, bin = "", pan, brand, banco = "", issuer = "", orderNumber = "", transactionId = "";
    /** "2" is a SELRINIX card, anything else IZIPAYV2 (the app's mapping); "3" is what setTokenV3 saves. */
    public String tipoTarjeta = "3", type = "IZIPAYV2";
    public boolean defecto;
  }

  public static final class Order {
    public String number, accion;
    public int idUsuario;
    public boolean used;
  }

  /** An authorised payment has an operation id; a refused one the message to answer with. */
  public record Payment(String idOperacion, String error) {
    public boolean ok() {
      return error == null;
    }
  }

  public final Map<Integer, List<Card>> cards = new ConcurrentHashMap<>();
  public final Map<String, Order> orders = new ConcurrentHashMap<>();
  private final AtomicInteger nextCardId = new AtomicInteger(1);
  private final AtomicLong nextOrder = new AtomicLong(100001);
  private final AtomicLong nextOperation = new AtomicLong(700001);

  @Override
  public void register(Backend backend) {
    backend.router.get("getListarToken/{Tipo}", call -> {
      JsonObject ok = Json.ok("Tarjetas del usuario");
      ok.add("token", Json.array(cardsOf(call.user).stream().map(c -> entity(call.user, c)).toList()));
      return ok;
    });

    backend.router.post("setTokenV3", call -> {
      JsonObject sdk = parse(call.text("sdkResponse"));
      String token = call.text("paymentToken");
      if (!"00".equals(text(sdk, "code")) || token.isBlank()) {
        return Json.fail(text(sdk, "message").isBlank() ? "La tarjeta no fue registrada" : text(sdk, "message"));
      }
      String orderNumber = call.text("orderNumber");
      if (!orderNumber.equals(paidOrder(sdk)) || !useOrder(call.user, orderNumber, "CARD-NEW")) {
        return Json.fail("Número de orden no válido");
      }
      Card card = add(call.user, token, call.text("tokenBrand"), call.text("pan"));
      card.orderNumber = orderNumber;
      card.transactionId = text(sdk, "transactionId");
      JsonObject ok = Json.ok("Tarjeta registrada correctamente");
      ok.add("token", entity(call.user, card));
      return ok;
    });

    backend.router.post("setEliminarTokenV2", call -> {
      JsonObject token = call.body.has("token") ? call.body.getAsJsonObject("token") : new JsonObject();
      Card card = find(call.user, text(token, "number"));
      if (card == null) return Json.fail("La tarjeta no existe");
      List<Card> list = cardsOf(call.user);
      list.remove(card);
      if (card.defecto && !list.isEmpty()) list.get(0).defecto = true;
      return Json.ok("Tarjeta eliminada correctamente");
    });

    backend.router.get("setDefectoToken/{Token}", call -> {
      Card card = find(call.user, call.params.get("Token"));
      if (card == null) return Json.fail("La tarjeta no existe");
      cardsOf(call.user).forEach(c -> c.defecto = c == card);
      return Json.ok("Tarjeta predeterminada actualizada");
    });

    backend.router.post("getOrderNumber", call -> {
      String accion = call.text("accion");
      if (accion.isBlank()) return Json.fail("Acción no indicada");
      Order order = new Order();
      order.number = String.valueOf(nextOrder.getAndIncrement());
      order.accion = accion;
      order.idUsuario = call.user.idUsuario;
      orders.put(order.number, order);
      JsonObject ok = Json.ok("Número de orden generado");
      ok.addProperty("orderNumber", order.number);
      return ok;
    });
  }

  public List<Card> cardsOf(Users.User user) {
    return cards.computeIfAbsent(user.idUsuario, id -> new ArrayList<>());
  }

  /** Adds a card as the user's default (the earlier ones stop being default); pan keeps its last 4 digits. */
  public Card add(Users.User user, String token, String brand, String pan) {
    Card card = new Card();
    card.id = nextCardId.getAndIncrement();
    card.token = token;
    card.brand = brand;
    String digits = pan == null ? "" : pan.replaceAll("\\D", "");
    card.bin = digits.length() >= 10 ? digits.substring(0, 6) : "";
    card.pan = digits.length() >= 4 ? digits.substring(digits.length() - 4) : digits;
    card.defecto = true;
    cardsOf(user).forEach(c -> c.defecto = false);
    cardsOf(user).add(card);
    return card;
  }

  /**
   * The payment rule for an "AutorizarPayme" object: with modo "1" the SDK answer must be "00" and
   * the order number one the user got for orderAccion (getOrderNumber's "accion"), not used yet (it
   * is used up here); otherwise the card token must be one the user owns.
   */
  public Payment authorize(Users.User user, JsonObject pay, String orderAccion) {
    JsonObject token = pay.has("token") && pay.get("token").isJsonObject() ? pay.getAsJsonObject("token") : new JsonObject();
    if ("1".equals(text(token, "modo"))) {
      JsonObject sdk = parse(text(pay, "sdkResponse"));
      if (!"00".equals(text(sdk, "code"))) {
        String message = text(sdk, "message");
        return new Payment(null, message.isBlank() ? "El pago no fue autorizado" : message);
      }
      String orderNumber = text(pay, "orderNumber");
      if (!orderNumber.equals(paidOrder(sdk)) || !useOrder(user, orderNumber, orderAccion)) {
        return new Payment(null, "Número de orden no válido");
      }
    } else if (find(user, text(token, "number")) == null) {
      return new Payment(null, "La tarjeta no pertenece al usuario");
    }
    return new Payment(String.valueOf(nextOperation.getAndIncrement()), null);
  }

  private boolean useOrder(Users.User user, String number, String accion) {
    Order order = orders.get(number);
    synchronized (this) {
      if (order == null || order.used || order.idUsuario != user.idUsuario || !order.accion.equals(accion)) return false;
      order.used = true;
    }
    return true;
  }

  /** The order number the SDK answer says was paid (response.order[0].orderNumber). */
  private static String paidOrder(JsonObject sdk) {
    try {
      return text(sdk.getAsJsonObject("response").getAsJsonArray("order").get(0).getAsJsonObject(), "orderNumber");
    } catch (RuntimeException e) {
      return "";
    }
  }

  public Card find(Users.User user, String token) {
    return cardsOf(user).stream().filter(c -> c.token.equals(token)).findFirst().orElse(null);
  }

  public static JsonObject entity(Users.User user, Card c) {
    JsonObject o = new JsonObject();
    o.addProperty("idUsuario", user.idUsuario);
    o.addProperty("token", c.token);
    o.addProperty("bin", c.bin);
    o.addProperty("lastpan", c.pan);
    o.addProperty("brand", c.brand);
    o.addProperty("tipoTarjeta", c.tipoTarjeta);
    o.addProperty("banco", c.banco);
    o.addProperty("id", c.id);
    o.addProperty("pan", c.pan);
    o.addProperty("issuer", c.issuer);
    o.addProperty("defecto", c.defecto);
    o.addProperty("descuento", 0);
    o.addProperty("type", c.type);
    o.addProperty("orderNumber", c.orderNumber);
    return o;
  }

  private static JsonObject parse(String json) {
    try {
      JsonElement element = JsonParser.parseString(json);
      return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    } catch (RuntimeException e) {
      return new JsonObject();
    }
  }

  private static String text(JsonObject o, String key) {
    JsonElement value = o.get(key);
    return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
  }
}
