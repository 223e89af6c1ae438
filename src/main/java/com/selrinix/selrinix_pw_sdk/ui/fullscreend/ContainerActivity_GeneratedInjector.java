package com.selrinix.selrinix_pw_sdk.ui.fullscreend;

/**
 * Hilt casts its activity component to this interface to inject the fields of a ContainerActivity.
 */
public interface ContainerActivity_GeneratedInjector {
  void injectContainerActivity(ContainerActivity containerActivity);
}
