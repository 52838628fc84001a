package app.graph

/** Picks a point on the replay's line graphs; [Selection] is the picked point. */
class GraphPickHandler {
    class Selection
}
