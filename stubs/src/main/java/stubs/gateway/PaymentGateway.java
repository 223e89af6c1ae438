package stubs.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the payment gateway the Selrinix SDK calls (README: "Stand-ins"), a billing service
 * on the SDK's paths: POST security/v1/Token/Generate, api/v1/Form/Load, api/v1/Form/Payment,
 * event/v1/Event/Save. Answers are computed from the requests and the sessions and card tokens it
 * issued. A card payment is declined (code "15") unless {@link #decision} approves it; only test
 * code sets another decision. The SDK reaches it through the system property
 * "selrinix.gateway.url" = {@link #url()}.
 */
public final class PaymentGateway {
  public static final String DECLINED = "15";

  /** Decides a card payment from its request's "config"; by default every payment is declined. */
  public volatile Predicate<JsonObject> decision = config -> false;

  private record Session(String merchantCode, String orderNumber, String amount, String userOrg, String userScoring) {}

  private record CardToken(String brand, String mask, String merchantBuyerId) {}

  private final Map<String, Session> sessions = new ConcurrentHashMap<>();
  private final Map<String, CardToken> cardTokens = new ConcurrentHashMap<>();
  private final AtomicLong nextNumber = new AtomicLong(900001);
  private HttpServer server;
  private ExecutorService executor;

  public int start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    executor = Executors.newCachedThreadPool();
    server.setExecutor(executor);
    server.start();
    return server.getAddress().getPort();
  }

  /** The base URL the SDK's hosts are replaced with. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  /** Stores a card the way an approved, saved payment does (e.g. a card the user saved earlier) and gives its token. */
  public String tokenize(String brand, String pan) {
    String cardToken = UUID.randomUUID().toString().replace("-", "");
    cardTokens.put(cardToken, new CardToken(brand, pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4), ""));
    return cardToken;
  }

  private void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    JsonObject body = JsonParser.parseString(
        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    Session session = sessions.get(String.valueOf(exchange.getRequestHeaders().getFirst("Authorization")));
    JsonObject answer;
    if (path.endsWith("/Token/Generate")) answer = token(body);
    else if (session == null) answer = answer("401", "Token de acceso no válido");
    else if (path.endsWith("/Form/Load")) answer = load(session, body.getAsJsonObject("config"));
    else if (path.endsWith("/Form/Payment")) answer = pay(session, body.getAsJsonObject("config"));
    else if (path.endsWith("/Event/Save")) answer = answer("00", "Evento registrado");
    else answer = answer("404", "Servicio no encontrado");
    byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private JsonObject token(JsonObject body) {
    String merchantCode = text(body, "merchantCode"), orderNumber = text(body, "orderNumber");
    if (merchantCode.isBlank() || text(body, "publicKey").isBlank() || orderNumber.isBlank()) {
      return answer("01", "Datos del comercio incompletos");
    }
    String token = UUID.randomUUID().toString();
    Session session = new Session(merchantCode, orderNumber, text(body, "amount"),
        "org-" + merchantCode, String.valueOf(Math.abs(orderNumber.hashCode() % 100)));
    sessions.put(token, session);
    JsonObject response = new JsonObject();
    response.addProperty("token", token);
    response.addProperty("userOrg", session.userOrg());
    response.addProperty("userScoring", session.userScoring());
    JsonObject ok = answer("00", "Token generado");
    ok.add("response", response);
    return ok;
  }

  private JsonObject load(Session session, JsonObject config) {
    JsonObject order = config.getAsJsonObject("order");
    if (!session.orderNumber().equals(text(order, "orderNumber"))) return answer("02", "El número de orden no coincide");
    JsonObject response = new JsonObject();
    response.addProperty("name", "Comercio " + session.merchantCode());
    response.addProperty("currency", text(order, "currency"));
    response.addProperty("flagAuthorization", "1");
    JsonArray brands = new JsonArray();
    for (String[] b : new String[][] {{"VS", "Visa"}, {"MC", "Mastercard"}, {"AE", "American Express"}, {"DN", "Diners Club"}}) {
      JsonObject brand = new JsonObject();
      brand.addProperty("code", b[0]);
      brand.addProperty("name", b[1]);
      brand.addProperty("status", "1");
      brand.addProperty("flagCvc", "1");
      brand.addProperty("flagTokenization", "1");
      brand.addProperty("limitAmount", "0");
      brand.addProperty("externalProvider", "");
      brand.addProperty("flagAuthentication", "0");
      brand.addProperty("flagScoring", 0);
      brand.addProperty("tokenizationAmount", 0);
      brand.addProperty("flowType", 0);
      brand.add("channel", new JsonArray());
      brand.addProperty("authentication_Provider", 0);
      brands.add(brand);
    }
    JsonObject method = new JsonObject();
    method.addProperty("idPaymentMethod", "1");
    method.addProperty("name", "Tarjeta");
    method.add("brands", brands);
    method.addProperty("code", text(order, "payMethod"));
    JsonArray methods = new JsonArray();
    methods.add(method);
    response.add("paymentMethods", methods);
    response.add("brands", brands);
    response.add("bins", new JsonArray());
    CardToken saved = cardTokens.get(text(config.getAsJsonObject("token"), "cardToken"));
    if (saved != null) {
      JsonObject tokenization = new JsonObject();
      tokenization.addProperty("cardMask", saved.mask());
      tokenization.addProperty("expiryDate", "");
      tokenization.addProperty("brand", saved.brand());
      response.add("tokenization", tokenization);
    }
    JsonObject scoring = new JsonObject();
    scoring.addProperty("userOrg", session.userOrg());
    scoring.addProperty("userScoring", session.userScoring());
    response.add("scoring", scoring);
    response.addProperty("maxAmountQR", "0");
    JsonObject miles = new JsonObject();
    miles.addProperty("pen", "0");
    miles.addProperty("usd", "0");
    response.add("mileExchange", miles);
    response.add("binsMiles", new JsonArray());
    JsonObject merchant = new JsonObject();
    merchant.addProperty("countryCode", "PE");
    merchant.addProperty("mcc", "");
    response.add("merchant", merchant);
    JsonObject ok = answer("00", "Formulario cargado");
    ok.add("response", response);
    return ok;
  }

  private JsonObject pay(Session session, JsonObject config) {
    JsonObject order = config.getAsJsonObject("order");
    JsonObject card = config.getAsJsonObject("card");
    String orderNumber = text(order, "orderNumber");
    String transactionId = String.valueOf(nextNumber.getAndIncrement());
    if (!session.orderNumber().equals(orderNumber)) return answer("02", "El número de orden no coincide");
    String cardToken = text(config.getAsJsonObject("token"), "cardToken");
    CardToken saved = cardTokens.get(cardToken);
    if (!cardToken.isBlank() && saved == null) return answer("03", "Token de tarjeta no válido");
    if (!decision.test(config)) {
      JsonObject declined = answer(DECLINED, "Operación denegada. Contacte con su banco emisor");
      declined.addProperty("messageUser", "Operación denegada. Contacte con su banco emisor");
      declined.addProperty("transactionId", transactionId);
      return declined;
    }
    if (saved == null) {
      String pan = decryptPan(text(card, "pan"), text(config, "timeStamp"));
      saved = new CardToken(text(card, "brand"), pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4),
          text(order, "merchantBuyerId"));
      if (card.has("save") && card.get("save").getAsBoolean()) {
        cardToken = UUID.randomUUID().toString().replace("-", "");
        cardTokens.put(cardToken, saved);
      }
    }
    LocalDateTime now = LocalDateTime.now();
    JsonObject paid = new JsonObject();
    paid.addProperty("codeAuth", String.valueOf(100000 + Math.abs(transactionId.hashCode() % 900000)));
    paid.addProperty("currency", text(order, "currency"));
    paid.addProperty("amount", text(order, "amount"));
    paid.addProperty("installment", text(order, "installments"));
    paid.addProperty("orderNumber", orderNumber);
    paid.addProperty("stateMessage", "Autorizado");
    paid.addProperty("dateTransaction", now.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
    paid.addProperty("timeTransaction", now.format(DateTimeFormatter.ofPattern("HHmmss")));
    paid.addProperty("uniqueId", transactionId);
    JsonArray orders = new JsonArray();
    orders.add(paid);
    JsonObject cardAnswer = new JsonObject();
    cardAnswer.addProperty("brand", saved.brand());
    cardAnswer.addProperty("pan", saved.mask());
    cardAnswer.addProperty("save", String.valueOf(!cardToken.isBlank()));
    JsonObject tokenAnswer = new JsonObject();
    tokenAnswer.addProperty("merchantBuyerId", saved.merchantBuyerId());
    tokenAnswer.addProperty("cardToken", cardToken);
    tokenAnswer.addProperty("alias", "");
    JsonObject response = new JsonObject();
    response.addProperty("payMethod", text(order, "payMethod"));
    response.add("order", orders);
    response.add("card", cardAnswer);
    response.add("token", tokenAnswer);
    JsonObject ok = answer("00", "Operación exitosa");
    ok.addProperty("messageUser", "Operación exitosa");
    ok.add("response", response);
    ok.addProperty("transactionId", transactionId);
    ok.addProperty("signature", Base64.getEncoder().encodeToString(
        (transactionId + "|" + orderNumber + "|" + cardToken).getBytes(StandardCharsets.UTF_8)));
    return ok;
  }

  /** The card number travels AES-encrypted under the body's timeStamp; only its mask is kept. */
  private static String decryptPan(String encrypted, String stamp) {
    try {
      Cipher cipher = Cipher.getInstance("AES/CFB/PKCS5Padding");
      String iv = new StringBuilder("b0xiniswIhiprOst").replace(4, 8, stamp.substring(4, 8))
          .replace(12, 16, stamp.substring(8, 12)).toString();
      cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec((stamp + stamp.substring(0, 8)).getBytes(StandardCharsets.UTF_8), "AES"),
          new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
      return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted)), StandardCharsets.UTF_8);
    } catch (Exception e) {
      throw new IllegalArgumentException("Datos de tarjeta no válidos", e);
    }
  }

  private static JsonObject answer(String code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("code", code);
    o.addProperty("message", message);
    return o;
  }

  private static String text(JsonObject o, String key) {
    JsonElement value = o == null ? null : o.get(key);
    return value == null || value.isJsonNull() || !value.isJsonPrimitive() ? "" : value.getAsString();
  }
}
