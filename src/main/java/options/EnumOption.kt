package options

/** A choice in an option list: one value of an enum, shown by its [title]. */
class EnumOption(val value: Enum<*>, val title: String = value.name)
