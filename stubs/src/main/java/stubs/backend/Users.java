package stubs.backend;

import com.google.gson.JsonObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The app's users, each with its wallet id (idPortalespass). */
public final class Users {
  public static final class User {
    public final int idUsuario;
    public final String idPortalespass;
    public String email, password, googleId = "", nombre, apaterno, amaterno, tipoDocumento, nroDocumento, telefono;
    public String correoNotifica = "", ruc = "", razonSocial = "", flagNotificaciones = "1";
    public int flagUpdate = 1, flagUpdateTarjeta = 0;

    User(int idUsuario) {
      this.idUsuario = idUsuario;
      this.idPortalespass = String.valueOf(500000 + idUsuario);
    }

    public String nombreCompleto() {
      return (nombre + " " + apaterno + " " + amaterno).trim();
    }
  }

  private final Map<Integer, User> byId = new ConcurrentHashMap<>();
  private final AtomicInteger nextId = new AtomicInteger(1);

  public User add(String email, String password, String nombre, String apaterno, String amaterno,
      String tipoDocumento, String nroDocumento, String telefono) {
    User user = new User(nextId.getAndIncrement());
    user.email = email;
    user.password = password;
    user.nombre = nombre;
    user.apaterno = apaterno;
    user.amaterno = amaterno;
    user.tipoDocumento = tipoDocumento;
    user.nroDocumento = nroDocumento;
    user.telefono = telefono;
    byId.put(user.idUsuario, user);
    return user;
  }

  public User byId(int id) {
    return byId.get(id);
  }

  public User byEmail(String email) {
    return byId.values().stream().filter(u -> u.email.equalsIgnoreCase(email.trim())).findFirst().orElse(null);
  }

  public User byDocument(String nroDocumento) {
    return byId.values().stream().filter(u -> u.nroDocumento.equals(nroDocumento)).findFirst().orElse(null);
  }

  public User byGoogleId(String googleId) {
    return byId.values().stream().filter(u -> u.googleId.equals(googleId)).findFirst().orElse(null);
  }

  public User byWallet(String idPortalespass) {
    return byId.values().stream().filter(u -> u.idPortalespass.equals(idPortalespass)).findFirst().orElse(null);
  }

  /** The app's UserEntity ("usuario") with a session token. */
  public static JsonObject entity(User u, String token) {
    JsonObject o = new JsonObject();
    o.addProperty("idUsuario", u.idUsuario);
    o.addProperty("nombreCompleto", u.nombreCompleto());
    o.addProperty("token", token);
    o.addProperty("tipoDocumento", u.tipoDocumento);
    o.addProperty("nroDocumento", u.nroDocumento);
    o.addProperty("email", u.email);
    o.addProperty("correoNotifica", u.correoNotifica);
    o.addProperty("password", "");
    o.addProperty("flagNotificaciones", u.flagNotificaciones);
    o.addProperty("googleId", u.googleId);
    o.addProperty("appleId", "");
    o.addProperty("telefono", u.telefono);
    o.addProperty("flagPortalesPass", "1");
    o.addProperty("activacion", "1");
    o.addProperty("idPortalespass", u.idPortalespass);
    o.addProperty("razonSocial", u.razonSocial);
    o.addProperty("ruc", u.ruc);
    o.addProperty("nombre", u.nombre);
    o.addProperty("apaterno", u.apaterno);
    o.addProperty("amaterno", u.amaterno);
    o.addProperty("flagUpdate", u.flagUpdate);
    o.addProperty("flagUpdateTarjeta", u.flagUpdateTarjeta);
    o.addProperty("HuaweiId", "");
    o.addProperty("so", "google20");
    return o;
  }
}
