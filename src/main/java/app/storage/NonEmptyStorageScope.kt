/*
 * Storage scope whose isEmpty is always false; both arguments go unchanged to the base.
 */
package app.storage

import functions.DrawBlock
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class NonEmptyStorageScope(storageManager: StorageManager, computation: DrawBlock) :
    StorageScopeBase(storageManager, computation) {
    override fun isEmpty() = false
}
