// Stand-in for the second name under which the code builds the event database's provided type
// converter: the app's converters.TypeProvider.
package roomtypes

typealias TypeProvider = converters.TypeProvider
