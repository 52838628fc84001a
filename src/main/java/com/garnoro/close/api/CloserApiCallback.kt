package com.garnoro.close.api

/** The success and failure handlers of a chat API call, for Java callers. */
class CloserApiCallback<T, D>(val onSuccess: (T) -> Unit, val onFailure: (D) -> Unit)
