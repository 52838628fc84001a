package app.entity

/**
 * The synchronisation's name for a publisher; the same row as [entity.Publisher].
 */
typealias Publisher = entity.Publisher
