// Stand-in for the shrunk Koin qualifier by name (StringQualifier) under the name the code calls;
// Koin does the work.
package gi

typealias a_2 = org.koin.core.qualifier.StringQualifier
