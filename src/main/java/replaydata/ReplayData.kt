package replaydata

/** The replay builder's name for [app.replay.data.ReplayData]. */
typealias ReplayData = app.replay.data.ReplayData
