/*
 * Turns an index into the owner context's name table into a class id and resolves it, with the
 * kind fixed at construction choosing the branch. Local ids are deserialized by the context's
 * components and other ids are searched in their module. Every call reads owner.context anew
 * rather than caching it.
 */
package classid.lookup

import aliases.TypeAlias
import classids.ClassIdReader
import modules.ModuleClassifiers
import nametable.NameTable
import protos.TypeProto
import typetables.TypeTable

/**
 * Kind 0 resolves the classifier for a class id index, kind 1 resolves a type alias for it,
 * any other kind maps a type proto using the context's type table.
 */
internal class ClassLookupFunction(
    private val owner: ClassifierResolver,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val index = (p1 as Number).toInt()
            val context = owner.context
            val classId = ClassIdReader.read(context.nameTable as NameTable, index)
            val components = context.components as LookupComponents
            if (classId.isLocal) components.deserializeClass(classId) else ModuleClassifiers.find(components.module, classId)
        }
        1 -> {
            val index = (p1 as Number).toInt()
            val context = owner.context
            val classId = ClassIdReader.read(context.nameTable as NameTable, index)
            var typeAlias: TypeAlias? = null
            // Local ids skip the module search and yield null; a classifier that is not a
            // TypeAlias, or no classifier at all, also yields null.
            if (!classId.isLocal) {
                val module = (context.components as LookupComponents).module
                val classifier = ModuleClassifiers.find(module, classId)
                if (classifier is TypeAlias) {
                    typeAlias = classifier
                }
            }
            typeAlias
        }
        else -> android.support.v4.media.session.b_2.w(p1 as TypeProto, owner.context.typeTable as TypeTable)
    }
}
