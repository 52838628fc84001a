package nu.veldezo.event_core.data.model

/**
 * Stored by constant name, so renaming a constant breaks rows already saved.
 */
enum class ArticleType {
    GENERAL,
    FEATURED,
}
