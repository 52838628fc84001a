// Stand-in for the shrunk internal of kotlin-reflect (the components shared by all
// deserialized descriptors) under the name the code calls.
package metadata

import kotlin.reflect.jvm.internal.impl.storage.i_2

class DeserializationComponents(@JvmField val storageManager: i_2.StorageManager)
