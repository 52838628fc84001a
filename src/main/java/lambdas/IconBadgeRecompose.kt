package lambdas

import app.dispatch.Composer
import ui.Modifier

/**
 * Recomposes the icon badge with the arguments of its last composition.
 */
class IconBadgeRecompose(
    private val modifier: Modifier,
    private val iconRes: Int,
    private val backgroundColor: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Bit 0 forces the badge to compose again instead of skipping.
        com.bumptech.glide.a(modifier, iconRes, backgroundColor, composer, changed or 1)
    }
}
