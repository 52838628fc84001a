/*
 * Holds a version as integers. The first three become major, minor and patch, with -1 for any that
 * are missing, and the rest go to components. Equality, hashing and isAtLeast use these fields,
 * and toString prints the leading numbers.
 */
package metadata.version

public abstract class BinaryVersion public constructor(vararg numbers: Int) {

  public val numbers: IntArray = numbers

  public val major: Int = numbers.getOrNull(0) ?: -1

  public val minor: Int = numbers.getOrNull(1) ?: -1

  public val patch: Int = numbers.getOrNull(2) ?: -1

  /**
   * Numbers past the third become components, so 1.2.3.4.5 gives [4, 5]. More than 1024 numbers
   * throws.
   */
  public val components: List<Int> =
    if (numbers.size > 3) {
      if (numbers.size > 1024) {
        throw IllegalArgumentException(
          "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}."
        )
      }
      numbers.asList().subList(3, numbers.size).toList()
    } else {
      emptyList()
    }

  /**
   * Compares in order of major, minor, then patch. For example, 1.4.0 checked against (1, 3, 9) is
   * decided by minor and returns true.
   */
  public fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
    if (this.major > major) {
      return true
    }
    if (this.major < major) {
      return false
    }
    if (this.minor > minor) {
      return true
    }
    if (this.minor < minor) {
      return false
    }
    return this.patch >= patch
  }

  public final override fun equals(other: Any?): Boolean {
    if (other != null && this.javaClass == other.javaClass) {
      other as BinaryVersion
      if (this.major == other.major && this.minor == other.minor && this.patch == other.patch && this.components == other.components) {
        return true
      }
    }
    return false
  }

  public final override fun hashCode(): Int {
    var result = major
    result += result * 31 + minor
    result += result * 31 + patch
    return result + result * 31 + this.components.hashCode()
  }

  public final override fun toString(): String {
    val list = ArrayList<Int>()
    // Output stops at the first -1, so [1, -1, 3] prints "1", and an empty or leading -1 prints
    // "unknown".
    for (number in this.numbers) {
      if (number == -1) {
        break
      }
      list.add(number)
    }
    return if (list.isEmpty()) "unknown" else list.joinToString(".")
  }
}
