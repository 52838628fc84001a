package functions

/** A function of one argument, as Java code calls it (invoke with a boxed argument). */
interface SingleArgFunction : (Any?) -> Any?
