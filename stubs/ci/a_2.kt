// Stand-in for Koin's shrunk factory instance factory (a new instance per request) under the name
// the code calls; Koin does the work.
package ci

typealias a_2<T> = org.koin.core.instance.FactoryInstanceFactory<T>
