// Stand-in for the shrunk World of the country data library (its country map `a` and list `b`):
// the build's CountryCodeParser, which holds the same data from the platform's locale tables.
package Ld

typealias a_2 = countries.CountryCodeParser
