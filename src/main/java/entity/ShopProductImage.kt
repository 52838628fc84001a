package entity

/** A row related to a shop product, as the product sync loads them with it: its properties. */
typealias ShopProductImage = ShopProductPropertyData
