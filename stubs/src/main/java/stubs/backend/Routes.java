package stubs.backend;

/** One feature's routes and the state they keep. */
public interface Routes {
  void register(Backend backend);
}
