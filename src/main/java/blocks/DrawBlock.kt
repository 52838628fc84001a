package blocks

/**
 * A lazily built log message of the DI container: [allData] gives the message.
 */
interface DrawBlock {
    fun allData(): Any
}
