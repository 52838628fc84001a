package dao

/**
 * The sponsor categories (`sponsor_category`), as the database's settingsDao() yields them.
 */
typealias SponsorCategoryDao = app.data.db2.CategoryDao
