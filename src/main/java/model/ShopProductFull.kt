package model

import entity.ShopProduct
import entity.ShopProductPropertyData

/**
 * A shop product with all its properties, as read and written together by the shop product DAO.
 */
class ShopProductFull {
    lateinit var product: ShopProduct
    lateinit var propertiesList: List<ShopProductPropertyData>

    /** The product's property rows, as the chat API's converter sets them. */
    var properties: List<ShopProductPropertyData>
        get() = propertiesList
        set(value) { propertiesList = value }
}
