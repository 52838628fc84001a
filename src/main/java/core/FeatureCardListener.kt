package core

/** Told the adapter position of the feature card whose button was tapped. */
fun interface FeatureCardListener {
    fun onFeatureCardClick(position: Int)
}
