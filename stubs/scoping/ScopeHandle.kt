// Stand-in for the shrunk Koin Scope under the second name the code calls it by; the scope is ii.c_2.
package scoping

typealias ScopeHandle = ii.c_2
