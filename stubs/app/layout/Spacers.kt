// Stand-in for the shrunk Compose foundation Spacer under the name the code calls.
package app.layout

typealias Spacers = layout.Spacers
