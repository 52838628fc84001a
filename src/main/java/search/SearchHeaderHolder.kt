package search

/** The filter list's text rows, whose binding is a search field's, under the name search headers use. */
typealias SearchHeaderHolder = filters.FilterViewHolder
