/*
 * Wraps a class descriptor as a TypeHolder; equality and hashing use only that descriptor, so two
 * wrappers of the same descriptor match as map keys.
 */
package app.descriptor

import kotlin.reflect.jvm.internal.impl.types.w_2
import zc.e_2

class ClassDescriptorType(val classDescriptor: e_2) : TypeHolder {
  override fun getType(): w_2 = classDescriptor.q()

  override fun equals(other: Any?): Boolean {
    val classDescriptor = (other as? ClassDescriptorType)?.classDescriptor
    return this.classDescriptor == classDescriptor
  }

  override fun hashCode(): Int {
    return classDescriptor.hashCode()
  }

  override fun toString(): String = "Class{" + getType() + "}"
}
