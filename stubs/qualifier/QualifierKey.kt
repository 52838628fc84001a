// Stand-in for the shrunk Koin Qualifier under the second name the code calls it by; the qualifier is
// gi.a_2.
package qualifier

typealias QualifierKey = gi.a_2
