package stubs.backend;

import com.google.gson.JsonObject;

/** Log in (api.md §2.1, 2.2). */
public final class AccountRoutes implements Routes {
  @Override
  public void register(Backend backend) {
    backend.router.post("public/getLogin", call -> {
      String email = call.text("email", "usuEmail", "correo", "usuario");
      Users.User user = email.isBlank() ? null : backend.users.byEmail(email);
      if (user == null || !user.password.equals(call.text("password"))) {
        JsonObject fail = Json.fail("Usuario o contraseña incorrectos");
        fail.addProperty("flagExiste", user == null ? "0" : "1");
        return fail;
      }
      JsonObject ok = Json.ok("Bienvenido");
      ok.addProperty("flagExiste", "1");
      ok.add("usuario", Users.entity(user, backend.auth.issue(user.idUsuario)));
      return ok;
    });
  }
}
