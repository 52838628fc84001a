/*
 * Supplies a ChatMessageApiFacade with its closerApiClient by field assignment rather than through
 * a constructor; the injector holds only a provider, so one injector can serve many facades.
 */
package com.garnoro.close.api.facade;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.garnoro.close.api.CloserApiClient;

public final class ChatMessageApiFacade_MembersInjector implements MembersInjector<ChatMessageApiFacade> {
  private final Provider<CloserApiClient> closerApiClientProvider;

  public ChatMessageApiFacade_MembersInjector(Provider<CloserApiClient> closerApiClientProvider) {
    this.closerApiClientProvider = closerApiClientProvider;
  }

  public static MembersInjector<ChatMessageApiFacade> create(
      Provider<CloserApiClient> closerApiClientProvider) {
    return new ChatMessageApiFacade_MembersInjector(closerApiClientProvider);
  }

  @Override
  public void injectMembers(ChatMessageApiFacade instance) {
    // A client is fetched at injection time, not when the injector was built.
    injectCloserApiClient(instance, closerApiClientProvider.get());
  }

  /**
   * Usable without a provider when the client is already in hand.
   */
  public static void injectCloserApiClient(ChatMessageApiFacade instance,
      CloserApiClient closerApiClient) {
    instance.closerApiClient = closerApiClient;
  }
}
