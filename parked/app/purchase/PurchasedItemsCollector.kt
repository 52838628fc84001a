/*
 * Rebuilds an owner's sorted list of full purchased items and passes it to the owner's
 * onItemsChanged listener when one is set. In mode 0, each incoming image is first stored in the
 * owner's image map and in the images of the item it belongs to.
 */
package app.purchase

import Zb.q_2
import androidx.lifecycle.y0_2
import app.change.PurchasedItemChange
import app.items.PurchasedItemsOwner
import app.model.ImageContent
import app.relation.PurchasedItemFull
import app.sorting.PurchasedItemComparator
import java.util.HashMap
import java.util.TreeMap

// Mode 0 indexes a new image list before publishing; any other mode only publishes the items again
internal class PurchasedItemsCollector(private val owner: PurchasedItemsOwner, private val mode: Int) : Function1<Any?, Unit> {
	override fun invoke(input: Any?) {
		when (mode) {
			0 -> {
				val images = input as List<ImageContent>
				images.forEach { img ->
					(owner.imageMetaMap as HashMap<Any?, Any?>)[img.key] = img
					val purchasedItemKey = img.key
					val purchasedItemId = purchasedItemKey.localKey()
					// An image whose item is not in the map is kept only in imageMetaMap.
					val purchasedItem = (owner.purchasedItemFullMap as TreeMap<Any?, Any?>).get(purchasedItemKey.itemId) as PurchasedItemFull?
					if (purchasedItem != null) {
						purchasedItem.images?.put(purchasedItemId, img)
					}
				}
				// Built from every item in the map, not only the items these images touched, using
				// PurchasedItemComparator(2).
				val items = q_2.I0(q_2.D0((owner.purchasedItemFullMap as TreeMap<*, *>).values, PurchasedItemComparator(2)))
				val listener = owner.onItemsChanged as y0_2?
				if (listener != null) {
					listener.invoke(items)
				}
			}
			else -> {
				input as PurchasedItemChange
				val items = q_2.I0(q_2.D0((owner.purchasedItemFullMap as TreeMap<*, *>).values, PurchasedItemComparator(2)))
				val listener = owner.onItemsChanged as y0_2?
				if (listener != null) {
					listener.invoke(items)
				}
			}
		}
	}
}
