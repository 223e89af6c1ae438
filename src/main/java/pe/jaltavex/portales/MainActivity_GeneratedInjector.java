package pe.jaltavex.portales;

/** Hilt's injector for MainActivity, in generated form. */
public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
