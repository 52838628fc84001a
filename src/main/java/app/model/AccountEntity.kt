package app.model

/**
 * The user service's name for the app user; the same row as [entity.AccountEntity].
 */
typealias AccountEntity = entity.AccountEntity
