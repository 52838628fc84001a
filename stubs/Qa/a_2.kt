// Stand-in for Hilt's shrunk marker of a generated component: the singleton component declares
// itself one, and the interface asks for nothing.
package Qa

interface a_2
