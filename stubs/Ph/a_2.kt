// Stand-in for the shrunk Joda-Time Chronology under the name the code calls; Joda-Time does the
// work.
package Ph

typealias a_2 = org.joda.time.Chronology
