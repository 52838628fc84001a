package app.filter

/**
 * One row of a filter list: the first-commit [FilterItemData] under the name the filter adapter,
 * its comparator and the item mapper write.
 */
typealias FilterItem = FilterItemData
