/*
 * Wires a CloserApiClient into PurchasedItemCollectionApiFacade instances: the constructor stores
 * a provider, injectMembers draws a client from it, and injectCloserApiClient performs the field
 * write that both paths share.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class PurchasedItemCollectionApiFacade_MembersInjector implements MembersInjector<PurchasedItemCollectionApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public PurchasedItemCollectionApiFacade_MembersInjector(
      Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<PurchasedItemCollectionApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new PurchasedItemCollectionApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(PurchasedItemCollectionApiFacade instance) {
    // The provider call comes before the write, so an exception from it leaves the facade's field
    // untouched.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(PurchasedItemCollectionApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
