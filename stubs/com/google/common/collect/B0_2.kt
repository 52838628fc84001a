// Stand-in for Guava's shrunk ImmutableMap under the name the code calls: a read-only copy of the
// entries it is built with, in their order.
package com.google.common.collect

class B0_2<K, V>(entries: Map<K, V>) : Map<K, V> by java.util.Collections.unmodifiableMap(LinkedHashMap(entries))
