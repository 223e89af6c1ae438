package stubs.backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Replacement of the app's own backend (README: "Stand-ins"), following the contract the app's
 * code implies: every route the app calls, JSON in the app's envelope ({"validacion": 1, "mensaje": ...}), JWT
 * session tokens with "exp", HTTP 401 for a missing or expired token, state in memory, answers
 * computed from the requests. Each feature's routes and state live in one Routes class.
 */
public final class Backend {
  public final Auth auth = new Auth();
  public final Users users = new Users();
  final Router router = new Router(auth, users);
  private final Map<Class<?>, Routes> parts = new LinkedHashMap<>();
  private HttpServer server;
  private ExecutorService executor;
  /** How long each answer waits before it is computed (tests: a slow network); 0 by default. */
  public volatile long delayMillis;

  public Backend() {
    for (Routes routes : List.<Routes>of(new StartRoutes(), new AccountRoutes(),
        new HomeRoutes(), new CardRoutes(), new InvoiceRoutes(), new WalletRoutes(),
        new ParkingRoutes(), new TicketRoutes(),
        new ApparkilometrosRoutes(), new ReservaRoutes(), new PlateRoutes(), new SoatRoutes(),
        new EnUnaRoutes(), new ContractRoutes(), new SuscriptorRoutes())) {
      parts.put(routes.getClass(), routes);
      routes.register(this);
    }
  }

  /** The route group of a feature, for the state it keeps (other features and tests read it). */
  public <T extends Routes> T part(Class<T> type) {
    return type.cast(parts.get(type));
  }

  /** Starts on 127.0.0.1 at the given port (0: any free port) and returns the port. */
  public int start(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", exchange -> {
      try {
        Thread.sleep(delayMillis);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      router.handle(exchange);
    });
    executor = Executors.newCachedThreadPool();
    server.setExecutor(executor);
    server.start();
    return server.getAddress().getPort();
  }

  /** The base URL the app's Retrofit clients use (the "apparka.api.url" system property). */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  /** Adds the demo account that README's commands log in with. */
  public Backend withDemoData() {
    users.add("demo@apparka.example", "Demo1234", "Ana", "Quispe", "Rojas", "1", "45678912", "987654321");
    return this;
  }

  public static void main(String[] args) throws IOException {
    Backend backend = new Backend().withDemoData();
    int port = backend.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Backend on http://127.0.0.1:" + port + "/ (demo user demo@apparka.example / Demo1234)");
  }
}
