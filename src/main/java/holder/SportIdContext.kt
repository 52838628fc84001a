package holder

import container.DependencyContainer
import org.koin.core.context.GlobalContext

/** Where the SportID screens find their dependency container: the started Koin. */
object SportIdContext {
    fun get(): DependencyContainer = DependencyContainer(GlobalContext.get())
}
