package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * SOAT, the insurer's side: the vehicle and location catalogues, the vehicle registry
 * by plate, the insurer's clients (tercero) by document, quotes priced from the vehicle's type and
 * use, and the policies issued once the payment is authorised ({@link CardRoutes#authorize});
 * getSoat answers a plate's latest policy.
 */
public final class SoatRoutes implements Routes {
  public static final String RIMAC = "RIMAC SEGUROS";
  public static final String UPDATE_VEHICLE = "Actualizar datos vehículo.", NOT_REGISTERED = "Vehículo no registrado.";
  private static final DateTimeFormatter COMPACT = DateTimeFormatter.ofPattern("yyyyMMdd");

  public record Item(String codigo, String nombre) {}

  /** A use of a vehicle type: its seats and the factor on the type's base premium. */
  public record Uso(String codigo, String nombre, String asientos, double factor) {}

  public static final class Vehicle {
    public String placa, motor = "", serie = "", clase = "", tipo = "", marca = "", modelo = "", anio = "", uso = "";
    public String pasajeros = "";

    boolean complete() {
      return List.of(motor, serie, clase, tipo, marca, modelo, anio, uso, pasajeros).stream().noneMatch(String::isBlank);
    }
  }

  public static final class Client {
    public int tercero;
    public String tipoDocumento = "", numeroDocumento = "", nombres = "", apellidoPaterno = "", apellidoMaterno = "";
    public String fechaNacimiento = "", sexo = "", correo = "", telefono = "", distrito = "", tipoVia = "";
    public String nombreVia = "", numeroVia = "";
  }

  public static final class Quote {
    public String cotizacion, placa, poliza = "";
    public int idUsuario;
    public double importe;
    public LocalDate inicio, fin;
    public Client client;
  }

  public record Policy(String poliza, String placa, String compania, LocalDate inicio, LocalDate fin) {}

  // Catalogues
  public final Map<String, Item> tipos = new LinkedHashMap<>();
  /** Annual base premium per vehicle type. */
  public final Map<String, Double> primas = new LinkedHashMap<>();
  public final Map<String, List<Item>> clases = new LinkedHashMap<>(), marcas = new LinkedHashMap<>();
  public final Map<String, List<Uso>> usos = new LinkedHashMap<>();
  /** Models per brand code. */
  public final Map<String, List<Item>> modelos = new LinkedHashMap<>();
  public final List<Item> vias = List.of(new Item("AV", "AVENIDA"), new Item("JR", "JIRÓN"), new Item("CA", "CALLE"),
      new Item("PJ", "PASAJE"));
  public final List<Item> departamentos = List.of(new Item("015", "LIMA"), new Item("004", "AREQUIPA"));
  /** Provinces per department, districts per "department/province" (6-digit ubigeo codes). */
  public final Map<String, List<Item>> provincias = Map.of(
      "015", List.of(new Item("001", "LIMA")), "004", List.of(new Item("001", "AREQUIPA")));
  public final Map<String, List<Item>> distritos = Map.of(
      "015/001", List.of(new Item("150101", "LIMA"), new Item("150122", "MIRAFLORES"), new Item("150131", "SAN ISIDRO")),
      "004/001", List.of(new Item("040101", "AREQUIPA"), new Item("040103", "CAYMA")));

  // State
  public final Map<String, Vehicle> vehicles = new ConcurrentHashMap<>();
  /** The insurer's clients by "tipoDocumento/numeroDocumento" (SOAT codes: "2" DNI, "4" CE). */
  public final Map<String, Client> clients = new ConcurrentHashMap<>();
  public final Map<String, Quote> quotes = new ConcurrentHashMap<>();
  /** Every SOAT known per plate (this insurer's and others'), in issue order. */
  public final Map<String, List<Policy>> policies = new ConcurrentHashMap<>();
  private final AtomicLong nextQuote = new AtomicLong(1), nextClient = new AtomicLong(1), nextPolicy = new AtomicLong(1);

  public SoatRoutes() {
    tipo("1", "AUTOMÓVIL", 95.0, List.of(new Item("01", "SEDÁN"), new Item("02", "HATCHBACK")),
        List.of(new Item("10", "TOYOTA"), new Item("11", "KIA")),
        List.of(new Uso("1", "PARTICULAR", "5", 1.0), new Uso("2", "TAXI", "5", 2.5)));
    tipo("2", "CAMIONETA", 120.0, List.of(new Item("03", "PICK UP"), new Item("04", "SUV")),
        List.of(new Item("10", "TOYOTA"), new Item("12", "NISSAN")),
        List.of(new Uso("1", "PARTICULAR", "5", 1.0), new Uso("3", "CARGA", "2", 1.8)));
    tipo("3", "MOTOCICLETA", 180.0, List.of(new Item("05", "MOTO LINEAL")), List.of(new Item("13", "HONDA")),
        List.of(new Uso("1", "PARTICULAR", "2", 1.0)));
    modelos.put("10", List.of(new Item("100", "YARIS"), new Item("101", "HILUX")));
    modelos.put("11", List.of(new Item("110", "RIO")));
    modelos.put("12", List.of(new Item("120", "FRONTIER")));
    modelos.put("13", List.of(new Item("130", "CB190R")));
  }

  private void tipo(String codigo, String nombre, double prima, List<Item> clasesTipo, List<Item> marcasTipo, List<Uso> usosTipo) {
    tipos.put(codigo, new Item(codigo, nombre));
    primas.put(codigo, prima);
    clases.put(codigo, clasesTipo);
    marcas.put(codigo, marcasTipo);
    usos.put(codigo, usosTipo);
  }

  /** Registers a vehicle with its data (codes of the catalogues; seats from the use). */
  public Vehicle vehicle(String placa, String tipo, String clase, String marca, String modelo, String anio, String uso) {
    Vehicle v = new Vehicle();
    v.placa = placa;
    v.tipo = tipo;
    v.clase = clase;
    v.marca = marca;
    v.modelo = modelo;
    v.anio = anio;
    v.uso = uso;
    v.pasajeros = usoOf(tipo, uso).map(Uso::asientos).orElse("");
    v.motor = "MT" + placa;
    v.serie = "SR" + placa + "0000";
    vehicles.put(placa, v);
    return v;
  }

  /** The premium of a year of SOAT: the type's base premium times the use's factor (an unknown vehicle: a private car). */
  public double premium(Vehicle v) {
    String tipo = v == null || !primas.containsKey(v.tipo) ? "1" : v.tipo;
    double factor = v == null ? 1.0 : usoOf(tipo, v.uso).map(Uso::factor).orElse(1.0);
    return Math.round(primas.get(tipo) * factor * 100) / 100.0;
  }

  /** The plate's SOAT ending last, or null. */
  public Policy lastPolicy(String placa) {
    return policies.getOrDefault(placa.toUpperCase(Locale.ROOT), List.of()).stream()
        .max(Comparator.comparing(Policy::fin)).orElse(null);
  }

  public void addPolicy(Policy policy) {
    policies.computeIfAbsent(policy.placa(), p -> new ArrayList<>()).add(policy);
  }

  static String compact(LocalDate date) {
    return date.format(COMPACT);
  }

  @Override
  public void register(Backend backend) {
    backend.router.post("getSoat", call -> {
      String placa = call.text("placa").toUpperCase(Locale.ROOT);
      Policy soat = lastPolicy(placa);
      JsonObject o = soat == null ? Json.fail("No encontramos un SOAT para la placa " + placa + ".") : Json.ok("SOAT de la placa " + placa);
      o.addProperty("idUsuario", call.user.idUsuario);
      if (soat != null) {
        PlateRoutes.Plate plate = backend.part(PlateRoutes.class).find(call.user, placa);
        JsonObject p = new JsonObject();
        p.addProperty("id", plate == null ? 0 : plate.id);
        p.addProperty("placa", placa);
        LocalDate today = LocalDate.now();
        p.addProperty("ticketLess", !today.isBefore(soat.inicio()) && !today.isAfter(soat.fin()) ? 1 : 0);
        p.addProperty("Compania", soat.compania());
        p.addProperty("InicioVigencia", compact(soat.inicio()));
        p.addProperty("FinVigencia", compact(soat.fin()));
        p.addProperty("FlagPicoPlaca", plate == null ? 0 : plate.flagPicoPlaca);
        p.addProperty("MensajePicoPlaca", plate == null ? "" : plate.mensajePicoPlaca);
        p.add("excepcion", new JsonArray());
        o.add("placa", p);
      }
      return o;
    });

    backend.router.get("getTipoVehiculoSoatDigitalRimac", call ->
        list("tipoVehiculos", "Tipos de vehículo", tipos.values(), "codigoTipoVehiculo", "nombreTipoVehiculo"));
    backend.router.get("getAnioSoatDigitalRimac", call -> {
      List<Item> anios = new ArrayList<>();
      for (int year = LocalDate.now().getYear() + 1; year >= 1990; year--) anios.add(new Item(String.valueOf(year), String.valueOf(year)));
      return list("anios", "Años de fabricación", anios, "codigoAnio", "nombreAnio");
    });
    backend.router.get("getMarcaVehiculoSoatDigitalRimac/{vehicleTypeId}", call -> {
      String tipo = call.params.get("vehicleTypeId");
      JsonObject o = list("marcaVehiculos", tipos.containsKey(tipo) ? "Marcas del tipo de vehículo" : null,
          marcas.getOrDefault(tipo, List.of()), "codigoMarcaVehiculo", "nombreMarcaVehiculo");
      JsonArray uses = new JsonArray();
      for (Uso u : usos.getOrDefault(tipo, List.of())) {
        JsonObject item = new JsonObject();
        item.addProperty("codigoUso", u.codigo());
        item.addProperty("nombreUso", u.nombre());
        item.addProperty("nroAsientos", u.asientos());
        uses.add(item);
      }
      o.add("tipoUso", uses);
      o.add("claseVehiculos", items(clases.getOrDefault(tipo, List.of()), "codigoClaseVehiculo", "nombreClaseVehiculo"));
      return o;
    });
    backend.router.get("getModeloVehiculoSoatDigitalRimac/{manufacturerId}", call -> {
      List<Item> models = modelos.get(call.params.get("manufacturerId"));
      return list("modeloVehiculos", models == null ? null : "Modelos de la marca", models == null ? List.of() : models,
          "codigoModeloVehiculo", "nombreModeloVehiculo");
    });
    backend.router.get("getViaSoatDigitalRimac", call -> list("vias", "Tipos de vía", vias, "codigoVia", "nombreVia"));
    backend.router.get("getDepartamentoSoatDigitalRimac", call ->
        list("departamentos", "Departamentos", departamentos, "codigoDepartamento", "nombreDepartamento"));
    backend.router.get("getProvinciaSoatDigitalRimac/{departmentId}", call -> {
      List<Item> found = provincias.get(call.params.get("departmentId"));
      return list("provincias", found == null ? null : "Provincias", found == null ? List.of() : found, "codigoProvincia", "nombreProvincia");
    });
    backend.router.get("getDistritoSoatDigitalRimac/{departmentId}/{provinceId}", call -> {
      List<Item> found = distritos.get(call.params.get("departmentId") + "/" + call.params.get("provinceId"));
      return list("distritos", found == null ? null : "Distritos", found == null ? List.of() : found, "codigoDistrito", "nombreDistrito");
    });

    backend.router.post("getCotizarSoatDigitalRimac", call -> {
      String placa = call.text("placa").trim().toUpperCase(Locale.ROOT);
      String tipoDocumento = call.text("tipoDocumento"), documento = call.text("nroDocumento").trim();
      JsonObject fail = null;
      LocalDate inicio = LocalDate.now();
      if (!placa.matches("[A-Z0-9]{6}")) fail = Json.fail("Ingresa una placa válida.");
      else if (!documento.matches(tipoDocumento.equals("2") ? "\\d{8}" : "[A-Za-z0-9]{8,12}")) fail = Json.fail("Ingresa un número de documento válido.");
      else if (!call.text("correo").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) fail = Json.fail("Ingresa un correo electrónico válido.");
      else if (!call.text("telefono").matches("9\\d{8}")) fail = Json.fail("Ingresa un número de celular válido.");
      else {
        try {
          if (!call.text("vigenciaInicio").isBlank()) inicio = LocalDate.parse(call.text("vigenciaInicio"), COMPACT);
          if (inicio.isBefore(LocalDate.now())) fail = Json.fail("La fecha de inicio no puede ser anterior a hoy.");
        } catch (DateTimeParseException e) {
          fail = Json.fail("Ingresa una fecha de inicio válida.");
        }
        Policy current = lastPolicy(placa);
        if (fail == null && current != null && !current.fin().isBefore(inicio)) {
          fail = Json.fail("El vehículo ya tiene un SOAT vigente hasta el " + current.fin().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + ".");
        }
      }
      if (fail != null) {
        fail.add("vehiculo", vehicleJson(null, placa));
        return fail;
      }
      Vehicle vehicle = vehicles.get(placa);
      Quote quote = new Quote();
      quote.cotizacion = String.valueOf(4100000 + nextQuote.getAndIncrement());
      quote.placa = placa;
      quote.idUsuario = call.user.idUsuario;
      quote.importe = premium(vehicle);
      quote.inicio = inicio;
      quote.fin = inicio.plusYears(1);
      quotes.put(quote.cotizacion, quote);
      JsonObject o = vehicle == null ? answer(2, NOT_REGISTERED) : vehicle.complete() ? Json.ok("Cotización generada.") : answer(2, UPDATE_VEHICLE);
      o.addProperty("cotizacion", quote.cotizacion);
      o.addProperty("importe", quote.importe);
      o.addProperty("vigenciaInicio", quote.inicio.toString());
      o.addProperty("vigenciaFinal", quote.fin.toString());
      o.add("vehiculo", vehicleJson(vehicle, placa));
      o.add("cliente", clientJson(clients.get(tipoDocumento + "/" + documento), tipoDocumento, documento, call));
      return o;
    });

    backend.router.post("setClienteSoatDigitalRimac", call -> {
      Quote quote = quotes.get(call.text("cotizacion"));
      JsonObject fail = null;
      if (quote == null || quote.idUsuario != call.user.idUsuario) fail = Json.fail("La cotización no existe.");
      else if (!quote.poliza.isBlank()) fail = Json.fail("La cotización ya fue emitida.");
      else if (call.text("nombres").isBlank() || call.text("apellidoPaterno").isBlank()) fail = Json.fail("Ingresa los nombres y apellidos del titular.");
      else if (call.text("fechaNacimiento").isBlank()) fail = Json.fail("Ingresa la fecha de nacimiento del titular.");
      else if (!adult(call.text("fechaNacimiento"))) fail = Json.fail("El titular debe ser mayor de edad.");
      else if (!List.of("M", "F").contains(call.text("sexo"))) fail = Json.fail("Selecciona el sexo del titular.");
      else if (district(call.text("ubigeo")) == null) fail = Json.fail("Selecciona el departamento, la provincia y el distrito.");
      else if (vias.stream().noneMatch(v -> v.codigo().equals(call.text("tipoVia"))) || call.text("nombreVia").isBlank()) {
        fail = Json.fail("Ingresa la dirección del titular.");
      }
      if (fail != null) {
        fail.addProperty("cotizacion", call.text("cotizacion"));
        return fail;
      }
      String key = call.text("tipoDocumento") + "/" + call.text("numeroDocumento");
      Client client = clients.computeIfAbsent(key, k -> new Client());
      if (client.tercero == 0) client.tercero = (int) (300000 + nextClient.getAndIncrement());
      client.tipoDocumento = call.text("tipoDocumento");
      client.numeroDocumento = call.text("numeroDocumento");
      client.nombres = call.text("nombres");
      client.apellidoPaterno = call.text("apellidoPaterno");
      client.apellidoMaterno = call.text("apellidoMaterno");
      client.fechaNacimiento = call.text("fechaNacimiento");
      client.sexo = call.text("sexo");
      client.correo = call.text("correo");
      client.telefono = call.text("telefono");
      client.distrito = call.text("ubigeo");
      client.tipoVia = call.text("tipoVia");
      client.nombreVia = call.text("nombreVia");
      client.numeroVia = call.text("numeroVia");
      quote.client = client;
      return quoteJson(Json.ok("Datos del titular registrados."), quote);
    });

    backend.router.post("setEmitirSoatDigitalRimac", call -> {
      Quote quote = quotes.get(call.text("cotizacion"));
      if (quote == null || quote.idUsuario != call.user.idUsuario) return Json.fail("La cotización no existe.");
      if (!quote.poliza.isBlank()) return Json.fail("La cotización ya fue emitida.");
      if (quote.client == null) return Json.fail("Completa los datos del titular.");
      if (Math.abs(call.number("importe") - quote.importe) > 0.001) return Json.fail("El importe no corresponde a la cotización.");
      JsonObject pay = call.body.has("AutorizarPayme") ? call.body.getAsJsonObject("AutorizarPayme") : new JsonObject();
      CardRoutes.Payment payment = backend.part(CardRoutes.class).authorize(call.user, pay, "SOAT");
      if (!payment.ok()) return Json.fail(payment.error());
      quote.poliza = "2101" + String.format(Locale.ROOT, "%08d", nextPolicy.getAndIncrement());
      addPolicy(new Policy(quote.poliza, quote.placa, RIMAC, quote.inicio, quote.fin));
      JsonObject o = quoteJson(Json.ok("Tu SOAT fue emitido. Enviamos la póliza " + quote.poliza + " a " + quote.client.correo + "."), quote);
      JsonObject payme = new JsonObject();
      payme.addProperty("idOperacion", payment.idOperacion());
      payme.addProperty("fechaOperacion", LocalDateTime.now().withNano(0).toString());
      o.add("respuestaPayme", payme);
      return o;
    });
  }

  private static JsonObject answer(int validacion, String mensaje) {
    JsonObject o = Json.ok(mensaje);
    o.addProperty("validacion", validacion);
    return o;
  }

  private java.util.Optional<Uso> usoOf(String tipo, String uso) {
    return usos.getOrDefault(tipo, List.of()).stream().filter(u -> u.codigo().equals(uso)).findFirst();
  }

  private Item district(String ubigeo) {
    return distritos.values().stream().flatMap(List::stream).filter(d -> d.codigo().equals(ubigeo)).findFirst().orElse(null);
  }

  private static boolean adult(String fecha) {
    try {
      return !LocalDate.parse(fecha).plusYears(18).isAfter(LocalDate.now());
    } catch (DateTimeParseException e) {
      return false;
    }
  }

  private static String name(List<Item> items, String codigo) {
    return items == null ? "" : items.stream().filter(i -> i.codigo().equals(codigo)).map(Item::nombre).findFirst().orElse("");
  }

  private JsonObject vehicleJson(Vehicle v, String placa) {
    JsonObject o = new JsonObject();
    o.addProperty("placa", placa);
    o.addProperty("motor", v == null ? "" : v.motor);
    o.addProperty("serie", v == null ? "" : v.serie);
    o.addProperty("codigoClase", v == null ? "" : v.clase);
    o.addProperty("nombreClase", v == null ? "" : name(clases.get(v.tipo), v.clase));
    o.addProperty("codigoTipo", v == null ? "" : v.tipo);
    o.addProperty("nombreTipo", v == null || !tipos.containsKey(v.tipo) ? "" : tipos.get(v.tipo).nombre());
    o.addProperty("codigoMarca", v == null ? "" : v.marca);
    o.addProperty("nombreMarca", v == null ? "" : name(marcas.get(v.tipo), v.marca));
    o.addProperty("codigoModelo", v == null ? "" : v.modelo);
    o.addProperty("nombreModelo", v == null ? "" : name(modelos.get(v.marca), v.modelo));
    o.addProperty("anhoFabricacion", v == null ? "" : v.anio);
    o.addProperty("CodigoUso", v == null ? "" : v.uso);
    o.addProperty("nombreUso", v == null ? "" : usoOf(v.tipo, v.uso).map(Uso::nombre).orElse(""));
    o.addProperty("Pasajeros", v == null ? "" : v.pasajeros);
    return o;
  }

  /** The insurer's client; one it does not know yet is the document, the contact data and, for the app's user, the names. */
  private static JsonObject clientJson(Client c, String tipoDocumento, String documento, Call call) {
    boolean user = documento.equals(call.user.nroDocumento);
    JsonObject o = new JsonObject();
    o.addProperty("tercero", c == null ? 0 : c.tercero);
    o.addProperty("tipoDocumento", tipoDocumento);
    o.addProperty("numeroDocumento", documento);
    o.addProperty("nombres", c != null ? c.nombres : user ? call.user.nombre : "");
    o.addProperty("apellidoPaterno", c != null ? c.apellidoPaterno : user ? call.user.apaterno : "");
    o.addProperty("apellidoMaterno", c != null ? c.apellidoMaterno : user ? call.user.amaterno : "");
    // The app reads these two as an ISO date and a 6-digit ubigeo: null while unknown
    if (c == null) o.add("fechaNacimiento", JsonNull.INSTANCE);
    else o.addProperty("fechaNacimiento", c.fechaNacimiento);
    o.addProperty("sexo", c == null ? "" : c.sexo);
    o.addProperty("correo", call.text("correo"));
    o.addProperty("telefono", call.text("telefono"));
    if (c == null) o.add("distrito", JsonNull.INSTANCE);
    else o.addProperty("distrito", c.distrito);
    o.addProperty("tipoVia", c == null ? "" : c.tipoVia);
    o.addProperty("nombreVia", c == null ? "" : c.nombreVia);
    o.addProperty("numeroVia", c == null ? "" : c.numeroVia);
    return o;
  }

  private static JsonObject quoteJson(JsonObject o, Quote quote) {
    o.addProperty("cotizacion", quote.cotizacion);
    o.addProperty("importe", quote.importe);
    o.addProperty("vigenciaInicio", quote.inicio.toString());
    o.addProperty("vigenciaFinal", quote.fin.toString());
    o.addProperty("poliza", quote.poliza);
    return o;
  }

  private static JsonObject list(String key, String mensaje, Iterable<Item> items, String codigo, String nombre) {
    JsonObject o = mensaje == null ? Json.fail("No hay datos para la búsqueda.") : Json.ok(mensaje);
    o.add(key, items(items, codigo, nombre));
    return o;
  }

  private static JsonArray items(Iterable<Item> items, String codigo, String nombre) {
    JsonArray array = new JsonArray();
    for (Item i : items) {
      JsonObject item = new JsonObject();
      item.addProperty(codigo, i.codigo());
      item.addProperty(nombre, i.nombre());
      array.add(item);
    }
    return array;
  }
}
