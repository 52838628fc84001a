// Stand-in for the shrunk Compose UI Alignment (two-dimensional) under the name the code calls.
package N0

typealias d_2 = ui.Alignments.Bias
