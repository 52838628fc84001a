// Stand-in for kotlin-reflect's scope computed once through its storage manager, under the name the
// code extends: the base asks whether the scope is empty.
package app.storage

import functions.DrawBlock
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

abstract class StorageScopeBase(val storageManager: StorageManager, val computation: DrawBlock) {
    abstract fun isEmpty(): Boolean
}
