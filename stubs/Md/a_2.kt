// Stand-in for the shrunk Country of the country data library (its alpha-2 code `b`): the build's
// country.Country.
package Md

typealias a_2 = country.Country
