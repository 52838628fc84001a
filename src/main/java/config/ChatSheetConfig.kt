package config

import entity.ShopProduct
import java.lang.ref.WeakReference

/**
 * The quantities picked for the shop products of the chat's message detail sheet, by product uuid,
 * kept in a map of [initialCapacity] entries ordered by access when [accessOrder] is true, and
 * the views and rows that show them ([listeners], held weakly).
 */
class ChatSheetConfig(initialCapacity: Int, accessOrder: Boolean) {
    private val quantities = LinkedHashMap<String?, Int>(initialCapacity, 0.75f, accessOrder)

    /** The views and rows showing a quantity, held weakly so that the sheet does not keep them. */
    val listeners = ArrayList<WeakReference<Any>>()

    /** The quantity picked for [product], or its start quantity when none was picked. */
    fun quantityOf(product: ShopProduct): Int = quantities[product.uuid] ?: product.startQuantity

    /** Keeps [quantity] as the one picked for [product]. */
    fun setQuantity(product: ShopProduct, quantity: Int) {
        quantities[product.uuid] = quantity
    }
}
