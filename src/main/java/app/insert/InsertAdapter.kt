package app.insert

import app.theme.AppTheme

/**
 * A default-value factory of the app's composition locals; [kind] picks the value: 6 the theme
 * colours of the light palette, the colours where no theme provides any.
 */
class InsertAdapter(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        6 -> AppTheme.lightColors
        else -> throw IllegalArgumentException("Unknown default kind $kind")
    }
}
