// Stand-in for the shrunk Compose UI Modifier.Node under the name the focus code calls: the
// project's stand-in modifier node, with its shrunk member names.
package N0

typealias l_2 = nodes.ModifierNode
