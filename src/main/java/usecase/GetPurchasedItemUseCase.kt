package usecase

import service.PurchasedItemService

/** Reads the items purchased through a message, from [purchasedItemService]. */
class GetPurchasedItemUseCase(val purchasedItemService: PurchasedItemService)
