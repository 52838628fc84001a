package comparison

import country.Country
import java.text.Collator

/**
 * Orders list items; [kind] selects the item type. Kind 9 orders countries alphabetically by the
 * name shown in the device's language.
 */
class ItemComparator(private val kind: Int) : Comparator<Any?> {

    private val collator: Collator = Collator.getInstance()

    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        9 -> collator.compare((a as Country).getCountryName(), (b as Country).getCountryName())
        else -> throw IllegalArgumentException("No ordering of kind $kind")
    }
}
