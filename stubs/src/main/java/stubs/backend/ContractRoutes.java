package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscriber contracts and ControlPass. A client (by document) holds
 * contracts at car parks, each with its spaces, LPR and EnUna flags and its beneficiaries
 * (abonados), who have plates and may have a phone linked as ControlPass id. The car parks' doors
 * open for a beneficiary whose linked phone asks, and each opening is logged. getContrato and
 * getAbonado serve EnUna, the subscriptions screens and ControlPass alike (both key spellings).
 */
public final class ContractRoutes implements Routes {
  public static final class Contract {
    public final int idContrato, idPlaya;
    public final String nombrePlaya, nroContrato;
    /** The client holding the contract. */
    public final String tipoDocumento, nroDocumento, cliente, correo;
    public boolean estadoLPR = true, estadoEnUna = true;
    public int nroEspacios;
    public final List<Beneficiary> usuarios = new CopyOnWriteArrayList<>();

    Contract(int idContrato, int idPlaya, String nombrePlaya, Users.User holder, int nroEspacios) {
      this.idContrato = idContrato;
      this.idPlaya = idPlaya;
      this.nombrePlaya = nombrePlaya;
      this.nroContrato = String.format("AB-%06d", idContrato);
      this.tipoDocumento = holder.tipoDocumento;
      this.nroDocumento = holder.nroDocumento;
      this.cliente = holder.nombreCompleto();
      this.correo = holder.email;
      this.nroEspacios = nroEspacios;
    }
  }

  public static final class Beneficiary {
    public final int idAbonado, idClienteAbonado;
    public String tipoDocumento, nroDocumento, nombres, apPaterno, apMaterno, correo, telefono = "";
    /** The phone (device id) linked as ControlPass id; "" when none. */
    public String controlPassId = "";
    public final List<Plate> placas = new CopyOnWriteArrayList<>();

    Beneficiary(int idAbonado, int idClienteAbonado) {
      this.idAbonado = idAbonado;
      this.idClienteAbonado = idClienteAbonado;
    }
  }

  /** A beneficiary's plate; validaLPR 1 lets the camera at the gate recognise it. */
  public record Plate(int idPlaca, String placa, int validaLPR) {}

  /** A door of a car park, by the ids its QR holds ("houseId|doorId"). */
  public record Door(String houseId, String doorId, int idPlaya) {}

  public record Opening(Door door, String tipoDocumento, String numeroDocumento, String imei, Instant at) {}

  public final List<Contract> contracts = new CopyOnWriteArrayList<>();
  public final List<Door> doors = new CopyOnWriteArrayList<>();
  public final List<Opening> openings = new CopyOnWriteArrayList<>();
  private final AtomicInteger nextId = new AtomicInteger(100);

  /** A contract of the user at a car park (test and demo data). */
  public Contract addContract(Users.User holder, int idPlaya, String nombrePlaya, int nroEspacios) {
    Contract c = new Contract(nextId.getAndIncrement(), idPlaya, nombrePlaya, holder, nroEspacios);
    contracts.add(c);
    return c;
  }

  public Beneficiary addBeneficiary(Contract c, String tipoDocumento, String nroDocumento, String nombres,
      String apPaterno, String apMaterno, String correo, String... placas) {
    Beneficiary b = new Beneficiary(nextId.getAndIncrement(), nextId.getAndIncrement());
    b.tipoDocumento = tipoDocumento;
    b.nroDocumento = nroDocumento;
    b.nombres = nombres;
    b.apPaterno = apPaterno;
    b.apMaterno = apMaterno;
    b.correo = correo;
    for (String placa : placas) b.placas.add(new Plate(nextId.getAndIncrement(), placa.trim().toUpperCase(Locale.ROOT), 1));
    c.usuarios.add(b);
    return b;
  }

  public Door addDoor(String houseId, String doorId, int idPlaya) {
    Door d = new Door(houseId, doorId, idPlaya);
    doors.add(d);
    return d;
  }

  public List<Contract> of(String tipoDocumento, String nroDocumento) {
    return contracts.stream()
        .filter(c -> c.tipoDocumento.equals(tipoDocumento) && c.nroDocumento.equals(nroDocumento)).toList();
  }

  private boolean hasDoors(int idPlaya) {
    return doors.stream().anyMatch(d -> d.idPlaya() == idPlaya);
  }

