package app.event.refresh

import api.ContactApi
import app.data.db2.ArticleDao

/**
 * Groups the contact API and the DAO that stores what it returns.
 */
class ContactInfoRepository(
    val contactApi: ContactApi,
    val articleDao: ArticleDao,
)
