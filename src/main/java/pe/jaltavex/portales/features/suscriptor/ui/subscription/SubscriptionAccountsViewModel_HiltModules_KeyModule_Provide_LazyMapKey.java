/*
 * Holds the fully qualified name used as the lazy map key for the KeyModule entry, together with a
 * static field declared with the ViewModel type.
 */
package pe.jaltavex.portales.features.suscriptor.ui.subscription;

public final class SubscriptionAccountsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "pe.jaltavex.portales.features.suscriptor.ui.subscription.SubscriptionAccountsViewModel";

  static SubscriptionAccountsViewModel keepFieldType;
}
