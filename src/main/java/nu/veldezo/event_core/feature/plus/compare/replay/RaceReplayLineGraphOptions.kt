package nu.veldezo.event_core.feature.plus.compare.replay

/** What the race replay's line graphs show. */
enum class RaceReplayLineGraphOptions { Pace }
