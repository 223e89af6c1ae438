/*
 * Records the fully qualified view model name used as the KeyModule lazy class key, and its typed
 * static field keeps that class referenced.
 */
package pe.jaltavex.portales.features.ctrlpassSubscriptor.ui;

public final class CtrlPassSubscriptorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CtrlPassSubscriptorViewModel keepFieldType;

  public static String lazyClassKeyName = "pe.jaltavex.portales.features.ctrlpassSubscriptor.ui.CtrlPassSubscriptorViewModel";
}
