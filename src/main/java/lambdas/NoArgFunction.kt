package lambdas

/** A callback that takes no value and gives one back, as the shared lambdas are called. */
interface NoArgFunction {
    fun call(): Any?
}
