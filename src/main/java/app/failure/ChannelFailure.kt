package app.failure

/**
 * Why a channel request failed. The kinds that came from the network are [NetworkFailure] and
 * [ApiFailure]; any other kind is a failure inside the app.
 */
abstract class ChannelFailure
