// Stand-in for the shrunk internal of kotlin-reflect (the data read for one class: its proto,
// the names it indexes into, the metadata version and its source) under the name the code calls.
package metadata

import descriptors.ElementSource
import nametable.NameLookup
import proto.ClassProto
import version.MetadataVersion

data class ClassData(
    val nameResolver: NameLookup,
    val classProto: ClassProto,
    val metadataVersion: MetadataVersion,
    val sourceElement: ElementSource,
)
