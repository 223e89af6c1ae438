package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Dispatches "METHOD path" to the registered handlers. Paths are the app's Retrofit paths
 * ("getSaldoPPass/{portalesPassId}"); routes under "public/" need no token, every other one a
 * valid JWT ("Authorization: Bearer <jwt>", a bare JWT or a "token" header), else HTTP 401.
 */
final class Router {
  private static final Gson GSON = new Gson();

  interface Handler {
    Object handle(Call call) throws Exception;
  }

  /** An answer with another HTTP status than 200. */
  static final class HttpError extends RuntimeException {
    final int status;

    HttpError(int status, String message) {
      super(message);
      this.status = status;
    }
  }

  private record Route(String method, String[] parts, Handler handler) {}

  private final List<Route> routes = new ArrayList<>();
  private final Auth auth;
  private final Users users;

  Router(Auth auth, Users users) {
    this.auth = auth;
    this.users = users;
  }

  void get(String path, Handler handler) {
    routes.add(new Route("GET", path.split("/"), handler));
  }

  void post(String path, Handler handler) {
    routes.add(new Route("POST", path.split("/"), handler));
  }

  void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    Object answer;
    try {
      answer = dispatch(exchange);
    } catch (HttpError e) {
      status = e.status;
      answer = Json.fail(e.getMessage());
    } catch (Exception e) {
      e.printStackTrace();
      status = 500;
      answer = Json.fail("Internal error: " + e);
    }
    byte[] bytes = (answer instanceof JsonElement element ? element.toString() : GSON.toJson(answer))
        .getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private Object dispatch(HttpExchange exchange) throws Exception {
    String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
    String[] parts = path.split("/");
    for (Route route : routes) {
      Map<String, String> params = match(route, exchange.getRequestMethod(), parts);
      if (params == null) continue;
      Call call = new Call(params, body(exchange), query(exchange.getRequestURI().getRawQuery()));
      if (!path.startsWith("public/")) {
        Integer userId = auth.verify(token(exchange));
        call.user = userId == null ? null : users.byId(userId);
        if (call.user == null) throw new HttpError(401, "Unauthorized");
      }
      return route.handler.handle(call);
    }
    throw new HttpError(404, "No route for " + exchange.getRequestMethod() + " " + path);
  }

  private static Map<String, String> match(Route route, String method, String[] parts) {
    if (!route.method.equals(method) || route.parts.length != parts.length) return null;
    Map<String, String> params = new HashMap<>();
    for (int i = 0; i < parts.length; i++) {
      String want = route.parts[i];
      String got = URLDecoder.decode(parts[i], StandardCharsets.UTF_8);
      if (want.startsWith("{") && want.endsWith("}")) params.put(want.substring(1, want.length() - 1), got);
      else if (!want.equals(got)) return null;
    }
    return params;
  }

  private static String token(HttpExchange exchange) {
    String value = exchange.getRequestHeaders().getFirst("Authorization");
    if (value == null) value = exchange.getRequestHeaders().getFirst("token");
    if (value == null) return null;
    return value.startsWith("Bearer ") ? value.substring(7).trim() : value.trim();
  }

  private static JsonObject body(HttpExchange exchange) throws IOException {
    String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    if (text.isBlank()) return new JsonObject();
    JsonElement element = JsonParser.parseString(text);
    return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> query = new HashMap<>();
    if (raw == null) return query;
    for (String pair : raw.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
          URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
    }
    return query;
  }
}
