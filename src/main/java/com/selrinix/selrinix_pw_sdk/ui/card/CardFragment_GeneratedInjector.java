/*
 * Declares the single method through which a CardFragment receives its injected dependencies.
 */
package com.selrinix.selrinix_pw_sdk.ui.card;

public interface CardFragment_GeneratedInjector {
  void injectCardFragment(CardFragment cardFragment);
}
