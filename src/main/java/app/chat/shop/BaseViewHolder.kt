package app.chat.shop

/** The name the detail binders of this package give [MessageBinder]. */
typealias BaseViewHolder = MessageBinder
