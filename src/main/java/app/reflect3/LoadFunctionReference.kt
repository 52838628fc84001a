/*
 * Wraps MemberDeserializer.loadFunction as a two-argument function value: given a deserializer and
 * a protobuf function entry, invoke returns the descriptor that deserializer loads.
 */
package app.reflect3

import org.jetbrains.kotlin.descriptors.SimpleFunctionDescriptor
import org.jetbrains.kotlin.metadata.ProtoBuf
import org.jetbrains.kotlin.serialization.deserialization.MemberDeserializer

class LoadFunctionReference : Function2<MemberDeserializer, ProtoBuf.Function, SimpleFunctionDescriptor> {
    override fun invoke(p1: MemberDeserializer, p2: ProtoBuf.Function): SimpleFunctionDescriptor {
        return p1.loadFunction(p2)
    }
}
