// Stand-in for a shrunk small holder whose kind says what role its value plays, under the name the
// code calls.
package ui

/** Holds [value] for the role [kind] names; kind 9 wraps a camera StreamConfigurationMap. */
class TaggedBox(@JvmField val kind: Int, @JvmField val value: Any?)
