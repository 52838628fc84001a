// Stand-in for the shrunk storage accessor: it carries the block (target) that a storage
// transaction runs.
package storage

import transaction.TransactionBlock

class StorageAccess(@JvmField val target: TransactionBlock)
