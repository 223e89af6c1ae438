package pe.jaltavex.portales.features.invoce.ui;

/**
 * Names the same class as the BindsModule key; keep both strings identical on rename.
 */
public final class InvoceDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /** Keeps a reference to the key class type. */
  static InvoceDetailsViewModel keepFieldType;

  /** Qualified name of the map key class, kept as a string to avoid build time dependencies on the key. */
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.invoce.ui.InvoceDetailsViewModel";
}
