// Stand-in for the shrunk Compose foundation Arrangement presets under the name the code calls.
package app.layout

typealias Arrangements = layout.Arrangements
