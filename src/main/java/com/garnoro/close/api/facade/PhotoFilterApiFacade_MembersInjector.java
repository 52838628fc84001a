/*
 * Completes a PhotoFilterApiFacade by writing its closerApiClient field; the client comes from a
 * provider stored at construction and queried once per injectMembers call.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class PhotoFilterApiFacade_MembersInjector implements MembersInjector<PhotoFilterApiFacade> {
  /**
   * Held rather than a client itself, so resolution waits until injection.
   */
  private final Provider<CloserApiClient> closerApiClientProvider;

  public PhotoFilterApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<PhotoFilterApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new PhotoFilterApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(PhotoFilterApiFacade instance) {
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  /**
   * Public and static so a caller with a ready client can skip the provider.
   */
  public static void injectCloserApiClient(PhotoFilterApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
