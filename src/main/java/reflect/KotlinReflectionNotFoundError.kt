package reflect

/**
 * Thrown when the Kotlin reflection implementation is not found in the classpath at runtime.
 */
class KotlinReflectionNotFoundError : Error {

    /**
     * Kept so the error can be raised with no arguments and still explain what is missing.
     */
    constructor() : super(
        "Kotlin reflection implementation is not found at runtime. " +
                "Make sure you have kotlin-reflect.jar in the classpath"
    )

    constructor(message: String) : super(message)

    constructor(message: String?, @Suppress("UNUSED_PARAMETER") code: Int) : super(message)

    /**
     * Keeps the cause, so the underlying failure stays in the stack trace.
     */
    constructor(message: String?, cause: Throwable?) : super(message, cause)
}
