package stubs.backend;

/** Invoice data: the user's RUC, company name and billing e-mail. */
public final class InvoiceRoutes implements Routes {
  @Override
  public void register(Backend backend) {
    backend.router.post("postProfile", call -> {
      String ruc = call.text("ruc").trim();
      String razonSocial = call.text("razonSocial").trim();
      if (!ruc.matches("\\d{11}")) return Json.fail("El RUC debe tener 11 dígitos");
      if (razonSocial.isEmpty()) return Json.fail("Ingresa la razón social");
      call.user.ruc = ruc;
      call.user.razonSocial = razonSocial;
      call.user.correoNotifica = call.text("correoNotifica");
      call.user.flagUpdate = (int) call.number("flagUpdate");
      return Json.ok("Datos de facturación actualizados");
    });
  }
}
