// Stand-in for a shrunk merged function class under the name the code calls: a function object
// chosen by its kind, which DateTimeConverter.createFallback builds before it fails.
package L3

/** The function object of [kind]; it holds nothing else. */
class b_2(val kind: Int)
