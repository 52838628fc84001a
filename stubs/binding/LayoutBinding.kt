// Stand-in for the shrunk view-binding type (a binding created from an inflated view) under the
// name the code calls.
package binding

/** A binding object created from a fragment's view; the code only stores and hands it out. */
interface LayoutBinding
