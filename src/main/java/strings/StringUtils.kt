package strings

/** The name this package gives the chat text helpers; the same as [app.text.StringUtils]. */
typealias StringUtils = app.text.StringUtils
