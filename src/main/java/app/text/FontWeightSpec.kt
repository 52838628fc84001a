package app.text

/** A font weight from 1 to 1000 (400 normal, 700 bold), with the weights the app's styles use. */
class FontWeightSpec(val weight: Int) {
    companion object {
        @JvmField val light = FontWeightSpec(300)
        @JvmField val regular = FontWeightSpec(400)
        @JvmField val medium = FontWeightSpec(500)
        @JvmField val semiBold = FontWeightSpec(600)
        @JvmField val bold = FontWeightSpec(700)
    }
}
