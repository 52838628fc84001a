/*
 * Runs a DatabaseOperation for one RankingFilter against the view model's repository DAO, either
 * in the caller's coroutine or under a database coroutine context built from the database.
 */
package app.filter

import app.coroutine.CoroutineContexts
import app.data.db2.DatabaseOperation
import app.database.TransactionKeys
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.RankingFilter

suspend fun RankingFilterSync(
    viewModel: FilterViewModel,
    filter: RankingFilter,
) {
    val repo = viewModel.repository.dao
    // The operation is built once, so both paths below run the same call.
    val op = DatabaseOperation(repo,
        8,
        filter)
    val memoryCached = repo.database
    // Run directly when already inside an open transaction
    if (memoryCached.isOpen && memoryCached.inTransaction()) op
        .call()
    else withContext(CoroutineContexts.forDatabase(coroutineContext,
        TransactionKeys.DEFAULT,
        memoryCached)) {
        op.call()
    }
}
