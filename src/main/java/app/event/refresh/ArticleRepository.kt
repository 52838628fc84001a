package app.event.refresh

import api.ArticleApi
import dao.ArticleListDao

/**
 * Groups the article API and the DAO that caches article lists.
 */
class ArticleRepository(
    val articleApi: ArticleApi,
    val articleListDao: ArticleListDao,
)
