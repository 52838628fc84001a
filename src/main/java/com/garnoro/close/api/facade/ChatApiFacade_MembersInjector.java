/*
 * Fills a ChatApiFacade's closerApiClient field after construction: create or the constructor
 * keeps a provider, and injectMembers asks it for a client each time and hands that to the static
 * setter.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ChatApiFacade_MembersInjector implements MembersInjector<ChatApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public ChatApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<ChatApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new ChatApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(ChatApiFacade instance) {
    // The provider is queried per call, so its binding scope decides whether facades share a
    // client.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  public static void injectCloserApiClient(ChatApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
