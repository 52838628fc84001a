/*
 * Injects the closerApiClient of a ShopProductApiFacade: the stored provider produces a client
 * whenever injectMembers runs, and the static method assigns it directly to the facade's field.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ShopProductApiFacade_MembersInjector implements MembersInjector<ShopProductApiFacade> {
  /**
   * Final and set once; the same provider serves every facade this injector touches.
   */
  private final Provider<CloserApiClient> closerApiClientProvider;

  public ShopProductApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<ShopProductApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new ShopProductApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(ShopProductApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  /**
   * Overwrites any value already in the field.
   */
  public static void injectCloserApiClient(ShopProductApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
