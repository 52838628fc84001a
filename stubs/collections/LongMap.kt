// Stand-in for the shrunk AndroidX LongSparseArray under the name (and the unused constructor argument)
// the first-commit survey query calls; the published androidx.collection.LongSparseArray does the work.
package collections

class LongMap<V>(@Suppress("UNUSED_PARAMETER") unused: Any?) : e0.n_2<V>()
