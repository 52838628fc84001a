// Stand-in for the shrunk Moshi class the code holds as its JSON mapper, under the second name
// the code calls: the same mapper as za.F_2, built from the shrunk builder.
package jsonmapper

import jsonsetup.MoshiBuilder
import za.F_2

typealias JsonMapper = F_2

/** The mapper holding every adapter and factory registered on [builder], in order. */
fun JsonMapper(builder: MoshiBuilder): F_2 = F_2(builder.builder)
