package model

import entity.ShopProduct
import entity.ShopProductPropertyData

/**
 * A shop product with all its properties, as read and written together by the shop product DAO.
 */
class ShopProductFull {
    lateinit var product: ShopProduct
    lateinit var propertiesList: List<ShopProductPropertyData>

    /** The product, as the product row reads it. */
    fun product(): ShopProduct = product

    /** The product, under the name the product sync reads it. */
    var shopProduct: ShopProduct
        get() = product
        set(value) { product = value }

    /** The product's property rows, under the name the product sync reads them. */
    var images: List<ShopProductPropertyData>
        get() = propertiesList
        set(value) { propertiesList = value }

    /** The product's property rows, as the chat API's converter sets them. */
    var properties: List<ShopProductPropertyData>
        get() = propertiesList
        set(value) { propertiesList = value }
}
