// Stand-in for kotlin-reflect's ValueParameterDescriptor: only whether the parameter declares a default value.
package descriptors

interface FunctionParameter {
    fun declaresDefaultValue(): Boolean
}
