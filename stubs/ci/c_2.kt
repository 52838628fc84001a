// Stand-in for Koin's shrunk singleton instance factory (one shared instance) under the name the
// code calls; Koin does the work.
package ci

typealias c_2<T> = org.koin.core.instance.SingleInstanceFactory<T>
