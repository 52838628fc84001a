package builders

/**
 * The pages of the profile setup, in order: each entry makes one page's fragment. Entries are
 * added while the list is built; [freeze] then keeps it as it is.
 */
class ProfileSetupFragmentList {
    private val pages = ArrayList<Any?>()
    private var frozen = false

    /** The number of pages. */
    val size: Int
        get() = pages.size

    /** Adds a page at the end; a frozen list refuses it. */
    fun add(page: Any?) {
        check(!frozen) { "The page list is already built" }
        pages.add(page)
    }

    /** The page at [index]. */
    operator fun get(index: Int): Any? = pages[index]

    /** Ends the building: later adds throw. */
    fun freeze(): ProfileSetupFragmentList = apply { frozen = true }
}
