package app.event.refresh

import app.data.db2.CategoryDao
import app.data.db2.SponsorCategoryDaoImpl
import nu.veldezo.event_core.data.model.SponsorCategory

/** Writes the categories, replacing stored rows with the same id, in the DAO's database. */
suspend fun CategoryDao.insertAll(categories: List<SponsorCategory>) =
    SponsorCategoryDaoImpl(__db).insertAll(categories)

/** Deletes the categories whose id is in [ids] from the DAO's database. */
suspend fun CategoryDao.deleteByIds(ids: List<Long>) =
    SponsorCategoryDaoImpl(__db).deleteByIds(ids)
