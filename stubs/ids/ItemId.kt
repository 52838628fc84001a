// Stand-in for the shrunk id type under which tracked items (their jobs and map markers) are keyed.
package ids

data class ItemId(val value: String)
