package service

import Id.survey.PurchasedItemDao

/** The chat's purchased items, read through [purchasedItemDao]. */
class PurchasedItemService(val purchasedItemDao: PurchasedItemDao)
