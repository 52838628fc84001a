package model

/**
 * The image repository's name for saved image metadata; the same row as [entity.ImageContent].
 */
typealias ImageContent = entity.ImageContent
