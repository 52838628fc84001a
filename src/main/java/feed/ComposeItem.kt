package feed

/** A row of a feed that draws itself with Compose rather than a view layout. */
interface ComposeItem
