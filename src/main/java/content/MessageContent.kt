package content

/**
 * One row of a chat's message list: a stored message with what it shows, or a queued upload.
 */
abstract class MessageContent
