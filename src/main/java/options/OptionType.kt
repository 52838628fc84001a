package options

/** A choice a single-choice list offers, such as one unit of a units section. */
interface OptionType
