// Stand-in for kotlin-reflect's StorageManager under the member the lazy annotation calls: the error type
// given to an annotation whose class can't be found.
package storage

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface StorageManager {
    fun createErrorType(message: String): KotlinType
}
