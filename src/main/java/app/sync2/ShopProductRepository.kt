package app.sync2

import com.garnoro.close.api.facade.ShopProductApiFacade
import Id.survey.ShopProductDao
import collections.KeyedListMap
import entity.ChatMessageShopProduct
import model.ShopProductFull

/**
 * imageService is only a constructor parameter and is not kept as a property.
 */
class ShopProductRepository(
    val shopProductDao: ShopProductDao,
    val shopProductApiFacade: ShopProductApiFacade,
    imageService: ImageRepository,
) {

    /**
     * Stores [product] (inserted, or its stored row and properties updated) and links it to the
     * message [chatMessageUuid] that offers it. Blocks, so not on the main thread.
     */
    fun save(chatMessageUuid: String, product: ShopProductFull) {
        if (findFor(chatMessageUuid) == null) shopProductDao.insertShopProductFull(product) else shopProductDao.upsertShopProductFull(product)
        val database = shopProductDao.database
        database.beginTransaction()
        try {
            shopProductDao.propertyReplaceAdapter.insert(ChatMessageShopProduct(chatMessageUuid, product.product.uuid))
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    /** The product that the message [chatMessageUuid] offers, with its properties; null when none is stored. Blocks. */
    fun findFor(chatMessageUuid: String): ShopProductFull? {
        val productUuid = shopProductDao.database
            .query("SELECT shopProductUuid FROM chat_message_x_shop_product WHERE chatMessageUuid = ?", arrayOf<Any?>(chatMessageUuid))
            .use { if (it.moveToFirst()) it.getString(0) else null } ?: return null
        val products = KeyedListMap<String?, ArrayList<ShopProductFull>>(0)
        products.put(productUuid, ArrayList())
        shopProductDao.fillShopProducts(products)
        return products[productUuid]?.firstOrNull()
    }
}
