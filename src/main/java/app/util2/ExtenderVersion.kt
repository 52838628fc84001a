package app.util2

/** A version of the camera extensions, [major].[minor]. */
data class ExtenderVersion(val major: Int, val minor: Int) {
    companion object {
        /** The version in [text] ("1.3" or "1.3.0-alpha"), or null when it does not start with major.minor. */
        @JvmStatic
        fun parse(text: String?): ExtenderVersion? {
            val match = text?.let { Regex("^(\\d+)\\.(\\d+)").find(it) } ?: return null
            return ExtenderVersion(match.groupValues[1].toInt(), match.groupValues[2].toInt())
        }
    }
}
