package model

/** The name this package gives a queued upload's row; the same class as [content.HeaderContent]. */
typealias HeaderContent = content.HeaderContent
