package function

/** A function of one argument, under the name the chat DAOs' Java adapters implement. */
interface SingleArgFunction : functions.SingleArgFunction
