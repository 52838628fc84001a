package viewmodel

/** A screen's view-model store with the screen that holds it (Koin's view-model owner). */
typealias ViewModelStoreHolder = Vh.a_2
