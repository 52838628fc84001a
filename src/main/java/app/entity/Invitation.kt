package app.entity

/**
 * The synchronisation's name for an invitation; the same row as [entity.Invitation].
 */
typealias Invitation = entity.Invitation
