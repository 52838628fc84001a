package di

import container.Container
import container.DependencyContainer
import holder.SportIdContext
import provider.sportIdContainer

/** A SportID screen part that takes its dependencies from SportID's container. */
interface SportIdComponent {
    fun getDependencyContainer(): DependencyContainer = SportIdContext.get()

    fun getContainer(): Container = sportIdContainer()
}
