package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The app's envelope: "validacion" (1 = success) and "mensaje". */
public final class Json {
  private Json() {
  }

  public static JsonObject ok(String mensaje) {
    JsonObject o = new JsonObject();
    o.addProperty("validacion", 1);
    o.addProperty("mensaje", mensaje);
    return o;
  }

  public static JsonObject fail(String mensaje) {
    JsonObject o = new JsonObject();
    o.addProperty("validacion", 0);
    o.addProperty("mensaje", mensaje);
    return o;
  }

  public static JsonArray array(Iterable<JsonObject> items) {
    JsonArray array = new JsonArray();
    items.forEach(array::add);
    return array;
  }
}
