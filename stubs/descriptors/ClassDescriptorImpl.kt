// Stand-in for the shrunk internal of kotlin-reflect (a class descriptor deserialized from
// metadata, with the context it was read in) under the name the code calls.
package descriptors

import metadata.DeserializationComponents
import nametable.NameLookup
import proto.ClassProto

class ClassDescriptorImpl(val classProto: ClassProto, val context: Context) {

    /** The shared components and the name table that resolves the proto's indexes. */
    class Context(val components: DeserializationComponents, val nameResolver: NameLookup)
}
