package app.sync2

import com.garnoro.close.api.facade.ShopProductApiFacade
import Id.survey.ShopProductDao

/**
 * imageService is only a constructor parameter and is not kept as a property.
 */
class ShopProductRepository(
    val shopProductDao: ShopProductDao,
    val shopProductApiFacade: ShopProductApiFacade,
    imageService: ImageRepository,
)