  /** A contract of the caller at that car park (either key spelling), or null. */
  private Contract contract(Call call) {
    int idPlaya = (int) (call.body.has("idPlaya") ? call.number("idPlaya") : call.number("IdPlaya"));
    int idContrato = (int) (call.body.has("idContrato") ? call.number("idContrato") : call.number("IdContrato"));
    return of(call.user.tipoDocumento, call.user.nroDocumento).stream()
        .filter(c -> c.idContrato == idContrato && c.idPlaya == idPlaya).findFirst().orElse(null);
  }

  /** A beneficiary at that car park in one of the caller's contracts, by either of its ids. */
  private Beneficiary beneficiary(Call call, int idPlaya, int id) {
    return of(call.user.tipoDocumento, call.user.nroDocumento).stream().filter(c -> c.idPlaya == idPlaya)
        .flatMap(c -> c.usuarios.stream())
        .filter(b -> b.idAbonado == id || b.idClienteAbonado == id).findFirst().orElse(null);
  }

  private Contract contractOf(Beneficiary b) {
    return contracts.stream().filter(c -> c.usuarios.contains(b)).findFirst().orElseThrow();
  }

  @Override
  public void register(Backend backend) {
    backend.router.post("getContrato", call -> {
      List<Contract> own = of(call.text("tipoDocumento"), call.text("nroDocumento"));
      // 2: not a subscriber; the client is still sent, with no contracts
      JsonObject o = own.isEmpty() ? Json.fail("No tienes contratos de abonado") : Json.ok("Contratos de abonado");
      if (own.isEmpty()) o.addProperty("validacion", 2);
      JsonObject cliente = new JsonObject();
      cliente.addProperty("tipoDocumento", call.text("tipoDocumento"));
      cliente.addProperty("nroDocumento", call.text("nroDocumento"));
      cliente.addProperty("cliente", own.isEmpty() ? call.user.nombreCompleto() : own.get(0).cliente);
      cliente.addProperty("correo", own.isEmpty() ? call.user.email : own.get(0).correo);
      o.add("cliente", cliente);
      o.add("contrato", Json.array(own.stream().map(c -> {
        JsonObject item = contractJson(c);
        item.addProperty("estadoLPR", c.estadoLPR);
        item.addProperty("estadoEnUna", c.estadoEnUna);
        return item;
      }).toList()));
      return o;
    });

    backend.router.post("getContratoControlPass", call -> {
      List<JsonObject> own = of(call.text("tipoDocumento"), call.text("nroDocumento")).stream()
          .filter(c -> hasDoors(c.idPlaya)).map(ContractRoutes::contractJson).toList();
      JsonObject o = own.isEmpty() ? Json.fail("No tienes contratos de abonado con CtrlPass.") : Json.ok("Contratos con CtrlPass");
      o.add("contrato", Json.array(own));
      return o;
    });

    backend.router.post("getAbonado", call -> {
      Contract c = contract(call);
      JsonObject o = c == null ? Json.fail("No se encontró el contrato") : Json.ok("Beneficiarios del contrato");
      o.addProperty("nroEspacios", c == null ? 0 : c.nroEspacios);
      o.add("usuarios", Json.array(c == null ? List.of() : c.usuarios.stream().map(b -> beneficiaryJson(c, b)).toList()));
      return o;
    });

    backend.router.post("setActualizaUsuario", call -> {
      Beneficiary b = beneficiary(call, (int) call.number("IdPlaya"), (int) call.number("IdClienteAbonado"));
      if (b == null) return Json.fail("No se encontró el beneficiario");
      b.tipoDocumento = call.text("tipoDocumento");
      b.nroDocumento = call.text("nroDocumento");
      b.nombres = call.text("Nombres");
      b.apPaterno = call.text("ApPaterno");
      b.apMaterno = call.text("ApMaterno");
      b.correo = call.text("Correo");
      return Json.ok("Los datos del beneficiario se actualizaron");
    });

    backend.router.post("setPlacaUsuario", call -> {
      List<Beneficiary> found = new ArrayList<>();
      List<List<Plate>> plates = new ArrayList<>();
      for (JsonElement e : call.body.getAsJsonArray("usuarios")) {
        JsonObject u = e.getAsJsonObject();
        Beneficiary b = beneficiary(call, u.get("idPlaya").getAsInt(), u.get("idAbonado").getAsInt());
        if (b == null) return Json.fail("No se encontró el beneficiario");
        List<Plate> list = new ArrayList<>();
        for (JsonElement p : u.getAsJsonArray("placas")) {
          JsonObject x = p.getAsJsonObject();
          int id = x.get("idPlaca").getAsInt();
          list.add(new Plate(id == 0 ? nextId.getAndIncrement() : id,
              x.get("placa").getAsString().trim().toUpperCase(Locale.ROOT), x.get("validaLPR").getAsInt()));
        }
        found.add(b);
        plates.add(list);
      }
      // LPR recognises at most as many plates as the contract has spaces
      for (Beneficiary b : found) {
        Contract c = contractOf(b);
        long active = c.usuarios.stream()
            .flatMap(u -> found.contains(u) ? plates.get(found.indexOf(u)).stream() : u.placas.stream())
            .filter(p -> p.validaLPR() == 1).count();
        if (active > c.nroEspacios) {
          return Json.fail("El contrato de " + c.nombrePlaya + " permite hasta " + c.nroEspacios + " placas activas");
        }
      }
      for (int i = 0; i < found.size(); i++) {
        found.get(i).placas.clear();
        found.get(i).placas.addAll(plates.get(i));
      }
      return Json.ok("Las placas se actualizaron");
    });

    backend.router.post("setActualizaControlPassId", call -> {
      Beneficiary b = beneficiary(call, (int) call.number("IdPlaya"), (int) call.number("IdAbonado"));
      if (b == null) return Json.fail("No se encontró el beneficiario");
      b.controlPassId = call.text("controlPassId");
      return Json.ok(b.controlPassId.isEmpty()
          ? "Se quitó el acceso CtrlPass de " + b.nombres
          : "Este celular es ahora el CtrlPass de " + b.nombres);
    });

    backend.router.post("setBarreraControlPassId/houses/{houseId}/doors/{doorId}", call -> {
      Door door = doors.stream()
          .filter(d -> d.houseId().equals(call.params.get("houseId")) && d.doorId().equals(call.params.get("doorId")))
          .findFirst().orElse(null);
      if (door == null) return Json.fail("El código no corresponde a una puerta CtrlPass");
      String imei = call.text("imei");
      String tipo = call.text("tipoDocumento"), numero = call.text("numeroDocumento");
      boolean allowed = !imei.isEmpty() && contracts.stream().filter(c -> c.idPlaya == door.idPlaya())
          .anyMatch(c -> c.usuarios.stream().anyMatch(b -> b.controlPassId.equals(imei)
              && (b.tipoDocumento.equals(tipo) && b.nroDocumento.equals(numero)
                  || c.tipoDocumento.equals(tipo) && c.nroDocumento.equals(numero))));
      if (!allowed) return Json.fail("No tienes acceso a esta puerta");
      openings.add(new Opening(door, tipo, numero, imei, Instant.now()));
      return Json.ok("Puerta abierta, ¡bienvenido!");
    });
  }

