package app.sync2

import com.garnoro.close.persistence.CloseDatabase

/**
 * The purchased item collections stored in the chat database.
 */
class ShopProductFullUpserter(val database: CloseDatabase)
