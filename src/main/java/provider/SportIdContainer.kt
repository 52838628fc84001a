package provider

import container.Container
import holder.SportIdContext

/** The SportID screens' container. */
fun sportIdContainer(): Container = SportIdContext.get()
