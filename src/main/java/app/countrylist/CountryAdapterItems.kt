package app.countrylist

/**
 * The row at [position] of the country list, for the click listeners that read the adapter's rows
 * from outside it.
 */
fun CountryAdapter2.getItem(position: Int): Any = currentList[position]
