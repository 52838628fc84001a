// Stand-in for the shrunk Compose foundation MutableInteractionSource under the name the code
// calls: where a component reports its presses, focus and hovers.
package m0

interface i_2
