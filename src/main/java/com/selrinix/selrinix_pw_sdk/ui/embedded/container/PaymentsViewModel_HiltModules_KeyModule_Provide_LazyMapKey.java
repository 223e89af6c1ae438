/*
 * Records the same PaymentsViewModel class name as the string key for KeyModule's map entry.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container;

public final class PaymentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PaymentsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsViewModel";
}
