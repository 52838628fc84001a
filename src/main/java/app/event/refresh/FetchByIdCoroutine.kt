/*
 * Fetches one event by id from the API without saving it.
 */
package app.event.refresh

suspend fun EventRepository2.fetchById(id: String) = eventApi.getById(id)
