package stubs.backend;

import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Apparkilómetros: joining and leaving the programme, whose members and points
 * {@link HomeRoutes} keeps (getObtenerPuntos there); the benefit catalogue with each benefit's cost
 * in points and the car parks where it is used; the benefits users redeemed, each with its code and
 * validity, and the history of the expired ones. Members earn points from paid parking ({@link #earn}).
 */
public final class ApparkilometrosRoutes implements Routes {
  /** idTipo 1: used in one of the car parks, chosen by the user; other types are partners' codes. */
  public record Benefit(int id, String nombre, int puntos, double valor, int idTipo, String foto, String descripcion,
      String terminos, int dias, Map<Integer, String> playas) {
    JsonObject json() {
      JsonObject o = new JsonObject();
      o.addProperty("id", id);
      o.addProperty("nombre", nombre);
      o.addProperty("puntos", puntos);
      o.addProperty("valor", valor);
      o.addProperty("idTipo", idTipo);
      o.addProperty("foto", foto);
      o.addProperty("descripcion", descripcion);
      o.addProperty("terminos", terminos);
      o.addProperty("dias", dias);
      return o;
    }
  }

  /** A redeemed benefit: its code, valid from inicio to fin; idPlaya/playa once a car park is chosen. */
  public static final class Assigned {
    public int idUsuarioBeneficio, idUsuario;
    public Benefit beneficio;
    public LocalDate inicio, fin;
    public String codigo, playa = "";
    public Integer idPlaya;

    public boolean vigente() {
      return !fin.isBefore(LocalDate.now());
    }

    JsonObject json() {
      JsonObject o = new JsonObject();
      o.add("Beneficio", beneficio.json());
      o.addProperty("idUsuarioBeneficio", idUsuarioBeneficio);
      o.addProperty("inicio", inicio.toString());
      o.addProperty("final", fin.toString());
      o.addProperty("codigo", codigo);
      o.addProperty("idPlaya", idPlaya);
      o.addProperty("playa", playa);
      return o;
    }
  }

  /** Points a member earns per sol paid for parking. */
  public static final int PUNTOS_POR_SOL = 10;

  public final List<Benefit> beneficios = new CopyOnWriteArrayList<>(List.of(
      new Benefit(1, "2 horas gratis", 300, 10.0, 1, "", "Dos horas de estacionamiento sin costo en la playa que elijas.",
          "https://apparka.example/beneficios/horas-gratis", 30, Map.of(214, "Larcomar", 215, "Jockey Plaza")),
      new Benefit(2, "Lavado de auto", 800, 35.0, 2, "", "Un lavado exterior en los centros de lavado afiliados.",
          "https://apparka.example/beneficios/lavado", 60, Map.of()),
      new Benefit(3, "Estacionamiento VIP", 1500, 50.0, 1, "", "Un día en los espacios VIP, junto al ingreso.",
          "https://apparka.example/beneficios/vip", 15, Map.of(214, "Larcomar"))));
  public final List<Assigned> asignados = new CopyOnWriteArrayList<>();
  private final AtomicInteger nextAssigned = new AtomicInteger(1);
  private HomeRoutes home;

  /** Credits a member the points of a parking payment of amount soles. */
  public void earn(Users.User user, double amount) {
    if (home.afiliados.contains(user.idUsuario)) {
      home.puntos.merge(user.idUsuario, (int) Math.floor(amount * PUNTOS_POR_SOL), Integer::sum);
    }
  }

  public List<Assigned> of(Users.User user) {
    return asignados.stream().filter(a -> a.idUsuario == user.idUsuario).toList();
  }

  @Override
  public void register(Backend backend) {
    home = backend.part(HomeRoutes.class);
    backend.router.get("setAfiliarPuntos", call -> home.afiliados.add(call.user.idUsuario)
        ? Json.ok("Te afiliaste a Apparkilómetros")
        : Json.fail("Ya estás afiliado a Apparkilómetros"));

    backend.router.get("setDesafiliarPuntos", call -> home.afiliados.remove(call.user.idUsuario)
        ? Json.ok("Te desafiliaste de Apparkilómetros")
        : Json.fail("No estás afiliado a Apparkilómetros"));

    backend.router.get("getListarBeneficioActivos", call -> {
      JsonObject o = points(call.user, "Beneficios disponibles");
      o.add("Beneficios", Json.array(beneficios.stream().map(Benefit::json).toList()));
      return o;
    });

    backend.router.get("getBeneficio/{id}", call -> {
      Benefit b = benefit(call.params.get("id"));
      if (b == null) return Json.fail("El beneficio no existe");
      JsonObject o = points(call.user, "Detalle del beneficio");
      o.add("Beneficio", b.json());
      return o;
    });

    backend.router.post("setBeneficioAsignar", call -> {
      Benefit b = benefit(call.text("id"));
      if (b == null) return Json.fail("El beneficio no existe");
      if (!home.afiliados.contains(call.user.idUsuario)) return Json.fail("Afíliate a Apparkilómetros para canjear beneficios");
      boolean vigente = of(call.user).stream().anyMatch(a -> a.beneficio.id() == b.id() && a.vigente());
      if (vigente) {
        JsonObject o = Json.ok("Ya tienes este beneficio vigente");
        o.addProperty("validacion", 2);
        return o;
      }
      synchronized (this) {
        int puntos = home.puntos.getOrDefault(call.user.idUsuario, 0);
        if (puntos < b.puntos()) return Json.fail("No tienes KM suficientes para canjear este beneficio");
        home.puntos.put(call.user.idUsuario, puntos - b.puntos());
      }
      Assigned a = new Assigned();
      a.idUsuarioBeneficio = nextAssigned.getAndIncrement();
      a.idUsuario = call.user.idUsuario;
      a.beneficio = b;
      a.inicio = LocalDate.now();
      a.fin = a.inicio.plusDays(b.dias());
      a.codigo = String.format("AKM-%04d-%03d", call.user.idUsuario, a.idUsuarioBeneficio);
      asignados.add(a);
      return Json.ok("Canjeaste " + b.nombre());
    });

    backend.router.get("getListarBeneficioAsignado", call -> assigned(call.user, true));
    backend.router.get("getListarBeneficioHistorial", call -> assigned(call.user, false));

    backend.router.get("getListarBeneficioPlaya/{id}", call -> {
      Benefit b = benefit(call.params.get("id"));
      if (b == null) return Json.fail("El beneficio no existe");
      JsonObject o = Json.ok("Playas del beneficio");
      int[] n = {0};
      o.add("Playas", Json.array(b.playas().entrySet().stream().sorted(Map.Entry.comparingByKey()).map(p -> {
        JsonObject playa = new JsonObject();
        playa.addProperty("id", ++n[0]);
        playa.addProperty("idPlaya", p.getKey());
        playa.addProperty("nombre", p.getValue());
        return playa;
      }).toList()));
      return o;
    });

    backend.router.post("setBeneficioPlayaAsignar", call -> {
      int id = (int) call.number("idUsuarioBeneficio"), idPlaya = (int) call.number("idPlaya");
      Assigned a = of(call.user).stream().filter(x -> x.idUsuarioBeneficio == id && x.vigente()).findFirst().orElse(null);
      if (a == null) return Json.fail("El beneficio no está vigente");
      String playa = a.beneficio.playas().get(idPlaya);
      if (playa == null) return Json.fail("El beneficio no se usa en esa playa");
      a.idPlaya = idPlaya;
      a.playa = playa;
      return Json.ok("Playa asignada");
    });
  }

  private Benefit benefit(String id) {
    return beneficios.stream().filter(b -> String.valueOf(b.id()).equals(id)).findFirst().orElse(null);
  }

  private JsonObject points(Users.User user, String mensaje) {
    JsonObject o = Json.ok(mensaje);
    o.addProperty("UsuarioPuntos", home.puntos.getOrDefault(user.idUsuario, 0));
    return o;
  }

  /** The user's benefits still valid (vigentes), or the history of the expired ones. */
  private JsonObject assigned(Users.User user, boolean vigentes) {
    JsonObject o = points(user, vigentes ? "Beneficios vigentes" : "Historial de beneficios");
    o.add("beneficiosAsignados", Json.array(of(user).stream().filter(a -> a.vigente() == vigentes).map(Assigned::json).toList()));
    return o;
  }
}
