// Stand-in for the Compose UI ScrollAxisRange under the name the code calls.
package app.semantics

/** The range a node scrolls over on one axis; [maxValue] reads the current maximum offset. */
class ScrollRange(val maxValue: () -> Float)
