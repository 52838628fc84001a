package repository

/** Something that holds a store whose source can be read. */
interface StoreHolder {
    val store: Store

    class Store(val source: Source)

    fun interface Source {
        suspend fun read(): Any?
    }
}
