package app.tracking

/**
 * The timer shown on the tracking map: [Countdown] before the start, [Started] while racing and
 * [Finished] after the finish. The first commit also reads a state as the marker interface
 * [TrackingListener] (a state is cast to it and checked for [Countdown]), so every state is one.
 */
sealed interface TimerState : TrackingListener
