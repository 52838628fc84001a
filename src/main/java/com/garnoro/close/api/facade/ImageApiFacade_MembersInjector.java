/*
 * Injects a CloserApiClient into an ImageApiFacade: injectMembers pulls one from the stored
 * provider and routes it through injectCloserApiClient, which writes the facade's field.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ImageApiFacade_MembersInjector implements MembersInjector<ImageApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public ImageApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<ImageApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new ImageApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(ImageApiFacade instance) {
    // Each call resolves the provider anew; repeated injection overwrites the field with that
    // result.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  /**
   * The field must stay non-private for this assignment to compile.
   */
  public static void injectCloserApiClient(ImageApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
