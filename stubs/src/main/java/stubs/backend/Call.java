package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Map;

/** One request: path parameters, JSON body, query and, on routes that need a token, its user. */
public final class Call {
  public final Map<String, String> params;
  public final JsonObject body;
  public final Map<String, String> query;
  public Users.User user;

  Call(Map<String, String> params, JsonObject body, Map<String, String> query) {
    this.params = params;
    this.body = body;
    this.query = query;
  }

  /** The first of the given body keys that is present, as text ("" when none is). */
  public String text(String... keys) {
    for (String key : keys) {
      JsonElement value = body.get(key);
      if (value != null && !value.isJsonNull()) return value.getAsString();
    }
    return "";
  }

  public double number(String key) {
    JsonElement value = body.get(key);
    return value == null || value.isJsonNull() || value.getAsString().isBlank() ? 0 : value.getAsDouble();
  }
}
