// Stand-in for a shrunk callback under the name the code calls: what the scroll capture walk hands
// each scrollable node it finds.
package app.semantics.scan

typealias SemanticsVisitor = (SemanticsEntry) -> Unit
