package functions

/** A function of five arguments, as Java code calls it (invoke with boxed arguments, the last a number). */
interface QuintFunction : (Any?, Any?, Any?, Any?, Number) -> Any?
