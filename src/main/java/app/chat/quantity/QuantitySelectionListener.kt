package app.chat.quantity

import android.view.View
import android.widget.AdapterView
import app.chat.ChatMessageListener
import com.garnoro.close.ui.chat.detail.view.ProductQuantityView
import config.ChatSheetConfig
import entity.ShopProduct
import kotlin.jvm.internal.Ref

/**
 * The quantity spinner of a shop product bar: a picked quantity is kept in [storage] for
 * [product] and reported to the storage's listeners. The spinner's first callback only reports
 * the preselected quantity: it is kept but not reported, and [isFirst] records that it came.
 */
class QuantitySelectionListener(
    private val isFirst: Ref.BooleanRef,
    private val quantityView: ProductQuantityView,
    private val storage: ChatSheetConfig,
    private val product: ShopProduct,
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val quantity = quantityView.numberList.getOrNull(position) ?: return
        storage.setQuantity(product, quantity)
        if (!isFirst.element) {
            isFirst.element = true
            return
        }
        for (reference in storage.listeners) {
            (reference.get() as? ChatMessageListener)?.onQuantityChanged(product, quantity)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
