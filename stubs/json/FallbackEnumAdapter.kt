// Stand-in for moshi-adapters' enum adapter with a fallback for unknown names, under the name the
// code calls: the published EnumJsonAdapter.
package json

typealias FallbackEnumAdapter<T> = com.squareup.moshi.adapters.EnumJsonAdapter<T>