  private static JsonObject contractJson(Contract c) {
    JsonObject item = new JsonObject();
    item.addProperty("nombrePlaya", c.nombrePlaya);
    item.addProperty("idPlaya", c.idPlaya);
    item.addProperty("nroContrato", c.nroContrato);
    item.addProperty("idContrato", c.idContrato);
    return item;
  }

  private static JsonObject beneficiaryJson(Contract c, Beneficiary b) {
    JsonObject o = new JsonObject();
    o.addProperty("idPlaya", c.idPlaya);
    o.addProperty("idAbonado", b.idAbonado);
    o.addProperty("idClienteAbonado", b.idClienteAbonado);
    o.addProperty("tipoDocumento", b.tipoDocumento);
    o.addProperty("nroDocumento", b.nroDocumento);
    o.addProperty("nombres", b.nombres);
    o.addProperty("apPaterno", b.apPaterno);
    o.addProperty("apMaterno", b.apMaterno);
    o.addProperty("correo", b.correo);
    o.addProperty("telefono", b.telefono);
    o.addProperty("controlPassId", b.controlPassId);
    JsonArray placas = new JsonArray();
    for (Plate p : b.placas) {
      JsonObject x = new JsonObject();
      x.addProperty("idPlaca", p.idPlaca());
      x.addProperty("placa", p.placa());
      x.addProperty("validaLPR", p.validaLPR());
      placas.add(x);
    }
    o.add("placas", placas);
    return o;
  }
}
