/*
 * Builds CardRepository instances for the Dagger graph, fetching a CardApi from the stored
 * provider each time get() runs, so every call yields a new repository.
 */
package pe.jaltavex.portales.features.cards.data;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import pe.jaltavex.portales.network.CardApi;

public final class CardRepository_Factory implements Factory<CardRepository> {
  private final Provider<CardApi> apiProvider;

  public CardRepository_Factory(Provider<CardApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public CardRepository get() {
    return newInstance(apiProvider.get());
  }

  /**
   * Overload for javax.inject providers: it wraps the argument with Providers.asDaggerProvider and
   * then behaves like the other create.
   */
  public static CardRepository_Factory create(javax.inject.Provider<CardApi> apiProvider) {
    return new CardRepository_Factory(Providers.asDaggerProvider(apiProvider));
  }

  public static CardRepository_Factory create(Provider<CardApi> apiProvider) {
    return new CardRepository_Factory(apiProvider);
  }

  public static CardRepository newInstance(CardApi api) {
    return new CardRepository(api);
  }
}
