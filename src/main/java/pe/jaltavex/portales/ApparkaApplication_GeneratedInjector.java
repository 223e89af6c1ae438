package pe.jaltavex.portales;

/** Hilt's injector for ApparkaApplication, in generated form. */
public interface ApparkaApplication_GeneratedInjector {
  void injectApparkaApplication(ApparkaApplication apparkaApplication);
}
