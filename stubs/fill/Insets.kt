// Stand-in for the chart library's Insets (margins of a component, in dp) under the name the code
// calls.
package fill

data class Insets(val start: Float, val top: Float, val end: Float, val bottom: Float) {
    companion object {
        @JvmField
        val ZERO = Insets(0f, 0f, 0f, 0f)
    }
}
