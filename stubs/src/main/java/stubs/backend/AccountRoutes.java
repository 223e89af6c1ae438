package stubs.backend;

import com.google.gson.JsonObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The account: log in with e-mail and password or with Google, register, the
 * forgotten-password e-mail and the profile update. The users live in {@link Users}; a user registered
 * here has flagUpdate 0 until a profile update completes it.
 */
public final class AccountRoutes implements Routes {
  /** The addresses the password-recovery e-mail went to, oldest first. */
  public final List<String> recoveryMails = new CopyOnWriteArrayList<>();

  @Override
  public void register(Backend backend) {
    backend.router.post("public/getLogin", call -> {
      String email = call.text("email", "usuEmail", "correo", "usuario");
      Users.User user = email.isBlank() ? null : backend.users.byEmail(email);
      String googleId = call.text("googleId");
      if (!googleId.isBlank()) return googleLogin(backend, user, googleId);
      if (user == null || !user.password.equals(call.text("password"))) {
        JsonObject fail = Json.fail("Usuario o contraseña incorrectos");
        fail.addProperty("flagExiste", user == null ? "0" : "1");
        return fail;
      }
      return welcome(backend, user);
    });
    backend.router.post("public/setRegistro", call -> {
      String email = call.text("email").trim();
      if (backend.users.byEmail(email) != null || backend.users.byDocument(call.text("nroDocumento")) != null) {
        JsonObject fail = Json.fail("Ya existe una cuenta con ese correo o documento");
        fail.addProperty("flagExiste", 1);
        return fail;
      }
      Users.User user = backend.users.add(email, call.text("password"), call.text("nombre"), call.text("apaterno"),
          call.text("amaterno"), call.text("tipoDocumento"), call.text("nroDocumento"), call.text("telefono"));
      user.googleId = call.text("googleId");
      user.flagNotificaciones = call.text("flagNotificaciones");
      user.flagUpdate = 0;
      JsonObject ok = Json.ok("Tu cuenta fue creada. Ya puedes iniciar sesión.");
      ok.addProperty("flagExiste", 0);
      ok.add("usuario", Users.entity(user, backend.auth.issue(user.idUsuario)));
      return ok;
    });
    backend.router.post("public/getOlvidoPassword", call -> {
      Users.User user = backend.users.byEmail(call.text("email", "correo", "usuEmail"));
      if (user == null) return Json.fail("El correo ingresado no está registrado");
      recoveryMails.add(user.email);
      return Json.ok("Te enviamos un correo a " + user.email + " con los pasos para restablecer tu contraseña");
    });
    backend.router.post("setActualiza", call -> {
      Users.User user = call.user;
      user.nombre = call.text("nombre");
      user.apaterno = call.text("apaterno");
      user.amaterno = call.text("amaterno");
      user.tipoDocumento = call.text("tipoDocumento");
      user.nroDocumento = call.text("nroDocumento");
      user.telefono = call.text("telefono");
      user.correoNotifica = call.text("correoNotifica");
      user.flagUpdate = 1;
      JsonObject ok = Json.ok("Tus datos se actualizaron correctamente");
      ok.add("usuario", Users.entity(user, call.text("token")));
      return ok;
    });
  }

  /** Google login: the account is found by its Google id, or by its e-mail, which links the Google id. */
  private static JsonObject googleLogin(Backend backend, Users.User byEmail, String googleId) {
    Users.User user = backend.users.byGoogleId(googleId);
    if (user == null && byEmail != null) {
      user = byEmail;
      user.googleId = googleId;
    }
    if (user == null) {
      JsonObject fail = Json.fail("No hay una cuenta con este correo de Google. Regístrate para continuar.");
      fail.addProperty("flagExiste", "0");
      return fail;
    }
    return welcome(backend, user);
  }

  private static JsonObject welcome(Backend backend, Users.User user) {
    JsonObject ok = Json.ok("Bienvenido");
    ok.addProperty("flagExiste", "1");
    ok.add("usuario", Users.entity(user, backend.auth.issue(user.idUsuario)));
    return ok;
  }
}
