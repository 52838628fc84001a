package app.graph

/** One of the race replay's line graphs. */
class MultiLineGraph
