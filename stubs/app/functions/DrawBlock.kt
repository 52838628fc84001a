// Stand-in for a shrunk draw block under the name the code calls: the lambda a graph draws with,
// given its draw scope.
package app.functions

/** Draws into the draw scope it is invoked with. */
interface DrawBlock : Function1
