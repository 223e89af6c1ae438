package pe.jaltavex.portales.features.invoce.ui;

/**
 * This string must stay equal to InvoceDetailsViewModel's fully qualified class name after any
 * rename.
 */
public final class InvoceDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /** Keeps a reference to the key class type. */
  static InvoceDetailsViewModel keepFieldType;

  /** Qualified name of the map key class, kept as a string to avoid build time dependencies on the key. */
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.invoce.ui.InvoceDetailsViewModel";
}
