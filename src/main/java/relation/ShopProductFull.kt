package relation

/** A shop product with its properties. */
typealias ShopProductFull = model.ShopProductFull
