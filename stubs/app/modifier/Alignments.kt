// Stand-in for the shrunk Compose UI Alignment presets under the name the code calls.
package app.modifier

typealias Alignments = ui.Alignments
