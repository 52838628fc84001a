package app.crop

/** The type a Koin lookup injects (the class it resolves). */
typealias InjectTarget = kotlin.reflect.KClass<*>
