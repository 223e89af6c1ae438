/*
 * Declares the single method through which a PaymentsFragment receives its injected dependencies.
 */
package com.selrinix.selrinix_pw_sdk.ui.embedded.container;

public interface PaymentsFragment_GeneratedInjector {
  void injectPaymentsFragment(PaymentsFragment paymentsFragment);
}
