/*
 * Records PaymentsViewModel's fully qualified class name as the string key for BindsModule's map
 * entry.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container;

public final class PaymentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PaymentsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsViewModel";
}
