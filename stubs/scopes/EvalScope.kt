// Stand-in for the shrunk Play services measurement script scope under the name the code calls.
package scopes

class EvalScope
