/*
 * Function reference object for FunctionParameter.declaresDefaultValue. It can be called as a
 * plain one-argument function, and it also reports its name, owner and JVM signature to Kotlin
 * reflection.
 */
package app.sequence

import descriptors.FunctionParameter
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class DeclaresDefaultValueRef(arity: Int) : FunctionReference(arity), (FunctionParameter) -> Any? {
    companion object {
        @JvmField
        val instance = DeclaresDefaultValueRef(1)
    }

    override val name: String
        get() = "declaresDefaultValue"

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(FunctionParameter::class.java)

    /**
     * JVM descriptor: no parameters and a boolean result.
     */
    override fun getSignature(): String = "declaresDefaultValue()Z"

    override fun invoke(descriptor: FunctionParameter): Boolean = descriptor.declaresDefaultValue()
}
