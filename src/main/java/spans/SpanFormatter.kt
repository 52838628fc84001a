package spans

/** The span-keeping formatter under the name the Material registration uses. */
typealias SpanFormatter = text.SpanFormatter
