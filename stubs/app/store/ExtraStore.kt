// Stand-in for the chart library's ExtraStore (the extras a chart model carries, such as its
// ranges and formatters), under the name the code calls; the code only passes it on and casts it.
package app.store

/** Extra values kept with a chart's data. */
abstract class ExtraStore
