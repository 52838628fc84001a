// Stand-in for Joda-Time's DateTimeFormatter under the shrunk name the code calls; the published class
// does the work.
package org.joda.time.format

typealias b_2 = DateTimeFormatter
