package stubs.backend;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Subscriber contracts (api.md §9): a client (by document) holds contracts at car parks, each with
 * its spaces, LPR and EnUna flags. Subscriptions read them (a subscriber is a client with a
 * contract) and a subscription purchase adds one; EnUna and ControlPass serve getContrato and
 * getAbonado from the same list.
 */
public final class ContractRoutes implements Routes {
  public static final class Contract {
    public final int idContrato, idPlaya;
    public final String nombrePlaya, nroContrato;
    /** The client holding the contract. */
    public final String tipoDocumento, nroDocumento, cliente, correo;
    public boolean estadoLPR = true, estadoEnUna = true;
    public int nroEspacios;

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

  public final List<Contract> contracts = new CopyOnWriteArrayList<>();
  private final AtomicInteger nextId = new AtomicInteger(100);

  /** A contract of the user at a car park (a purchase, or test and demo data). */
  public Contract addContract(Users.User holder, int idPlaya, String nombrePlaya, int nroEspacios) {
    Contract c = new Contract(nextId.getAndIncrement(), idPlaya, nombrePlaya, holder, nroEspacios);
    contracts.add(c);
    return c;
  }

  /** The contracts of a client. */
  public List<Contract> of(String tipoDocumento, String nroDocumento) {
    return contracts.stream()
        .filter(c -> c.tipoDocumento.equals(tipoDocumento) && c.nroDocumento.equals(nroDocumento)).toList();
  }

  @Override
  public void register(Backend backend) {
  }
}
