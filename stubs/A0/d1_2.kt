// Stand-in for the shrunk Compose runtime StaticProvidableCompositionLocal under the name the code
// calls: a composition local read with the composer's consume.
package A0

typealias d1_2 = runtime.LocalKey<*>
