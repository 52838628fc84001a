// Stand-in for a shrunk merged lambda class of Compose Foundation under the name the code calls:
// kind 25 is Image's semantics block, which describes the image to accessibility services.
package A2

/**
 * The semantics block of an image described by [description]. It runs on the semantics
 * configuration of its node, a map from property name to value, and sets the content
 * description and the Image role there.
 */
class i_2(private val description: String, private val kind: Int) : lc.k_2 {

    init {
        require(kind == 25) { "Unknown semantics block $kind" }
    }

    override fun invoke(configuration: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val properties = configuration as MutableMap<String, Any?>
        properties["ContentDescription"] = listOf(description)
        properties["Role"] = "Image"
        return Unit
    }
}
